/*
 * Static holders for request settings, set together by init; DebugSdkUtils.startStopBoe later
 * rewrites isBoe alone, leaving boeHeader as init set it.
 */
package com.bytedance.ttgame.framework.module.network.ttnet;

/**
 * Keeps what the SDK's network requests send: the app's package and version, and the BOE
 * (test environment) switch with its header.
 */
public class TTRetrofitFactory {
    public static String packageName;
    public static String versionCode;
    public static boolean isBoe;
    public static String boeHeader;

    /**
     * Every call replaces all four values, nulls included.
     */
    public static void init(String packageName, String versionCode, boolean isBoe, String boeHeader) {
        TTRetrofitFactory.packageName = packageName;
        TTRetrofitFactory.versionCode = versionCode;
        TTRetrofitFactory.isBoe = isBoe;
        TTRetrofitFactory.boeHeader = boeHeader;
    }
}
