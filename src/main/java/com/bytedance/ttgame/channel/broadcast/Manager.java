package com.bytedance.ttgame.channel.broadcast;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;

public class Manager {

    public static boolean isHeadsetPlugged(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void headsetRegisterReceiver(Context context, StateChangedCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void headsetUnregisterReceiver(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public static boolean isCharging(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void batteryRegisterReceiver(Context context, StateChangedCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void batteryUnregisterReceiver(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public static double getBatteryLevel(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public static float getScreenBrightness(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void setScreenBrightness(Activity activity, float brightness) {
        throw new UnsupportedOperationException("not yet");
    }
}
