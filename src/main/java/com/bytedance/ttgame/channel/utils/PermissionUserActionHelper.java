/*
 * Stores the game info JSON as text in the SDK's shared preferences and reads it back; the read is
 * null until first stored.
 */
package com.bytedance.ttgame.channel.utils;

import android.content.Context;

import com.bytedance.ttgame.framework.module.util.PrefsHelper;

import org.json.JSONObject;

public class PermissionUserActionHelper {

    public static void setGameInfo(Context context, JSONObject gameInfo) {
        PrefsHelper.putString("game_info", gameInfo.toString(), context);
    }

    public static String getGameInfo(Context context) {
        return PrefsHelper.getString("game_info", context);
    }
}
