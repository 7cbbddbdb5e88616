package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.framework.module.util.ModuleUtils;

import org.junit.Test;

import java.util.List;

public class ChannelStartTest extends ChannelTestBase {

    @Test
    public void initReportsTheRegisteredDeviceIdAndAgainOnARepeatedInit() {
        // A second init on the same channel reports the same id again, giving two identical
        // entries.
        init();
        String did = channel.getDeviceID(app);
        assertFalse(did.isEmpty());
        init();
        assertEquals(List.of("did " + did, "did " + did), answers);
    }

    @Test
    public void anEngineAnswerBeforeTheChannelSideEndsStillReportsTheDeviceId() {
        // No idle() follows channel.init here, so the report must already be in answers when init
        // returns.
        channel.initWraper.isDidInitSuccess = true; // as when the engine answers first (game thread init)
        channel.init(app, callback);
        assertEquals("did " + channel.getDeviceID(app), answers.get(0));
    }

    @Test
    public void aConfigWithoutChannelPartReportsNoSuccess() {
        channel.config.channelConfig = null;
        init();
        // Neither onSuccess nor onFailed is called, so answers stays empty.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void anEngineFailureReachesOnFailedWithItsCodeAndMessage() {
        // A null appId ends in onFailed with ERROR_NO_APP_ID and the message asserted below.
        channel.config.sdkConfig.appId = null;
        init();
        assertEquals(List.of(ModuleUtils.Loader.ERROR_NO_APP_ID + " app_id is missing from the SDK config"), answers);
    }
}
