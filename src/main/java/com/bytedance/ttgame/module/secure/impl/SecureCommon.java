/*
 * Builds an encoded blob of device, app and user parameters. getSecureCommonParams takes the query
 * string that ClientUuidManager produces, splits it into pairs, renames keys through HEADER_MAP
 * via convertKey, and flattens the URL-decoded intl_info JSON into the same object through
 * collectIntlInfo. It then adds package, SDK version, time zone, user and custom fields, passes
 * the JSON bytes to a.meta with NETMENG_PULL_VER, and returns ByteEncoder.encode of the result.
 * The user fields are empty strings unless setUserInfoContext has been called first.
 */
package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.core.internal.network.params.ClientUuidManager;
import com.ss.sys.ces.a;

import crash.main.ByteEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SecureCommon {

    private static final String TIMBER_TAG = "sec_common";
    private static final int NETMENG_PULL_VER = 601;
    private static final String URL_PLACEHOLDER = "url_placeholder?";
    /**
     * Renames incoming parameter keys to their output names, for example "aid" becomes "app_id"
     * and "ac" becomes "access"; keys missing from the map are kept unchanged.
     */
    private static final Map<String, String> HEADER_MAP = new HashMap<>();


    /**
     * Read on every getSecureCommonParams call, so a later setUserInfoContext changes the next
     * blob; when it is null, userid_b and user_type are written as empty strings.
     */
    private static BsdkUserInfoContext sBsdkUserInfoContext;

    static {
        HEADER_MAP.put("aid", "app_id");
        HEADER_MAP.put("iid", "app_install_id");
        HEADER_MAP.put("channel", "app_channel");
        HEADER_MAP.put("version_name", "app_version");
        HEADER_MAP.put("device_type", "device_model");
        HEADER_MAP.put("ac", "access");
        HEADER_MAP.put("timezone_name", "tz_name");
        HEADER_MAP.put("sys_region", "region");
        HEADER_MAP.put("openudid", "open_udid");
    }

    public static void setUserInfoContext(BsdkUserInfoContext userInfoContext) {
        sBsdkUserInfoContext = userInfoContext;
    }

    static String getSecureCommonParams() {
        //设备相关参数
        String secureCommon = ClientUuidManager.appendCommonParams(URL_PLACEHOLDER, true, null);
        // Strips the placeholder prefix so that only the appended key=value pairs are left to
        // split.
        secureCommon = secureCommon.replace(URL_PLACEHOLDER, "");

        Timber.tag(TIMBER_TAG).d(secureCommon);

        String[] params = secureCommon.split("&");
        JSONObject secureCommonObject = new JSONObject();
        for (String param : params) {
            String[] keyValue = param.split("=");
            // Only exact pairs survive: "ac=wifi" gives two parts, but "k=" gives one part and a
            // value containing '=' gives three or more, so both are skipped. Apart from intl_info,
            // values are stored without URL decoding.
            if (keyValue.length != 2 || null == keyValue[0]) {
                continue;
            }
            try {
                // intl_info holds URL-encoded JSON whose keys are merged at top level instead of
                // being stored as one nested value.
                if ("intl_info".equals(keyValue[0])) {
                    collectIntlInfo(secureCommonObject, keyValue);
                } else {
                    convertKey(secureCommonObject, keyValue[0], keyValue[1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //额外的相关参数
        try {
            // In the CN flavor app_package is written only when a config exists; otherwise it
            // comes from the app context. real_package_name below always comes from the context.
            if (FlavorUtilKt.isCnFlavor()) {
                if (SdkCoreData.getInstance().getConfig() != null) {
                    secureCommonObject.put("app_package", SdkCoreData.getInstance().getConfig().packageName);
                }
                secureCommonObject.put("sdk_version", BuildConfig.VERSION_NAME);
            } else {
                secureCommonObject.put("app_package", SdkCoreData.getInstance().getAppContext().getPackageName());
                secureCommonObject.put("sdk_version", BuildConfig.VERSION_NAME);
            }
            secureCommonObject.put("real_package_name", SdkCoreData.getInstance().getAppContext().getPackageName());
            secureCommonObject.put("os_name", "android");
            // Raw offset in milliseconds divided by 1000 gives seconds, so UTC+8 yields "28800";
            // daylight saving is not included in a raw offset.
            secureCommonObject.put("tz_offset", String.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
            if (sBsdkUserInfoContext != null) {
                secureCommonObject.put("userid_b", sBsdkUserInfoContext.getUserId());
                secureCommonObject.put("user_type", sBsdkUserInfoContext.getUserType());
            } else {
                secureCommonObject.put("userid_b", "");
                secureCommonObject.put("user_type", "");
            }
            secureCommonObject.put("custom", ClientUuidManager.getCustomParams());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.tag(TIMBER_TAG).d(secureCommonObject.toString());
        // The extra fields above are put after the URL pairs, so they overwrite any URL key with
        // the same output name before serialization.
        String secResult = ByteEncoder.encode((byte[]) a.meta(NETMENG_PULL_VER, null, secureCommonObject.toString().getBytes()));

        Timber.tag(TIMBER_TAG).d(secResult);
        return secResult;
    }

    private static void collectIntlInfo(JSONObject secureCommonObject, String[] keyValue) throws JSONException {
        String intlCommon = "";
        try {
            intlCommon = URLDecoder.decode(keyValue[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A decode or parse failure surfaces here as a JSONException, which the caller catches.
        JSONObject intlCommonObject = new JSONObject(intlCommon);

        Timber.tag(TIMBER_TAG).d(intlCommonObject.toString());
        Iterator<String> iterator = intlCommonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            convertKey(secureCommonObject, key, intlCommonObject.opt(key));
        }
    }

    private static void convertKey(JSONObject secureCommonObject, String key, Object value) throws JSONException {
        // Because put replaces existing entries, a renamed key and an identical plain key collide
        // and the later one wins.
        String headerKey = HEADER_MAP.get(key);
        if (null != headerKey) {
            secureCommonObject.put(headerKey, value);
        } else {
            secureCommonObject.put(key, value);
        }
    }
}
