/*
 * Holds the SDK's process-wide core state in one eagerly built singleton: the app context (a
 * public static), the parsed config and the channel config. ClientUuidManager and GameSdkConfig
 * read the context through getAppContext.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

import com.bytedance.ttgame.core.SdkEngineCallback;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.ModuleUtils;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class SdkCoreData {
    /**
     * Static and public, so it can be set without calling init; getAppContext returns null until
     * one of the two happens.
     */
    public static Context appContext;
    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private GameSdkConfig config;
    private JSONObject channelConfig;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public GameSdkConfig getConfig() {
        return config;
    }

    public void setConfig(GameSdkConfig config) {
        this.config = config;
    }

    public void setChannelConfig(JSONObject channelConfig) {
        this.channelConfig = channelConfig;
    }

    public boolean isDebug() {
        // Returns false while no config is set.
        return config != null && config.debug;
    }

    /**
     * Starts the engine: the device is registered and the callback hears its id.
     */
    public void init(Context context, GameSdkConfig config, ICallback<SdkEngineCallback> callback) {
        // The context and config are stored before the load starts, so getAppContext and getConfig
        // already answer while it runs.
        appContext = context;
        this.config = config;
        ModuleUtils.Loader.load(config, callback, false);
    }

    public void sendLog(String event, JSONObject params) {
        AppLogNewUtils.onEventV3(event, params);
    }
}
