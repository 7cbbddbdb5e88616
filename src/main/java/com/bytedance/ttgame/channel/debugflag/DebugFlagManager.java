/*
 * Writes the debug, BOE and sandbox switches to one private preferences file through a single
 * shared instance; DebugSwitchInfo reads the same file and keys, so both must change together.
 */
package com.bytedance.ttgame.channel.debugflag;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the debug, BOE and sandbox switches; the next init reads them into the SDK config.
 */
public class DebugFlagManager {
    public static final String PREFS_NAME = "shared_prefs_doraemon";
    public static final String KEY_DEBUG = "debug_flag_open";
    public static final String KEY_BOE = "boe_flag_open";
    public static final String KEY_BOE_HEADER = "boe_header";
    public static final String KEY_SANDBOX = "sandbox_flag_open";
    private static final DebugFlagManager INSTANCE = new DebugFlagManager();

    public static DebugFlagManager get() {
        return INSTANCE;
    }

    public void startDebug(Context context) {
        // apply writes to disk in the background, but readers in this process see the new value at
        // once.
        prefs(context).edit().putBoolean(KEY_DEBUG, true).apply();
    }

    public void stopDebug(Context context) {
        prefs(context).edit().putBoolean(KEY_DEBUG, false).apply();
    }

    /**
     * Flag and header are written in one edit, so they are committed together.
     */
    public void setBoeflag(Context context, boolean enable, String header) {
        prefs(context).edit().putBoolean(KEY_BOE, enable).putString(KEY_BOE_HEADER, header).apply();
    }

    public void startSandBox(Context context) {
        prefs(context).edit().putBoolean(KEY_SANDBOX, true).apply();
    }

    public void stopSandBox(Context context) {
        prefs(context).edit().putBoolean(KEY_SANDBOX, false).apply();
    }

    /**
     * Public so the readers open the same file under the same name.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
