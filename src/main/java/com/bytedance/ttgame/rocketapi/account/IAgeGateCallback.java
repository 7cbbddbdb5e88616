/*
 * Receives an AgeGateResult through onResult, or a failure code and message.
 */
package com.bytedance.ttgame.rocketapi.account;

public interface IAgeGateCallback {

    void onResult(AgeGateResult result);

    void onFailed(int code, String message);
}
