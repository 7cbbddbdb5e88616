/*
 * Keeps the API host for the SDK's requests in one mutable static. It starts at production and
 * changes only when setApiHosts chooses a host from the config.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * The hosts that the SDK's requests go to, chosen by the environment of the config.
 */
public class ChannelConstants {
    public static final String HOST_PROD = "https://gsdk.example.com";
    public static final String HOST_BOE = "https://gsdk-boe.example.com";
    public static final String HOST_SANDBOX = "https://gsdk-sandbox.example.com";
    public static String apiHost = HOST_PROD;

    public static void setApiHosts(GameSdkConfig sdkConfig) {
        // mIsBoe wins when both flags are set; when neither is set, the host is production.
        apiHost = sdkConfig.mIsBoe ? HOST_BOE : sdkConfig.mIsSandBox ? HOST_SANDBOX : HOST_PROD;
    }
}
