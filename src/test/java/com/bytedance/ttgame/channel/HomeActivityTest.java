/*
 * Starts the home activity with a view intent and checks which activity the Channel starts from a
 * link, read through the Robolectric shadow's started-activity queue. The tests cover a deep link
 * at launch, links arriving through onNewIntent, cloud info loaded only once across two homes and
 * two inits, and the SIM country reported first from the device and then from cache after a
 * re-init.
 */
package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.cloud.server.CloudServer;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class HomeActivityTest extends ChannelTestBase {
    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private Activity home(String url) {
        // Set up before initOnHomeActivity, so the home is a running activity carrying the link.
        Activity home = Robolectric.buildActivity(Activity.class, view(url)).setup().get();
        channel.initOnHomeActivity(home);
        return home;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity takes the start off the queue, so each call sees the next start,
        // or null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aLaunchDeepLinkOpensItsMappedActivity() {
        init();
        // A launch link whose host and path are mapped opens InviteBindMgr.
        assertEquals("com.bytedance.ttgame.module.rn.smartrouter.InviteBindMgr",
                started(home("examplegame://bt.InviteBind/InviteBind?code=7")));
    }

    @Test
    public void onNewIntentRoutesOnlyKnownOwnSchemeLinksOfTheMainActivity() {
        init();
        Activity home = home("https://rnpage");
        channel.onNewIntent(home, view("examplegame://rnpage_p"));
        channel.config.sdkConfig.mainActivityName = "android.app.Activity";
        channel.onNewIntent(home, view("https://rnpage"));
        channel.onNewIntent(home, view("examplegame://nowhere"));
        assertEquals(null, started(home));
        // An own-scheme link with a known path from the main activity opens the portrait activity.
        channel.onNewIntent(home, view("examplegame://rnpage_p"));
        assertEquals("com.bytedance.react.framework.GReactNativeActivityPortrait", started(home));
    }

    @Test
    public void theCloudInfoIsLoadedOnce() {
        CloudServer.put("1001", new JSONObject(Map.of("v", 1)));
        init();
        home("x:");
        // Emptied after the first home and then a second home and init run, yet the info still
        // holds v = 1, so it was loaded only once.
        CloudServer.put("1001", new JSONObject());
        home("x:");
        init();
        JSONObject info = channel.getComponent(ICloudService.class).getCloudInfo();
        assertEquals(channel.getDeviceID(app) + " 1", info.optString("did") + " " + info.optJSONObject("config").opt("v"));
    }

    @Test
    public void theHomeReportsTheSimCountryAndTheNextStartItsCache() {
        // The SIM country "jp" is reported upper-cased as "JP" with source "device"; after a
        // restart with only the flag cleared, the report gives source "cache".
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("jp");
        init();
        home("x:");
        assertEquals("{\"country\":\"JP\",\"source\":\"device\"}", lastLocation());
        Channel.sIsInitialized = false;
        init();
        assertEquals("{\"country\":\"JP\",\"source\":\"cache\"}", lastLocation());
    }

    private static String lastLocation() {
        // Takes the last gsdk_location event; get() throws NoSuchElementException if none was
        // sent.
        return AppLogNewUtils.getEvents().stream().filter(e -> e.optString("event").equals("gsdk_location"))
                .reduce((a, b) -> b).get().optJSONObject("params").toString();
    }
}
