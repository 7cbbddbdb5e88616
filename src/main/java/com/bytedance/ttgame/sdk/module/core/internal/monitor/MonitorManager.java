/*
 * Packs a monitor's log type, rate and extra into one JSON object and sends it as an event named
 * after the monitor.
 */
package com.bytedance.ttgame.sdk.module.core.internal.monitor;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's monitor events, handed on to the analytics service as one event each.
 */
public enum MonitorManager {
    INSTANCE;

    public void monitorEvent(String name, JSONObject logType, JSONObject rate, JSONObject extra) {
        JSONObject params = new JSONObject();
        try {
            // A null object leaves its key out, because JSONObject.put removes the key when given
            // null.
            params.put("log_type", logType);
            params.put("rate", rate);
            params.put("extra", extra);
        } catch (JSONException e) {
            // If packing fails, the event is dropped and nothing is sent.
            return;
        }
        AppLogNewUtils.onEventV3(name, params);
    }
}
