/*
 * Receives an emulator answer with the name of its source, or a failure.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface IEmulatorCallback<T> {

    void onSuccess(T result, String source);

    void onFailed(int code, String msg);
}
