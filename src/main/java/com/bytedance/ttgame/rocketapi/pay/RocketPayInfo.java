/*
 * Holds the goods id and the order id of a payment to start.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class RocketPayInfo {
    public String goodsId;
    public String orderId;
}
