package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IService;

public interface ICloudService extends IService {
    void loadCloudInfo();
}
