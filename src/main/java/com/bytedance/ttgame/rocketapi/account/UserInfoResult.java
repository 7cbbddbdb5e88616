package com.bytedance.ttgame.rocketapi.account;

import java.util.List;

public class UserInfoResult {
    public long userId;
    public String token;
    public int userType;
    public boolean isGuest;
    public List<Integer> boundTypes;
    public int code;
    public String message;
}
