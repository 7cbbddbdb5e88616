// Stand-in for the device-register service (outside code, a server): it assigns the device and the
// app install their ids once, keeps them in the app's prefs and hands the same ids out after that.
package com.ss.android.deviceregister;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class g_2 {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String deviceId = "";
    private static String installId = "";

    public static synchronized void register(Context context, String appId) {
        SharedPreferences prefs = context.getSharedPreferences("device_register_" + appId, Context.MODE_PRIVATE);
        if (!prefs.contains("device_id")) {
            prefs.edit().putString("device_id", newId()).putString("install_id", newId()).commit();
        }
        deviceId = prefs.getString("device_id", "");
        installId = prefs.getString("install_id", "");
    }

    /** The install id; empty before registration. */
    public static synchronized String c() {
        return installId;
    }

    /** The device id; empty before registration. */
    public static synchronized String d() {
        return deviceId;
    }

    private static String newId() {
        return String.valueOf(1_000_000_000_000_000_000L + RANDOM.nextLong(8_000_000_000_000_000_000L));
    }
}
