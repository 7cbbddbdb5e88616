/*
 * Singleton that reads the device and install ids from the analytics agent on each call, and a
 * channel from the app's manifest meta-data.
 */
package com.bytedance.ttgame.framework.module.applog;

import android.content.Context;

import com.ss.android.common.applog.TeaAgent;

/**
 * The SDK's view of the analytics service: the ids that device registration assigned.
 */
public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    public String getServerDeviceId() {
        return TeaAgent.getServerDeviceId();
    }

    public String getInstallId() {
        return TeaAgent.getInstallId();
    }

    /**
     * The channel a Pangle link install came with, kept by the game in its manifest meta-data
     * "pango_link_channel"; null when there is none.
     */
    public String getPangoLinkChannel(Context context) {
        try {
            // GET_META_DATA is needed, otherwise metaData is not filled in.
            android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("pango_link_channel");
        } catch (Exception e) {
            // A failed package lookup returns null, the same as an absent key.
            return null;
        }
    }
}
