/*
 * Holds a signed-in user's id, token, type and list of bound types.
 */
package com.bytedance.ttgame.rocketapi.account;

import java.util.List;

public class UserInfoResult {
    public long userId;
    public String token;
    public int userType;
    public List<Integer> boundTypes;
}
