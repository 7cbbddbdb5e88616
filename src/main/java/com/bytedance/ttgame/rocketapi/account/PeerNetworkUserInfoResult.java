/*
 * Wraps a UserInfoResult as the answer of the poor-network auto login.
 */
package com.bytedance.ttgame.rocketapi.account;

public class PeerNetworkUserInfoResult {
    public UserInfoResult userInfo;
}
