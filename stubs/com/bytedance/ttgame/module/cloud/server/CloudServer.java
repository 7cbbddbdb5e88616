// Stand-in for the cloud-config server (outside service): answers with the config kept for an app, for a device.
package com.bytedance.ttgame.module.cloud.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudServer {
    private static final Map<String, JSONObject> CONFIGS = new ConcurrentHashMap<>();

    /** Keeps the config the server answers with for an app. */
    public static void put(String appId, JSONObject config) {
        CONFIGS.put(appId, config);
    }

    /** The app's config ({} when none is kept) for the device asked for. */
    public static JSONObject query(String appId, String did) {
        return new JSONObject(Map.of("did", did, "config", CONFIGS.getOrDefault(appId, new JSONObject())));
    }
}
