// Stand-in for the SDK event logging library (outside code): it keeps what it is sent.
package com.bytedance.common.event.report;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    private static final List<JSONObject> LOGS = new ArrayList<>();

    public static synchronized void log(String name, JSONObject params) {
        JSONObject log = new JSONObject();
        try {
            log.put("name", name);
            log.put("params", params);
        } catch (Exception e) {
            return;
        }
        LOGS.add(log);
    }

    /** The logs so far: each {"name": name, "params": params}. */
    public static synchronized List<JSONObject> getLogs() {
        return new ArrayList<>(LOGS);
    }
}
