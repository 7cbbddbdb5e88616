/*
 * Holds the code and password given to log in with.
 */
package com.bytedance.ttgame.rocketapi.account;

public class SuccessionCodeInfo {
    public String code;
    public String password;
}
