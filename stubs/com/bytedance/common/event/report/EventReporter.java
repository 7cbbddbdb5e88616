// Stand-in for the SDK event reporting library (outside code): it keeps the last value reported
// under each key.
package com.bytedance.common.event.report;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    private final Map<String, String> reports = new HashMap<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(String key, String value) {
        reports.put(key, value);
    }

    public synchronized String getReported(String key) {
        return reports.get(key);
    }
}
