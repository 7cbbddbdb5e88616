package com.bytedance.ttgame.channel.utils;

import android.content.Context;

import org.json.JSONObject;

public class PermissionUserActionHelper {

    public static void setGameInfo(Context context, JSONObject gameInfo) {
        throw new UnsupportedOperationException("not yet");
    }
}
