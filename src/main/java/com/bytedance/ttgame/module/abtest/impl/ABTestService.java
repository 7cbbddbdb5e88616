package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered experiments: each answers the value its latest registration set. */
public class ABTestService implements IABTestService {
    private final Map<String, String> values = new HashMap<>();

    @Override
    public synchronized void registerExperiment(String key, String desc, String owner, String defaultValue) {
        values.put(key, defaultValue);
    }

    @Override
    public synchronized String getExperimentValue(String key) {
        return values.get(key);
    }
}
