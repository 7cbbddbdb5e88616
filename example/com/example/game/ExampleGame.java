/*
 * Runs the game under Robolectric: the configured Application starts, queued main-thread work is
 * drained, the home activity is created and resumed, and the work it posted is drained.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host: Robolectric starts the game's Application, lets its main thread run, and opens the
 * home activity. Run with: mvn -q test -Dtest=ExampleGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleGame {
    @Test
    public void run() {
        shadowOf(Looper.getMainLooper()).idle();
        // setup() runs create, start and resume, so HomeActivity hands itself to the SDK here.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
