/*
 * Keeps the client's id in private shared preferences, alongside two statics that callers set
 * ahead of time: the carrier and a user-id supplier. appendCommonParams and getCustomParams read
 * all three at every call, so later changes show up in later requests. Every preference access
 * goes through SdkCoreData's app context, which must be set before any id is read or written.
 */
package com.bytedance.ttgame.sdk.module.core.internal.network.params;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.applog.NetUtil;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The client's own id and the common params that the SDK's requests carry.
 */
public class ClientUuidManager {
    private static final String PREFS_NAME = "gsdk_client";
    private static final String KEY_UUID = "client_uuid";

    /**
     * Asked again at every getCustomParams call, so it can return a different user each time.
     */
    public interface UserIdSupplier {
        String getUserId();
    }

    private static String operator;
    private static UserIdSupplier userIdSupplier;

    public static void setOperator(String networkOperator) {
        operator = networkOperator;
    }

    public static void setUserIdSupplier(UserIdSupplier supplier) {
        userIdSupplier = supplier;
    }

    public static String getUuid() {
        return prefs().getString(KEY_UUID, null);
    }

    public static void setUuid(String uuid) {
        prefs().edit().putString(KEY_UUID, uuid).apply();
    }

    public static String generateUuid() {
        // Only creates an id and stores nothing; pass the result to setUuid to keep it.
        return UUID.randomUUID().toString();
    }

    /**
     * The url with the analytics service's common params and the client's own appended as a
     * query; extra params, when given, come last.
     */
    public static String appendCommonParams(String url, boolean isApi, Map<String, String> extra) {
        // Insertion order is kept. An extra key that repeats an earlier one replaces its value but
        // keeps its place.
        Map<String, String> params = new LinkedHashMap<>();
        NetUtil.putCommonParams(params, isApi);
        params.put("client_uuid", getUuid());
        params.put("carrier", operator);
        if (extra != null) {
            params.putAll(extra);
        }
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are skipped, so client_uuid is left out until an id is stored, and
            // carrier is left out until setOperator runs.
            if (entry.getValue() == null) {
                continue;
            }
            // Only a trailing '?' suppresses the separator. With params a=1 and b=2, "h/p?" gives
            // "h/p?a=1&b=2", while "h/p?x=0" gives "h/p?x=0&a=1&b=2".
            if (builder.charAt(builder.length() - 1) != '?') {
                builder.append('&');
            }
            builder.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * What the client adds of its own: its id, the carrier and the signed-in user.
     */
    public static JSONObject getCustomParams() {
        JSONObject custom = new JSONObject();
        try {
            custom.put("client_uuid", getUuid());
            custom.put("carrier", operator);
            // JSONObject.put with a null value removes the key, so user_id is absent when there is
            // no supplier or no user.
            custom.put("user_id", userIdSupplier == null ? null : userIdSupplier.getUserId());
        } catch (Exception e) {
            // On failure, the keys put so far are returned.
            return custom;
        }
        return custom;
    }

    private static android.content.SharedPreferences prefs() {
        return SdkCoreData.getInstance().getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
