/*
 * Builds the user agreement and privacy policy URLs from string resources according to flavor and
 * channel. The i18n flavor returns the account URL as stored. In the CN flavor, the bsdk channel
 * gets the account URL with aid, channel_id, app_version and sdk_version appended as query
 * parameters, and any other channel gets the channel URL.
 */
package crash.main;

import android.content.Context;

import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.channel.base.R;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.utils.AppVersionUtil;

/**
 * 隐私相关URL获取
 */
public class LegalUrls {

    public static String getUserAgreementUrl(Context context) {

        // The i18n flavor always gets the bare account URL, with no query parameters.
        if (FlavorUtilKt.isI18nFlavor()) {
            return context.getResources().getString(R.string.gsdk_account_default_user_pro);
        }

        // Example: "<account
        // url>?aid=1128&channel_id=bsdk&app_version=1.0.0&sdk_version=2.10.0-dev21"; channel_id is
        // always "bsdk" here because isBsdkChannel has just confirmed it.
        if (isBsdkChannel()) {
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(context.getResources().getString(R.string.gsdk_account_default_user_pro))
                    .append("?aid=")
                    .append(SdkCoreData.getInstance().getConfig().appId)
                    .append("&")
                    .append("channel_id=")
                    .append(SdkCoreData.getInstance().getConfig().getChannelOp())
                    .append("&")
                    .append("app_version=")
                    .append(AppVersionUtil.getVersionName(SdkCoreData.getInstance().getAppContext()))
                    .append("&")
                    .append("sdk_version=")
                    .append(BuildConfig.VERSION_NAME);
            return sBuffer.toString();
        }
        // Any CN channel other than bsdk gets the channel URL without parameters.
        return context.getResources().getString(R.string.gsdk_channel_default_user_pro);
    }

    public static String getPrivacyPolicyUrl(Context context) {

        if (FlavorUtilKt.isI18nFlavor()) {
            return context.getResources().getString(R.string.gsdk_account_default_private_pro);
        }

        // Builds the same query as getUserAgreementUrl, differing only in the private_pro resource
        // used as the base.
        if (isBsdkChannel()) {
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(context.getResources().getString(R.string.gsdk_account_default_private_pro))
                    .append("?aid=")
                    .append(SdkCoreData.getInstance().getConfig().appId)
                    .append("&")
                    .append("channel_id=")
                    .append(SdkCoreData.getInstance().getConfig().getChannelOp())
                    .append("&")
                    .append("app_version=")
                    .append(AppVersionUtil.getVersionName(SdkCoreData.getInstance().getAppContext()))
                    .append("&")
                    .append("sdk_version=")
                    .append(BuildConfig.VERSION_NAME);
            return sBuffer.toString();
        }
        return context.getResources().getString(R.string.gsdk_channel_default_private_pro);
    }

    /**
     * Requires SdkCoreData's config to be set in the CN flavor, because getChannelOp is called on
     * it without a null check; other flavors always return false.
     */
    private static boolean isBsdkChannel() {
        if (FlavorUtilKt.isCnFlavor()) {
            return "bsdk".equals(SdkCoreData.getInstance().getConfig().getChannelOp());
        }
        return false;
    }
}
