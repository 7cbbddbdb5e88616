package com.bytedance.ttgame.sdk.module.core.internal.channel;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public class ChannelResolver {

    public static String resolve(Context context, GameSdkConfig sdkConfig) {
        throw new UnsupportedOperationException("not yet");
    }
}
