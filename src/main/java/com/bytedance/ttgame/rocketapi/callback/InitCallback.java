/*
 * Receives an InitResult on success, or an error code and message.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface InitCallback {

    void onSuccess(InitResult result);

    void onFailed(int errorCode, String msg);
}
