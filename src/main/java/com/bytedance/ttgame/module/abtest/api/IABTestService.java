/*
 * Experiment registry: register a key with its default value, then read the key's value.
 */
package com.bytedance.ttgame.module.abtest.api;

import com.bytedance.ttgame.framework.module.spi.IService;

public interface IABTestService extends IService {
    void registerExperiment(String key, String desc, String owner, String defaultValue);

    String getExperimentValue(String key);
}
