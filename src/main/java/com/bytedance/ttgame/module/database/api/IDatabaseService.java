/*
 * Contract for opening the SDK's database before other modules use it.
 */
package com.bytedance.ttgame.module.database.api;

import com.bytedance.ttgame.framework.module.spi.IService;

public interface IDatabaseService extends IService {
    void init();
}
