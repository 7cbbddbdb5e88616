/*
 * Activity lifecycle listener, meant for registration on the Application, that holds the name of
 * the main activity passed to setMainActivity.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the game's activities; knows which one is its main (home) activity.
 */
public class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until setMainActivity runs; a later call replaces the name, and nothing checks that it
     * names a real activity class.
     */
    private String mainActivityName;

    public void setMainActivity(String mainActivityName) {
        this.mainActivityName = mainActivityName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
