/*
 * Synchronized map from key to default value; desc and owner are not stored, and an unregistered
 * key reads as null.
 */
package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.HashMap;
import java.util.Map;

/** Keeps registered experiments: each answers the value of its latest registration. */
public class ABTestService implements IABTestService {
    private final Map<String, String> values = new HashMap<>();

    public synchronized void registerExperiment(String key, String desc, String owner, String defaultValue) {
        values.put(key, defaultValue);
    }

    public synchronized String getExperimentValue(String key) {
        return values.get(key);
    }
}
