package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.framework.module.util.ModuleUtils;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Channel channel = new Channel();
    private final List<String> answers = new ArrayList<>();
    private final InitCallback callback = new InitCallback() {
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
    public void startAsTheGameDoes() {
        Channel.sIsInitialized = false;
        channel.initAfterAttachBaseContext(app);
    }

    private void init() {
        channel.init(app, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReportsTheRegisteredDeviceIdAndAgainOnARepeatedInit() {
        init();
        String did = channel.getDeviceID(app);
        assertFalse(did.isEmpty());
        init();
        assertEquals(List.of("did " + did, "did " + did), answers);
    }

    @Test
    public void aConfigWithoutChannelPartReportsNoSuccess() {
        channel.config.channelConfig = null;
        init();
        assertTrue(answers.isEmpty());
    }

    @Test
    public void anEngineFailureReachesOnFailedWithItsCodeAndMessage() {
        channel.config.sdkConfig.appId = null;
        init();
        assertEquals(List.of(ModuleUtils.Loader.ERROR_NO_APP_ID + " app_id is missing from the SDK config"), answers);
    }
}
