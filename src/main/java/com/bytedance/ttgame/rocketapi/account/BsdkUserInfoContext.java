/*
 * Exposes a user's id and type, both as strings.
 */
package com.bytedance.ttgame.rocketapi.account;

public interface BsdkUserInfoContext {

    String getUserId();

    String getUserType();
}
