package com.bytedance.ttgame.sdk.module.network.state;

import android.content.Context;

public class NetStateUtil {

    public static int getNetState(Context context) {
        throw new UnsupportedOperationException("not yet");
    }
}
