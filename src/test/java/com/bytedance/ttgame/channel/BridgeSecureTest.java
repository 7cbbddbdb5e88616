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
import java.util.List;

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
        JSONObject info = bridge.getAppInfo(page).data;
        assertEquals(channel.getDeviceID(app), info.getString("device_id"));
        assertEquals(g_2.c(), info.getString("install_id"));
        assertEquals("gsdk", info.getString("channel"));
        // The account stand-in has no login yet: the user fields are empty.
        assertEquals("", info.getString("userid_b"));
        assertEquals(b.NO_PRIVILEGE, bridge.getAppInfo(new d(app, "http://game.example.com/notice")).code);
    }

    @Test
    public void sendLogV3ReachesAnalyticsOnlyWithAContext() throws Exception {
        JSONObject call = new JSONObject("{event:'page_open',params:{page:'notice'}}");
        assertEquals(1, bridge.sendLogV3(page, call).data.getInt("code"));
        List<JSONObject> events = AppLogNewUtils.getEvents();
        assertEquals(call.toString(), events.get(events.size() - 1).toString());
        assertEquals(0, bridge.sendLogV3(new d(null, page.getUrl()), call).data.getInt("code"));
        assertEquals(events, AppLogNewUtils.getEvents());
    }

    @Test
    public void aRegisteredExperimentAnswersItsDefault() throws Exception {
        bridge.registerExperiments("exp_color", "owner", "desc", "blue");
        assertEquals("blue", bridge.getExperimentValue("exp_color", "1").data.getString("result"));
    }

    @Test
    public void trackHeaderSealsTheDeviceIdsAndTheUser() throws Exception {
        byte[] sealed = Base64.getDecoder().decode(bridge.trackHeader().data.getString("data"));
        byte[] plain = new byte[sealed.length - 1];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (sealed[i + 1] ^ 0x5A);
        }
        JSONObject params = new JSONObject(new String(plain));
        assertEquals(channel.getDeviceID(app), params.getString("device_id"));
        assertEquals(g_2.c(), params.getString("app_install_id"));
        // No login yet in the account stand-in.
        assertEquals("", params.getString("userid_b"));
    }

    @Test
    public void legalUrlsAreTheFlavorsStrings() {
        assertEquals("https://example.com/legal/account/user-agreement", LegalUrls.getUserAgreementUrl(app));
        assertEquals("https://example.com/legal/account/privacy-policy", LegalUrls.getPrivacyPolicyUrl(app));
    }
}
