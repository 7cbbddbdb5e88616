/*
 * Contract to load the cloud config and read the answer that loading kept.
 */
package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IService;

import org.json.JSONObject;

public interface ICloudService extends IService {
    void loadCloudInfo();

    /** The last answer of the cloud-config server; null before the first load. */
    JSONObject getCloudInfo();
}
