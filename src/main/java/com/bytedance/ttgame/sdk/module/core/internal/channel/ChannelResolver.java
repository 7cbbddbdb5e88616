/*
 * Chooses the channel name for the SDK from the config, looking at nothing beyond its two fields.
 */
package com.bytedance.ttgame.sdk.module.core.internal.channel;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public class ChannelResolver {

    /** The config's channel_data when set, else its channel. */
    public static String resolve(Context context, GameSdkConfig sdkConfig) {
        return sdkConfig.channel_data != null ? sdkConfig.channel_data : sdkConfig.channel;
    }
}
