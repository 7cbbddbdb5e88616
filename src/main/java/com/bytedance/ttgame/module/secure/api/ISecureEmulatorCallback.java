/*
 * Answer of the emulator check: a verdict with its source, or an error.
 */
package com.bytedance.ttgame.module.secure.api;

public interface ISecureEmulatorCallback {
    void OnSuccess(boolean isEmulator, String source);

    void OnFailed(int errorCode, String errMsg);
}
