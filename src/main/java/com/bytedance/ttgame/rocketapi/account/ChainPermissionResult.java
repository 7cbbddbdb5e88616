/*
 * Holds one flag telling whether the friend-chain permission is granted.
 */
package com.bytedance.ttgame.rocketapi.account;

public class ChainPermissionResult {
    public boolean hasPermission;
}
