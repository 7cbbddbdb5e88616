/*
 * Fetches the cloud config using the app id from the SDK config and the analytics device id, and
 * serves the last fetched answer.
 */
package com.bytedance.ttgame.module.cloud;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.cloud.server.CloudServer;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;

public class CloudService implements ICloudService {
    /**
     * volatile so a fetch on one thread is seen by getCloudInfo on another.
     */
    private volatile JSONObject cloudInfo;

    /** Asks the cloud-config server for this app's config on this device and keeps the answer. */
    @Override
    public void loadCloudInfo() {
        cloudInfo = CloudServer.query(SdkCoreData.getInstance().getConfig().appId,
                AppLogContext.getInstance().getServerDeviceId());
    }

    @Override
    public JSONObject getCloudInfo() {
        return cloudInfo;
    }
}
