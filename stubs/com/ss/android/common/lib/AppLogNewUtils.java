// Stand-in for the analytics service's event upload (outside code): it keeps the events it is
// sent, in order, so that a run can read them back.
package com.ss.android.common.lib;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLogNewUtils {
    private static final List<JSONObject> EVENTS = new ArrayList<>();

    public static synchronized void onEventV3(String event, JSONObject params) {
        JSONObject sent = new JSONObject();
        try {
            sent.put("event", event);
            sent.put("params", params);
        } catch (Exception e) {
            return;
        }
        EVENTS.add(sent);
    }

    /** The events sent so far: each {"event": name, "params": params}. */
    public static synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
