/*
 * Holds the goods ids that queryGoods should look up.
 */
package com.bytedance.ttgame.rocketapi.pay;

import java.util.List;

public class QueryGoodsParams {
    public List<String> goodsIds;
}
