// Stand-in for the analytics service (outside code): it registers the device through the
// device-register stand-in and knows the app it reports for.
package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.deviceregister.g_2;

public class TeaAgent {
    static Context context;
    static String appId;
    static String channel;

    public static void init(Context context, String appId, String channel) {
        TeaAgent.context = context;
        TeaAgent.appId = appId;
        TeaAgent.channel = channel;
        g_2.register(context, appId);
    }

    public static String getServerDeviceId() {
        return g_2.d();
    }

    public static String getInstallId() {
        return g_2.c();
    }
}
