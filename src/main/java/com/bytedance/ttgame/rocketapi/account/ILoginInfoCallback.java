/*
 * Receives the latest UserInfoResult, or a failure code and message.
 */
package com.bytedance.ttgame.rocketapi.account;

public interface ILoginInfoCallback {

    void onSuccess(UserInfoResult result);

    void onFailed(int code, String message);
}
