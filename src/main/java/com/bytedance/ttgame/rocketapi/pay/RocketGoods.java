/*
 * Holds one goods item, identified only by its id.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class RocketGoods {
    public String goodsId;
}
