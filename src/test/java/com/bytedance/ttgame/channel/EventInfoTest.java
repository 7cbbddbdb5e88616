/*
 * Sends events through the Channel and reads them back from the AppLogNewUtils event list with
 * sent(), which keeps the params of the last event of a given name. The tests cover plain, track,
 * monitor and launch events, the static init monitor, the GM patch version kept across a re-init,
 * the AdjustService records, and the basic data and channel names. Events pile up in that list, so
 * a later event of the same name hides an earlier one.
 */
package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.event.report.EventLogger;
import com.bytedance.common.event.report.EventReporter;
import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.module.adjust.api.IAdjustService;
import com.bytedance.ttgame.module.adjust.impl.AdjustService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.secure.impl.SecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class EventInfoTest extends ChannelTestBase {

    @Test
    public void eventsReachTheAnalyticsService() throws Exception {
        init();
        // The array is joined with commas and its quotes removed before being compared with the
        // BuildConfig string.
        assertEquals(BuildConfig.I18N_INCLUDED_OPTIONAL_MODULES,
                sent("gsdk_optional_modules").getJSONArray("optional_modules").join(",").replace("\"", ""));
        channel.onEvent("level_up", new JSONObject().put("level", 3));
        assertEquals(3, sent("level_up").getInt("level"));
        channel.requestTrackSDKEvent("sdk_track", new JSONObject().put("k", "v"));
        assertEquals("v", sent("sdk_track").getString("k"));
        channel.monitorEvent("fps", new JSONObject().put("t", 1), new JSONObject(), new JSONObject().put("x", 2));
        // Of the monitor's three objects, the third comes back under "extra".
        assertEquals(2, sent("fps").getJSONObject("extra").getInt("x"));
        // Static, with no channel needed; the message goes to the last EventLogger log and the
        // status 7 to game_debug_monitor.
        Channel.gsdkInitMonitor("boom", 7);
        List<JSONObject> logs = EventLogger.getLogs();
        assertEquals("boom", logs.get(logs.size() - 1).getJSONObject("params").get("error_msg"));
        assertEquals(7, sent("game_debug_monitor").getInt("status"));

        // An intent with no data is reported with launch_method "enter_launch"; a view intent
        // reports the gd_label query value and the whole link as deep_link.
        channel.onLaunchEvent(Robolectric.buildActivity(Activity.class, new Intent()).get());
        assertEquals("enter_launch", sent("launch_log").getString("launch_method"));
        Uri link = Uri.parse("game://open?gd_label=spring");
        channel.onLaunchEvent(Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, link)).get());
        assertEquals("spring", sent("launch_log").getString("gd_label"));
        assertEquals(link.toString(), sent("launch_log").getString("deep_link"));
    }

    @Test
    public void gmPatchVersionIsReportedAndNextInitLoadsIt() {
        init();
        channel.setGMPatchVersion(app, "1.2");
        assertEquals("1.2", EventReporter.getInstance().getReported("gm_patch_version"));
        // Only the flag is cleared here, with no new attach, yet init must still load the stored
        // version.
        Channel.sIsInitialized = false;
        init();
        assertEquals("1.2", GameSdkConfig.getGMPatchVersion());
    }

    @Test
    public void adjustAndInfo() throws Exception {
        init();
        // Cast to the implementation to read its events and openedUrls lists.
        AdjustService adjust = (AdjustService) channel.getComponent(IAdjustService.class);
        channel.onEventWithAdjust("buy", "tk9", new JSONObject().put("n", 1));
        assertEquals(1, sent("buy").getInt("n"));
        // Kept as "name token json", so the event appears both here and in analytics.
        assertTrue(adjust.events.contains("buy tk9 {\"n\":1}"));
        Uri uri = Uri.parse("game://promo");
        channel.appWillOpenUrl(uri, app);
        assertTrue(adjust.openedUrls.contains(uri));

        Map<String, String> basic = channel.getBasicData(app);
        // Checks the device id and the iid in one assert by joining each pair.
        assertEquals(channel.getDeviceID(app) + channel.getInstallID(app), basic.get("device_id") + basic.get("iid"));
        assertEquals("bsdk", channel.getChannelOp(app));
        assertEquals("gsdk", channel.getChannel(app));
        // Until channel_data is set, getChannel answers "gsdk"; after that it answers
        // channel_data.
        channel.config.sdkConfig.channel_data = "pango";
        assertEquals("pango", channel.getChannel(app));
        assertTrue(channel.getComponent(ISecureService.class) instanceof SecureService);
    }

    /**
     * Scans every event and keeps the last match, so a name never sent gives null and the caller's
     * get then throws NullPointerException.
     */
    private static JSONObject sent(String name) {
        JSONObject found = null;
        for (JSONObject e : AppLogNewUtils.getEvents()) {
            found = name.equals(e.opt("event")) ? e.optJSONObject("params") : found;
        }
        return found;
    }
}
