/*
 * Answers calls that arrive through the bridge framework with app, device, experiment and security
 * data, and forwards web-side events to AppLog. Each handler builds a JSONObject and wraps it
 * through BridgeResults or b.a.a. getAppInfo first checks privilegeChecker, then fills the object
 * in putAppInfo from Build, Locale, SdkCoreData, GameSdkConfig and BridgeService. The experiment
 * and trackHeader handlers look up IABTestService or ISecureService through ModuleManager on each
 * call. sendLogV3 delegates to reportEventV3, which reads "event" and "params" from the full
 * parameter object.
 */
package crash.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.bridge.c.b;
import com.bytedance.sdk.bridge.c.d;
import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.bridge.base.BridgeService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.webview.WebViewService;
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.utils.AppVersionUtil;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.deviceregister.g_2;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeAppModule extends BaseBridgeModule {
    private static final String TAG = BridgeAppModule.class.getSimpleName();

    /**
     * Subclasses pass their own host; the privilege checker used by the handlers is inherited from
     * BaseBridgeModule.
     */
    protected BridgeAppModule(@NotNull BridgeHost host) {
        super(host);
    }

    /**
     * Uses BridgeDefaults.DEFAULT_HOST when no host is supplied.
     */
    public BridgeAppModule() {
        this(BridgeDefaults.DEFAULT_HOST);
    }

    @com.bytedance.sdk.bridge.a.c(a = "getAppInfo", c = "SYNC", b = "public")
    @NotNull
    public b getAppInfo(@com.bytedance.sdk.bridge.a.b d bridgeContext) {
        // Callers without privilege get a noPrivilege result and no app data at all.
        if (!privilegeChecker.hasPrivilege(bridgeContext)) {
            return BridgeResults.noPrivilege("noPrivilege");
        }
        JSONObject data = new JSONObject();
        try {
            // Any exception thrown by putAppInfo outside its first guarded block is turned into an
            // "get app info error" result.
            putAppInfo(bridgeContext, data, privilegeChecker.hasPrivilege(bridgeContext), bridgeContext.d());
            WebViewService.logUtil.logResult("getAppInfo", String.valueOf(data));
            return BridgeResults.success(data);
        } catch (Exception e) {
            e.printStackTrace();
            return BridgeResults.error("get app info error");
        }
    }

    @com.bytedance.sdk.bridge.a.c(a = "sendLogV3", c = "SYNC")
    public b sendLogV3(@com.bytedance.sdk.bridge.a.b d bridgeContext, @com.bytedance.sdk.bridge.a.d(a = "__all_params__") JSONObject params) {
        WebViewService.logUtil.logParams("sendLogV3", String.valueOf(params));
        JSONObject data = new JSONObject();
        try {
            // code is 1 whenever a context is present, even when params is empty or not valid
            // JSON, because reportEventV3 returns true in both cases.
            if (reportEventV3(bridgeContext.d(), params)) {
                data.put("code", 1);
            } else {
                data.put("code", 0);
            }
        } catch (Exception e) {
            return b.a.a("error", data);
        }
        return b.a.a(data, "success");
    }

    @com.bytedance.sdk.bridge.a.c(a = "registerExperiments", c = "SYNC")
    public b registerExperiments(@com.bytedance.sdk.bridge.a.d(a = "key") String key, @com.bytedance.sdk.bridge.a.d(a = "owner") String owner, @com.bytedance.sdk.bridge.a.d(a = "desc") String desc, @com.bytedance.sdk.bridge.a.d(a = "defaultValue") Object defaultValue) {
        String value = "";
        // Only a String default is kept; a number or boolean default is registered as an empty
        // string.
        if (defaultValue instanceof String) {
            value = (String) defaultValue;
        }
        ModuleManager.INSTANCE.getService(IABTestService.class).registerExperiment(key, desc, owner, value);
        return BridgeResults.success(new JSONObject());
    }

    @com.bytedance.sdk.bridge.a.c(a = "getExperimentValue", c = "SYNC")
    public b getExperimentValue(@com.bytedance.sdk.bridge.a.d(a = "key") String key, @com.bytedance.sdk.bridge.a.d(a = "exposure") String exposure) {
        // The exposure argument is not read; only the key determines the value returned under
        // "result".
        String result = ModuleManager.INSTANCE.getService(IABTestService.class).getExperimentValue(key);
        JSONObject data = new JSONObject();
        try {
            data.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(data);
    }

    @com.bytedance.sdk.bridge.a.c(a = "trackHeader", c = "SYNC")
    public b trackHeader() {
        // The secure header string is returned as is under "data", without being parsed.
        String result = ModuleManager.INSTANCE.getService(ISecureService.class).getSecureHeaders();
        JSONObject data = new JSONObject();
        try {
            data.put("data", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResults.success(data);
    }


    protected void putAppInfo(d bridgeContext, JSONObject data, boolean isValid, Context context) throws Exception {
        try {
            String osVersion = Build.VERSION.RELEASE;
            // Long release strings are cut to their first 10 characters, so "12.0.0-beta-x"
            // becomes "12.0.0-bet".
            if (osVersion != null && osVersion.length() > 10) {
                osVersion = osVersion.substring(0, 10);
            }
            data.put("os_version", osVersion);
            data.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            data.put("app_region", Locale.getDefault().getCountry());
            data.put("device_type", Build.MODEL);
            if (bridgeContext != null && bridgeContext.d() != null) {
                // Channel priority: the Pango link channel if it is non-empty, else "bsdk" when no
                // config exists, else channel_data, falling back to channel when channel_data is
                // null. No channel is written when the context is missing.
                String pangoChannel = AppLogContext.getInstance().getPangoLinkChannel(bridgeContext.d());
                if (TextUtils.isEmpty(pangoChannel)) {
                    if (SdkCoreData.getInstance().getConfig() == null) {
                        pangoChannel = "bsdk";
                    } else {
                        pangoChannel = SdkCoreData.getInstance().getConfig().channel_data == null ? SdkCoreData.getInstance().getConfig().channel : SdkCoreData.getInstance().getConfig().channel_data;
                    }
                }
                data.put("channel", pangoChannel);
            }
        } catch (Exception e) {
        }
        // Failures above are swallowed by the empty catch, so these fields are still written;
        // exceptions from here on propagate to the caller.
        data.put("platform", "0");
        // install_id and iid carry the same value, as do open_id and openudid; req_id is the
        // current time in milliseconds.
        data.put("install_id", g_2.c());
        data.put("req_id", String.valueOf(System.currentTimeMillis()));
        data.put("open_id", GameSdkConfig.getUniqueId());
        data.put("openudid", GameSdkConfig.getUniqueId());
        data.put("version_name", AppVersionUtil.getVersionName(SdkCoreData.getInstance().getAppContext()));
        data.put("language", Locale.getDefault().getLanguage());
        data.put("device_id", g_2.d());
        data.put("iid", g_2.c());
        data.put("device_platform", "android");
        data.put("access_token", GameSdkConfig.getAccessToken());
        if (FlavorUtilKt.isI18nFlavor()) {
            data.put("gsdk_version", BuildConfig.VERSION_NAME);
        } else {
            data.put("gsdk_version", BuildConfig.VERSION_NAME);
        }
        // channel_op and aid are omitted entirely when the SDK config has not been set.
        if (SdkCoreData.getInstance().getConfig() != null) {
            data.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }
        if (SdkCoreData.getInstance().getConfig() != null) {
            data.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }
        BsdkUserInfoContext userInfo = BridgeService.INSTANCE.getBsdkUserInfo();
        // Without user info the user keys are left out rather than written as empty strings.
        if (userInfo != null) {
            data.put("userid_b", userInfo.getUserId());
            data.put("user_type", userInfo.getUserType());
        }
        data.put("status_bar_height", ScreenUtils.getStatusBarHeight(context));
        data.put("is_concave_screen", ScreenUtils.isConcaveScreen(context));
    }

    private boolean reportEventV3(Context context, JSONObject data) {
        // A null context makes sendLogV3 report code 0 without reading the parameters.
        if (context == null) {
            return false;
        }

        String eventName = data.optString("event");
        String params = data.optString("params");
        // An empty params string skips the event, and a parse or send failure is only printed;
        // both still return true.
        if (!TextUtils.isEmpty(params)) {
            try {
                AppLogNewUtils.onEventV3(eventName, new JSONObject(params));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
