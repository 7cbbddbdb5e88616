package com.bytedance.ttgame.rocketapi.pay;

public class RocketGoods {
    public String goodsId;
    public String name;
    public String price;
    public String currency;
}
