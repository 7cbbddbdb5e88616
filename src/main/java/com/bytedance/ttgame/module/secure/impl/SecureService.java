package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.module.secure.api.ISecureEmulatorCallback;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.utils.EmulatorChecker;

public class SecureService implements ISecureService {
    private String did;
    private String iid;

    @Override
    public void isEmulator(ISecureEmulatorCallback callback) {
        callback.OnSuccess(EmulatorChecker.isEmulatorBuild(), "buildProps");
    }

    /**
     * The device's ids, known once the device is registered.
     */
    @Override
    public void setParams(String did, String iid) {
        this.did = did;
        this.iid = iid;
    }

    @Override
    public String getSecureHeaders() {
        return SecureCommon.getSecureCommonParams();
    }
}
