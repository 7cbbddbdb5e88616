/*
 * Loads the bundled JSON config into a Config pair: a GameSdkConfig filled field by field from the
 * "sdk" object, and the raw "channel" object kept as it is.
 */
package com.bytedance.ttgame.channel;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the SDK config that the game ships as the asset {@link #CONFIG_ASSET}: a JSON object with
 * an "sdk" part and, for a channel build, a "channel" part.
 */
public class ConfigParserCommon {
    public static final String CONFIG_ASSET = "gsdk_config.json";

    /**
     * Either part stays null when its object is absent from the asset.
     */
    public static class Config {
        public GameSdkConfig sdkConfig;
        public JSONObject channelConfig;
    }

    public Config parseConfig(Context context) {
        Config config = new Config();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end; whole bytes are gathered before decoding, so a UTF-8
            // character split between two chunks still decodes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(out.toString("UTF-8"));
            JSONObject sdk = root.optJSONObject("sdk");
            if (sdk != null) {
                GameSdkConfig sdkConfig = new GameSdkConfig();
                // Absent keys give null here, except channel_op, which falls back to an empty
                // string, and package_name, which falls back to the app's own package.
                sdkConfig.appId = sdk.optString("app_id", null);
                sdkConfig.channel = sdk.optString("channel", null);
                sdkConfig.channel_data = sdk.optString("channel_data", null);
                sdkConfig.channelOp = sdk.optString("channel_op", "");
                sdkConfig.packageName = sdk.optString("package_name", context.getPackageName());
                sdkConfig.mainActivityName = sdk.optString("main_activity", null);
                sdkConfig.scheme = sdk.optString("scheme", null);
                // optBoolean is false when the key is absent; the string "true" also counts as
                // true.
                sdkConfig.openLaunchTrace = sdk.optBoolean("open_launch_trace");
                sdkConfig.debug = sdk.optBoolean("debug");
                config.sdkConfig = sdkConfig;
            }
            config.channelConfig = root.optJSONObject("channel");
        } catch (Exception e) {
            // Any failure, from a missing asset to malformed JSON, becomes an unchecked exception
            // carrying the cause, so parseConfig never returns a partial Config after an error.
            throw new IllegalStateException("cannot read the SDK config asset " + CONFIG_ASSET, e);
        }
        return config;
    }
}
