/*
 * Judges whether the device is an emulator by joining the build's fingerprint, model, hardware and
 * product with spaces and matching them against one case-insensitive pattern.
 */
package com.bytedance.ttgame.sdk.module.utils;

import android.os.Build;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.entity.EmulatorResult;

public class EmulatorChecker {
    private static final EmulatorChecker INSTANCE = new EmulatorChecker();

    public static EmulatorChecker getInstance() {
        return INSTANCE;
    }

    public static boolean isEmulatorBuild() {
        // \bsdk needs a word boundary: a model "sdk_gphone" matches, while a model "mysdk" on its
        // own does not.
        return (Build.FINGERPRINT + " " + Build.MODEL + " " + Build.HARDWARE + " " + Build.PRODUCT)
                .matches("(?is).*(generic|emulator|goldfish|ranchu|\\bsdk).*");
    }

    public void check(ICallback<EmulatorResult> callback) {
        EmulatorResult result = new EmulatorResult();
        result.isEmulator = isEmulatorBuild();
        // Always answers through onSuccess, with errorCode left at 0.
        callback.onSuccess(result);
    }
}
