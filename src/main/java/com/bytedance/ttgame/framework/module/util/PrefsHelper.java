/*
 * Stores strings in the SDK's own preferences file, while putBoolean writes into whatever file the
 * caller names; all writes use apply.
 */
package com.bytedance.ttgame.framework.module.util;

import android.content.Context;

public class PrefsHelper {
    private static final String PREFS_NAME = "gsdk_prefs";

    public static void putString(String key, String value, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context) {
        // Null when the key was never stored.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putBoolean(String prefsName, String key, boolean value, Context context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
