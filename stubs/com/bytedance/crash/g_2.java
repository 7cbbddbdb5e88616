// Stand-in for the crash-reporting library (outside code): the kinds of crash it reports.
package com.bytedance.crash;

public enum g_2 {
    /** An uncaught Java exception. */
    a,
    /** A native (signal) crash. */
    b,
    /** An app-not-responding. */
    c,
    /** A report the app files itself, without a crash. */
    d
}
