/*
 * Security service contract: emulator check through a callback, device and install ids in, headers
 * out.
 */
package com.bytedance.ttgame.module.secure.api;

import com.bytedance.ttgame.framework.module.spi.IService;

public interface ISecureService extends IService {
    void isEmulator(ISecureEmulatorCallback callback);

    void setParams(String did, String iid);

    String getSecureHeaders();
}
