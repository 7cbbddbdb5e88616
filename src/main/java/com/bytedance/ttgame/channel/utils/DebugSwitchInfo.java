/*
 * Reads each switch that DebugFlagManager writes, from the same preferences file; a switch never
 * written reads as false.
 */
package com.bytedance.ttgame.channel.utils;

import android.content.Context;

import com.bytedance.ttgame.channel.debugflag.DebugFlagManager;

public class DebugSwitchInfo {

    /**
     * Reads the file on each call, so a change saved by apply shows up at once.
     */
    public static boolean isDebugFlagOpen(Context context) {
        return DebugFlagManager.prefs(context).getBoolean(DebugFlagManager.KEY_DEBUG, false);
    }

    public static boolean isBoeFlagOpen(Context context) {
        return DebugFlagManager.prefs(context).getBoolean(DebugFlagManager.KEY_BOE, false);
    }

    public static boolean isSandBoxFlagOpen(Context context) {
        return DebugFlagManager.prefs(context).getBoolean(DebugFlagManager.KEY_SANDBOX, false);
    }
}
