/*
 * Receives the list of RocketGoods found, or a failure code and message.
 */
package com.bytedance.ttgame.rocketapi.pay;

import java.util.List;

public interface IQueryProductsCallback {

    void onSuccess(List<RocketGoods> goods);

    void onFailed(int code, String message);
}
