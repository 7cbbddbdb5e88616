/*
 * Holds the order id and the goods id of a payment's result.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class RocketPayResult {
    public String orderId;
    public String goodsId;
}
