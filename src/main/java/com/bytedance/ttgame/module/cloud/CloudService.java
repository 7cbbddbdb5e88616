package com.bytedance.ttgame.module.cloud;

import com.bytedance.ttgame.module.cloud.api.ICloudService;

public class CloudService implements ICloudService {

    @Override
    public void loadCloudInfo() {
        throw new UnsupportedOperationException("not yet");
    }
}
