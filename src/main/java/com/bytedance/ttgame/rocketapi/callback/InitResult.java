/*
 * Holds a device id string and a numeric result code.
 */
package com.bytedance.ttgame.rocketapi.callback;

public class InitResult {
    public String did;
    public int code;
}
