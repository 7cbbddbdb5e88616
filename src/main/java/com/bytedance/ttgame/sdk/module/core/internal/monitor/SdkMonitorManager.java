/*
 * Forwards an SDK log straight to the analytics service, using the log type object itself as the
 * event's params without wrapping it.
 */
package com.bytedance.ttgame.sdk.module.core.internal.monitor;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * The SDK's own monitor logs, handed on to the analytics service.
 */
public enum SdkMonitorManager {
    INSTANCE;

    public void monitorCommonLog(String logName, JSONObject logType) {
        AppLogNewUtils.onEventV3(logName, logType);
    }
}
