/*
 * Records the moment the trace starts and sends it as a common monitor log.
 */
package com.bytedance.ttgame.module.monitor.impl;

import android.os.SystemClock;

import com.bytedance.ttgame.module.monitor.api.IMonitorService;
import com.bytedance.ttgame.sdk.module.core.internal.monitor.SdkMonitorManager;

import org.json.JSONObject;

/**
 * The launch trace: marks when the SDK's start began and reports it.
 */
public class MonitorService implements IMonitorService {
    private long traceStart;

    @Override
    public void startTrace() {
        // Milliseconds since boot, counting deep sleep, so the value is unaffected by wall-clock
        // changes.
        traceStart = SystemClock.elapsedRealtime();
        JSONObject logType = new JSONObject();
        try {
            logType.put("trace_start", traceStart);
        } catch (Exception e) {
            return;
        }
        SdkMonitorManager.INSTANCE.monitorCommonLog("gsdk_launch_trace", logType);
    }
}
