/*
 * Holds a succession code, its password and the owning user id.
 */
package com.bytedance.ttgame.rocketapi.account;

public class SuccessionCodeResult {
    public String code;
    public String password;
    public long userId;
}
