/*
 * Gives every channel test a new Channel, a new answers list and a callback that records each init
 * answer as "did <id>" or "code message". Before each test, attach() clears the static
 * sIsInitialized flag and runs initAfterAttachBaseContext; init() then runs Channel.init and
 * drains the main looper, so work posted there is done before the asserts.
 */
package com.bytedance.ttgame.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK as a game does: initAfterAttachBaseContext, then init on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for every test, so each test has its own Channel and its own
     * answers.
     */
    protected final Channel channel = new Channel();
    protected final List<String> answers = new ArrayList<>();
    protected final InitCallback callback = new InitCallback() {
        @Override
        public void onSuccess(InitResult result) {
            answers.add("did " + result.did);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            answers.add(errorCode + " " + msg);
        }
    };

    @Before
    public void attach() {
        // The flag is static and would carry over between tests; tests that restart the SDK clear
        // it again themselves before calling init.
        Channel.sIsInitialized = false;
        channel.initAfterAttachBaseContext(app);
    }

    protected void init() {
        channel.init(app, callback);
        idle();
    }

    protected static void idle() {
        // Only runs main looper tasks that are due now; work on other threads is not waited for,
        // which is why CrashJobsTest waits on AsyncTask itself.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
