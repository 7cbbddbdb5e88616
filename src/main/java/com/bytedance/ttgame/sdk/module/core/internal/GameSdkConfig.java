/*
 * Holds two kinds of state. Instance fields are parsed from the game's config, while statics are
 * set at start and can be read from anywhere. The static getters reach other code through
 * SdkCoreData's app context and ModuleManager, so they work only once those are ready.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.provider.Settings;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.rocketapi.IAccountService;

import java.util.UUID;

/**
 * The SDK config that the game ships (an instance, read by ConfigParserCommon), and the values
 * that the start keeps for the whole SDK (static).
 */
public class GameSdkConfig {
    public String appId;
    public String channel;
    public String channel_data;
    public String channelOp;
    public String packageName;
    public String mainActivityName;
    /** The app's own deep-link scheme. */
    public String scheme;
    public boolean openLaunchTrace;
    public boolean debug;
    public boolean mIsBoe;
    public boolean mIsSandBox;

    /**
     * Public and mutable; it stays "prod" until something assigns it.
     */
    public static String boeHeader = "prod";
    private static String gmPatchVersion;
    private static String loginId;
    private static int uiFlag;

    public String getChannelOp() {
        return channelOp;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    /**
     * The login id shared by the SDK's requests of this run.
     */
    public static void setLoginId() {
        // Each call draws a fresh random UUID and replaces the previous one. Call it once per run
        // so that all requests share one id.
        loginId = UUID.randomUUID().toString();
    }

    public static void setUiFlag(int flag) {
        uiFlag = flag;
    }

    public static String getUniqueId() {
        // Needs SdkCoreData's app context to be set first, because it reads ANDROID_ID through
        // that context's content resolver.
        return Settings.Secure.getString(SdkCoreData.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getAccessToken() {
        IAccountService accountService = ModuleManager.INSTANCE.getService(IAccountService.class);
        // A missing account service gives a null token rather than an exception.
        return accountService == null ? null : accountService.getAccessToken();
    }
}
