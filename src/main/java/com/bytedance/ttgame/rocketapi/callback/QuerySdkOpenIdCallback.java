/*
 * Receives a looked-up open id string, or a failure code and message.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface QuerySdkOpenIdCallback {

    void onSuccess(String sdkOpenId);

    void onFailed(int code, String message);
}
