/*
 * Reads device state and watches it: headset and battery changes reach a callback through
 * receivers held on the application context, while charging and level come from the sticky battery
 * broadcast and brightness from the activity's window.
 */
package com.bytedance.ttgame.channel.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.WindowManager;

import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;

public class Manager {
    /**
     * Each field holds the receiver of the latest register call for its kind, which is the one the
     * matching unregister removes.
     */
    private static BroadcastReceiver headset, battery;

    public static boolean isHeadsetPlugged(Context context) {
        return context.getSystemService(AudioManager.class).isWiredHeadsetOn();
    }

    public static void headsetRegisterReceiver(Context context, StateChangedCallback callback) {
        headset = register(context, callback, Intent.ACTION_HEADSET_PLUG, "state");
    }

    public static void headsetUnregisterReceiver(Context context) {
        context.getApplicationContext().unregisterReceiver(headset);
    }

    public static boolean isCharging(Context context) {
        // The plugged extra is 0 on battery and positive for any power source, so a missing or 0
        // value means not charging.
        return battery(context).getIntExtra("plugged", 0) > 0;
    }

    public static void batteryRegisterReceiver(Context context, StateChangedCallback callback) {
        battery = register(context, callback, Intent.ACTION_BATTERY_CHANGED, "plugged");
    }

    public static void batteryUnregisterReceiver(Context context) {
        context.getApplicationContext().unregisterReceiver(battery);
    }

    /** From 0 to 1. */
    public static double getBatteryLevel(Context context) {
        Intent intent = battery(context);
        // Level over scale, for example 45 of 100 gives 0.45; a missing scale counts as 100.
        return intent.getIntExtra("level", 0) / (double) intent.getIntExtra("scale", 100);
    }

    public static float getScreenBrightness(Activity activity) {
        // A negative value, the default, means the window follows the system brightness.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setScreenBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
    }

    private static Intent battery(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery intent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static BroadcastReceiver register(Context context, StateChangedCallback callback, String action, String extra) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Every broadcast is reported as its extra being above 0 or not; battery
                // broadcasts also arrive on level changes, repeating the same answer.
                callback.onStateChanged(intent.getIntExtra(extra, 0) > 0);
            }
        };
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(action));
        return receiver;
    }
}
