package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the game's activities and knows whether its main (home) activity is alive.
 */
public class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private String mainActivityName;
    private Activity mainActivity;

    public void setMainActivity(String mainActivityName) {
        this.mainActivityName = mainActivityName;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass().getCanonicalName().equals(mainActivityName)) {
            mainActivity = activity;
        }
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
        if (activity == mainActivity) {
            mainActivity = null;
        }
    }
}
