/*
 * Receives a minor's limit time as a string, or a failure code.
 */
package com.bytedance.ttgame.rocketapi.minors;

public interface IMinorsCallback {

    void onSuccess(String limitTime);

    void onFailed(int code, String message);
}
