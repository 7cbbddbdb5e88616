package com.bytedance.ttgame.sdk.module.utils;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.entity.EmulatorResult;

public class EmulatorChecker {
    private static final EmulatorChecker INSTANCE = new EmulatorChecker();

    public static EmulatorChecker getInstance() {
        return INSTANCE;
    }

    public void check(ICallback<EmulatorResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }
}
