/*
 * Tells whether the code runs in the app's main process by comparing the process name with the
 * package name.
 */
package com.bytedance.ttgame.sdk.module.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtils {

    /**
     * The main process carries the package's own name; others have a ":name" suffix.
     */
    public static boolean isInMainProcess(Context context) {
        // Application.getProcessName is available from API 28.
        return context.getPackageName().equals(Application.getProcessName());
    }
}
