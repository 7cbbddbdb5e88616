/*
 * Sends one analytics log listing the optional modules compiled into this flavor, with the package
 * name and, when a parsed SDK config is given, its app id.
 */
package com.bytedance.ttgame.channel;

import android.content.Context;

import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports which optional modules this flavor of the SDK was built with.
 */
public class OptionalModuleHelper {
    private final Context context;

    public OptionalModuleHelper(Context context) {
        this.context = context;
    }

    public void uploadOptionalModuleData(ConfigParserCommon.Config config) {
        // Any flavor other than cn, i18n included, uses the i18n list.
        String modules = FlavorUtilKt.isCnFlavor() ? BuildConfig.CN_INCLUDED_OPTIONAL_MODULES
                : BuildConfig.I18N_INCLUDED_OPTIONAL_MODULES;
        JSONObject params = new JSONObject();
        try {
            // The comma-separated build string becomes a JSON array, for example "a,b" gives
            // ["a","b"]; an empty string gives one empty entry.
            params.put("optional_modules", new JSONArray(modules.split(",")));
            params.put("package_name", context.getPackageName());
            if (config != null && config.sdkConfig != null) {
                params.put("app_id", config.sdkConfig.appId);
            }
        } catch (Exception e) {
            // If building the parameters throws, no log is sent.
            return;
        }
        SdkCoreData.getInstance().sendLog("gsdk_optional_modules", params);
    }
}
