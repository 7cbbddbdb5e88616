/*
 * Copies the stored debug switches into a GameSdkConfig and then pushes its BOE switch into the
 * shared network settings.
 */
package com.bytedance.ttgame.channel.utils;

import android.content.Context;

import com.bytedance.ttgame.framework.module.network.ttnet.TTRetrofitFactory;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public class DebugSdkUtils {

    /**
     * Puts the stored debug switches into the config; a switch that is on stays on.
     */
    public static void setEnvironment(GameSdkConfig sdkConfig, Context context) {
        sdkConfig.debug |= DebugSwitchInfo.isDebugFlagOpen(context);
        // Unlike debug, BOE and sandbox are overwritten, so a stored false turns them off even if
        // the config had them on.
        sdkConfig.mIsBoe = DebugSwitchInfo.isBoeFlagOpen(context);
        sdkConfig.mIsSandBox = DebugSwitchInfo.isSandBoxFlagOpen(context);
    }

    /**
     * Turns the network's BOE environment on or off as the config says.
     */
    public static void startStopBoe(GameSdkConfig sdkConfig) {
        TTRetrofitFactory.isBoe = sdkConfig.mIsBoe;
    }
}
