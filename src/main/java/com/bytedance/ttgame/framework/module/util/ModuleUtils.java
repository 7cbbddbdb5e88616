/*
 * Starts the analytics engine for the config's app and channel and reports the device id it
 * assigned, or a code and message when the app id or device id is missing.
 */
package com.bytedance.ttgame.framework.module.util;

import android.text.TextUtils;

import com.bytedance.ttgame.core.SdkEngineCallback;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.applog.TeaAgent;

public class ModuleUtils {

    public static class Loader {
        public static final int ERROR_NO_APP_ID = -901001;
        public static final int ERROR_NO_DEVICE_ID = -901002;

        /**
         * The engine start: registers the device for the config's app and answers with its id.
         * A repeated start (retry) finds the ids that the first one kept.
         */
        public static void load(GameSdkConfig config, ICallback<SdkEngineCallback> callback, boolean retry) {
            SdkEngineCallback result = new SdkEngineCallback();
            // A null config or an empty app id fails before the engine is touched.
            if (config == null || TextUtils.isEmpty(config.appId)) {
                result.code = ERROR_NO_APP_ID;
                result.message = "app_id is missing from the SDK config";
                callback.onFailed(result);
                return;
            }
            TeaAgent.init(SdkCoreData.getInstance().getAppContext(), config.appId, config.channel);
            // Read right after init; an empty id means none was available at this point, which
            // fails with ERROR_NO_DEVICE_ID.
            result.did = TeaAgent.getServerDeviceId();
            if (TextUtils.isEmpty(result.did)) {
                result.code = ERROR_NO_DEVICE_ID;
                result.message = "device registration gave no device id";
                callback.onFailed(result);
                return;
            }
            // On success only did is set; code keeps its default 0.
            callback.onSuccess(result);
        }
    }
}
