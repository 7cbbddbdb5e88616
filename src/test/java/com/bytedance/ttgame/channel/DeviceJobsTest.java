/*
 * Drives the Channel's device calls under Robolectric and collects every answer in one list,
 * heard, in the order they come. The receivers, the battery level, three network states and two
 * emulator checks are then compared in one assert. Other tests restart the SDK to see which
 * settings come back, and check that a granted permission answers at once while a denied one
 * answers only after the result is passed back through dispatchPermissionResult.
 */
package com.bytedance.ttgame.channel;

import static android.net.NetworkCapabilities.TRANSPORT_WIFI;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The test itself is the emulator callback; each answer is recorded as the flag followed by the
 * source, for example "falsebuildProps".
 */
public class DeviceJobsTest extends ChannelTestBase implements IEmulatorCallback<Boolean> {
    private final List<Object> heard = new ArrayList<>();

    public void onSuccess(Boolean emulator, String source) {
        heard.add(emulator + source);
    }

    public void onFailed(int code, String msg) {
    }

    @Test
    public void deviceStateAndEmulator() {
        init();
        channel.headsetRegisterReceiver(app, heard::add);
        channel.batteryRegisterReceiver(app, heard::add);
        // Plugged with state 1, which is heard as true; the next plug broadcast has no state and
        // is heard as false.
        var plug = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1);
        app.sendBroadcast(plug);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        // Sticky, so the battery receiver and getBatteryLevel can both read it; level 3 of scale
        // 20 gives 3 / 20 = 0.15 in the list.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3).putExtra("scale", 20).putExtra("plugged", 2));
        channel.headsetUnregisterReceiver(app);
        // Sent after headsetUnregisterReceiver; the expected list has no entry for it.
        app.sendBroadcast(plug);
        idle();
        heard.add(channel.getBatteryLevel(app));

        // The three network answers in the list are 2 for this default, 1 with a wifi transport,
        // and 0 once all networks are cleared.
        heard.add(channel.getCurrentNetState(app)); // Robolectric's default: mobile
        var manager = app.getSystemService(ConnectivityManager.class);
        var net = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(net).addTransportType(TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), net);
        heard.add(channel.getCurrentNetState(app));
        shadowOf(manager).clearAllNetworks();
        heard.add(channel.getCurrentNetState(app));

        channel.isEmulator(this);
        // After the hardware name is set, the second check answers true with the same source.
        org.robolectric.shadows.ShadowBuild.setHardware("ranchu");
        channel.isEmulator(this);
        assertEquals(List.of(true, false, true, 0.15, 2, 1, 0, "falsebuildProps", "truebuildProps"), heard);
    }

    @Test
    public void keptForTheNextInit() throws Exception {
        init();
        channel.setDebug(app, true);
        channel.setBoe(app, true, "x");
        channel.changeLanguage(app, "ja");
        channel.setGameInfo(app, new JSONObject().put("role", "knight"));
        // Set to English before the restart, so "ja" in the result must come from the kept
        // language and not from a default left over.
        Locale.setDefault(Locale.ENGLISH);
        // Restarts as a game would: flag cleared, attach, then init.
        Channel.sIsInitialized = false;
        channel.initAfterAttachBaseContext(app);
        init();
        assertEquals("true true ja {\"role\":\"knight\"}", channel.isDebugEnable() + " " + channel.config.sdkConfig.mIsBoe
                + " " + Locale.getDefault() + " " + PermissionUserActionHelper.getGameInfo(app));
    }

    @Test
    public void permissionsGrantedAtOnceOthersWhenHandedOn() {
        init();
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions("g");
        // Already granted, so this callback answers at once with 0, before the request below is
        // made.
        channel.requestPermission(activity, new String[]{"g"}, (p, r) -> heard.add(p[0] + r[0]));
        channel.requestPermission(activity, new String[]{"d"}, (p, r) -> heard.add(p[0] + r[0]));
        var request = shadowOf(activity).getLastRequestedPermission();
        // Hands back the request the activity recorded with result -1, which reaches the second
        // callback as "d-1".
        channel.dispatchPermissionResult(activity, request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(List.of("g0", "d-1"), heard);
    }
}
