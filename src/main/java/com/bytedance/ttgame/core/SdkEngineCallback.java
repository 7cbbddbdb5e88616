/*
 * Filled by ModuleUtils.Loader.load; on success code keeps its default 0.
 */
package com.bytedance.ttgame.core;

/**
 * The engine start's answer: the device id on success, a code and message on failure.
 */
public class SdkEngineCallback {
    public String did;
    public int code;
    public String message;
}
