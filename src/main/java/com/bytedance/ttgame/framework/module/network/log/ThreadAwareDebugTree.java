/*
 * Prefixes each message with the current thread name, for example "[main] loaded", then logs it as
 * DebugTree does.
 */
package com.bytedance.ttgame.framework.module.network.log;

import timber.log.Timber;

/**
 * Debug builds log everything, each line with the thread it came from.
 */
public class ThreadAwareDebugTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, "[" + Thread.currentThread().getName() + "] " + message, t);
    }
}
