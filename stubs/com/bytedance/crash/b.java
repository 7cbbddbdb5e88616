// Stand-in for the crash-reporting library (outside code): a source of extra key/value pairs added to a crash report.
package com.bytedance.crash;

import java.util.Map;

public interface b {
    Map<String, String> a(g_2 type);
}
