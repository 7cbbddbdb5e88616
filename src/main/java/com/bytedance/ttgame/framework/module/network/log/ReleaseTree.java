/*
 * Timber tree whose isLoggable lets WARN, ERROR and ASSERT through and drops VERBOSE, DEBUG and
 * INFO.
 */
package com.bytedance.ttgame.framework.module.network.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Release builds log warnings and errors only.
 */
public class ReleaseTree extends Timber.DebugTree {
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }
}
