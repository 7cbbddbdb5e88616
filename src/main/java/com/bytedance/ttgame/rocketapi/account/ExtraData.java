/*
 * Holds one history entry's long user id and int user type.
 */
package com.bytedance.ttgame.rocketapi.account;

public class ExtraData {
    public long userId;
    public int userType;
}
