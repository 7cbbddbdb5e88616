/*
 * Contract for starting crash protection with one call.
 */
package com.bytedance.ttgame.module.godzilla.api;

import com.bytedance.ttgame.framework.module.spi.IService;

public interface IGodzillaService extends IService {
    void start();
}
