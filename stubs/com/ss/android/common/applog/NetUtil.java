// Stand-in for the analytics service's common request params (outside code).
package com.ss.android.common.applog;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Map;

public class NetUtil {

    /**
     * Puts the params that every request of the app carries; the device's only with isApi false.
     */
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        params.put("aid", TeaAgent.appId);
        params.put("channel", TeaAgent.channel);
        params.put("iid", TeaAgent.getInstallId());
        params.put("device_id", TeaAgent.getServerDeviceId());
        params.put("device_platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        if (!isApi) {
            params.put("device_type", Build.MODEL);
            params.put("device_brand", Build.BRAND);
        }
        if (TeaAgent.context != null) {
            try {
                PackageInfo info = TeaAgent.context.getPackageManager().getPackageInfo(TeaAgent.context.getPackageName(), 0);
                params.put("version_name", info.versionName);
                params.put("version_code", String.valueOf(info.getLongVersionCode()));
            } catch (Exception e) {
                // the app's version stays out
            }
        }
    }
}
