package com.bytedance.ttgame.channel.utils;

public class RouterUtil {

    public static boolean isRouteMatch(String scheme) {
        throw new UnsupportedOperationException("not yet");
    }
}
