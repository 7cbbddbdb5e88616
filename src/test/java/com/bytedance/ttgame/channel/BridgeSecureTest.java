package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.bridge.c.b;
import com.bytedance.sdk.bridge.c.d;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.deviceregister.g_2;

import crash.main.BridgeAppModule;
import crash.main.LegalUrls;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.Base64;

public class BridgeSecureTest extends ChannelTestBase {
    private final BridgeAppModule bridge = new BridgeAppModule();
    private d page;

    @Before
    public void start() {
        init();
        page = new d(app, "https://game.example.com/notice");
    }

    @Test
    public void getAppInfoAnswersAPrivilegedPageOnly() throws Exception {
        var info = bridge.getAppInfo(page).data;
        assertEquals(channel.getDeviceID(app), info.getString("device_id"));
        assertEquals(g_2.c(), info.getString("install_id"));
        assertEquals("gsdk", info.getString("channel"));
        assertEquals("", info.getString("userid_b"));
        assertEquals(b.NO_PRIVILEGE, bridge.getAppInfo(new d(app, "http://game.example.com")).code);
    }

    @Test
    public void sendLogV3ReachesAnalyticsOnlyWithAContext() throws Exception {
        var call = new JSONObject("{event:'page_open',params:{page:'notice'}}");
        assertEquals(1, bridge.sendLogV3(page, call).data.getInt("code"));
        var events = AppLogNewUtils.getEvents();
        assertEquals(call.toString(), events.get(events.size() - 1).toString());
        assertEquals(0, bridge.sendLogV3(new d(null, null), call).data.getInt("code"));
    }

    @Test
    public void aRegisteredExperimentAnswersItsDefault() throws Exception {
        bridge.registerExperiments("exp_color", "owner", "desc", "blue");
        assertEquals("blue", bridge.getExperimentValue("exp_color", "1").data.getString("result"));
    }

    @Test
    public void trackHeaderSealsTheDeviceIdsAndTheUser() throws Exception {
        byte[] sealed = Base64.getDecoder().decode(bridge.trackHeader().data.getString("data"));
        for (int i = 1; i < sealed.length; i++) {
            sealed[i] ^= 0x5A;
        }
        var params = new JSONObject(new String(sealed, 1, sealed.length - 1));
        assertEquals(channel.getDeviceID(app), params.getString("device_id"));
        assertEquals(g_2.c(), params.getString("app_install_id"));
        // No login in the account stand-in yet: the user is empty.
        assertEquals("", params.getString("userid_b"));
    }

    @Test
    public void legalUrlsAreTheFlavorsStrings() {
        assertEquals("https://example.com/legal/account/user-agreement", LegalUrls.getUserAgreementUrl(app));
        assertEquals("https://example.com/legal/account/privacy-policy", LegalUrls.getPrivacyPolicyUrl(app));
    }
}
