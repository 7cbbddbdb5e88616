/*
 * Compares a scheme with the one in the SDK config, ignoring case, so "MyGame" matches "mygame"; a
 * null on either side never matches.
 */
package com.bytedance.ttgame.channel.utils;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

public class RouterUtil {

    /** True when the scheme is the app's own deep-link scheme from the SDK config. */
    public static boolean isRouteMatch(String scheme) {
        String own = SdkCoreData.getInstance().getConfig().scheme;
        return own != null && own.equalsIgnoreCase(scheme);
    }
}
