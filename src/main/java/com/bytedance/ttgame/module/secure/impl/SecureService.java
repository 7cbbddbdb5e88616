/*
 * Answers the secure module's calls from local sources. The emulator question is settled by the
 * device's build properties, and the headers are whatever SecureCommon.getSecureCommonParams
 * returns, passed back unchanged.
 */
package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.module.secure.api.ISecureEmulatorCallback;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.utils.EmulatorChecker;

public class SecureService implements ISecureService {
    @Override
    public void isEmulator(ISecureEmulatorCallback callback) {
        // Always reports through OnSuccess, labelled with the source "buildProps"; this method has
        // no failure path.
        callback.OnSuccess(EmulatorChecker.isEmulatorBuild(), "buildProps");
    }

    /**
     * The device's ids, known once the device is registered; the secure headers take them from the
     * common params.
     */
    @Override
    public void setParams(String did, String iid) {
    }

    @Override
    public String getSecureHeaders() {
        return SecureCommon.getSecureCommonParams();
    }
}
