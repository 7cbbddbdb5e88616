/*
 * Holds whether the device is an emulator, plus an error code and message.
 */
package com.bytedance.ttgame.sdk.module.entity;

public class EmulatorResult {
    public boolean isEmulator;
    public int errorCode;
    public String errorMsg;
}
