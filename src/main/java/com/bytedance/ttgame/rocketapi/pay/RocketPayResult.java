package com.bytedance.ttgame.rocketapi.pay;

public class RocketPayResult {
    public String orderId;
    public String goodsId;
    public int code;
    public String message;
}
