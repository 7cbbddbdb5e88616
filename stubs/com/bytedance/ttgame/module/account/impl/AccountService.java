// Stand-in for the sign-in and billing service (outside servers) behind IAccountService.
package com.bytedance.ttgame.module.account.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.IAccountService;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext;
import com.bytedance.ttgame.rocketapi.account.ChainPermissionResult;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.PeerNetworkUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeInfo;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

public class AccountService implements IAccountService {
    public static final int GUEST = 1, NOT_LOGGED_IN = -1, BAD_INPUT = -2, NOT_PAID = -3;
    private static final String NO_LOGIN = "not logged in", WRONG_CODE = "wrong succession code", NO_IDS = "no goods ids",
            NO_ACCOUNT = "no account on this device", UNKNOWN = "unknown account ", NOT_BOUND = " is not bound";

    static class Account {
        long userId;
        int userType;
        String token, code, password, minorLimit;
        final Set<Integer> bound = new LinkedHashSet<>();

        String openId() {
            return "open" + userId;
        }
    }

    private final Map<Long, Account> all = new HashMap<>();
    private final List<Account> history = new ArrayList<>();
    private final Set<String> usedActivationCodes = new HashSet<>();
    private Account current;
    private boolean ageGate, paid;
    private IPayCallback<RocketPayResult> extraPayCallback;

    /** The signed-in user, read anew on each call so that it follows later logins. */
    private final BsdkUserInfoContext userInfoContext = new BsdkUserInfoContext() {
        @Override
        public String getUserId() {
            return current == null ? "" : String.valueOf(current.userId);
        }

        @Override
        public String getUserType() {
            return current == null ? "" : String.valueOf(current.userType);
        }
    };

    @Override
    public void init(Context context) {
        // The accounts are kept in memory: nothing to open.
    }

    @Override
    public BsdkUserInfoContext fetchBsdkUserInfoContext() {
        return userInfoContext;
    }

    @Override
    public void initOnHomeActivity(Context context) {
        // No screen to show at home.
    }

    @Override
    public String getSdkOpenId(Context context) {
        return current == null ? null : current.openId();
    }

    @Override
    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        Account a = all.get(userId);
        if (a == null) callback.onFailed(BAD_INPUT, UNKNOWN + userId);
        else callback.onSuccess(a.openId());
    }

    @Override
    public String getAccessToken() {
        return current == null ? null : current.token;
    }

    /** No UI: the current account, else the last one, else a new visitor. */
    @Override
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
        Account a = current != null ? current : last();
        if (a == null) createVisitor(activity, callback);
        else callback.onSuccess(enter(a));
    }

    @Override
    public void logout(Context context, IAccountCallback<UserInfoResult> callback) {
        if (noLogin(callback)) return;
        UserInfoResult r = info(current);
        current = null;
        callback.onSuccess(r);
    }

    /** No UI to pick a type: answers the account as it is. */
    @Override
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> callback) {
        if (noLogin(callback)) return NOT_LOGGED_IN;
        callback.onSuccess(info(current));
        return 0;
    }

    @Override
    public boolean isLogin() {
        return current != null;
    }

    /** No UI: moves to the latest other account. */
    @Override
    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> callback) {
        Account to = null;
        for (Account a : history) to = a == current ? to : a;
        if (to == null) callback.onFailed(BAD_INPUT, "no other account on this device");
        else callback.onSuccess(enter(to));
    }

    @Override
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        charge(payInfo, callback);
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback) {
        List<RocketGoods> list = goods(queryGoodsParams.goodsIds);
        if (list.isEmpty()) callback.onFailed(BAD_INPUT, NO_IDS);
        list.forEach(callback::onSuccess);
    }

    @Override
    public void loginNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        Account a = boundTo(type);
        if (a == null) {
            a = new Account();
            // Accounts are made here in memory, with ids from 10000 up in creation order (the
            // first gets 10000, the next 10001), and no sign-in with the chosen type is shown or
            // checked, unlike the real service, which signs in through its account servers.
            a.userId = 10000 + all.size();
            a.bound.add(type);
            all.put(a.userId, a);
        }
        a.userType = type;
        callback.onSuccess(enter(a));
    }

    @Override
    public void createVisitor(Activity activity, IAccountCallback<UserInfoResult> callback) {
        loginNoUI(activity, GUEST, callback);
    }

    @Override
    public void getHistoryAccount(IAccountCallback<List<ExtraData>> callback) {
        List<ExtraData> list = new ArrayList<>();
        for (Account a : history) {
            ExtraData d = new ExtraData();
            d.userId = a.userId;
            d.userType = a.userType;
            list.add(d);
        }
        callback.onSuccess(list);
    }

    @Override
    public void deleteHistoryAccount(long gid, IAccountCallback<Boolean> callback) {
        Account a = all.get(gid);
        if (a == null || !history.remove(a)) callback.onFailed(BAD_INPUT, UNKNOWN + gid);
        else callback.onSuccess(true);
        if (a == current) current = null;
    }

    @Override
    public void switchAccountNoUI(long gid, ISwitchCallback<UserInfoResult> callback) {
        Account a = all.get(gid);
        if (a == null || !history.contains(a)) callback.onFailed(BAD_INPUT, UNKNOWN + gid);
        else callback.onSuccess(enter(a));
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        return !history.isEmpty();
    }

    @Override
    public void autoLoginNoUI(IAccountCallback<UserInfoResult> callback) {
        if (history.isEmpty()) callback.onFailed(NOT_LOGGED_IN, NO_ACCOUNT);
        else callback.onSuccess(enter(last()));
    }

    @Override
    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> callback) {
        PeerNetworkUserInfoResult r = new PeerNetworkUserInfoResult();
        r.userInfo = history.isEmpty() ? null : enter(last());
        if (r.userInfo == null) callback.onFailed(NOT_LOGGED_IN, NO_ACCOUNT);
        else callback.onSuccess(r);
    }

    @Override
    public void authBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        Account owner = boundTo(type);
        if (noLogin(callback)) return;
        if (owner != null) {
            callback.onFailed(BAD_INPUT, "type " + type + " is bound to account " + owner.userId);
        } else {
            current.bound.add(type);
            callback.onSuccess(info(current));
        }
    }

    @Override
    public void unBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        if (noLogin(callback)) return;
        if (current.bound.remove(type)) callback.onSuccess(info(current));
        else callback.onFailed(BAD_INPUT, "type " + type + NOT_BOUND);
    }

    @Override
    public void createSuccessionCode(String type, IAccountCallback<SuccessionCodeResult> callback) {
        if (noLogin(callback)) return;
        // The code and password are random 8-character UUID prefixes held only in this object's
        // memory, so they are lost with the process, unlike codes kept by the account servers.
        current.code = UUID.randomUUID().toString().substring(0, 8);
        current.password = UUID.randomUUID().toString().substring(0, 8);
        callback.onSuccess(succession(current));
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> callback) {
        for (Account a : all.values()) {
            if (a.code != null && a.code.equals(info.code) && a.password.equals(info.password)) {
                callback.onSuccess(enter(a));
                return;
            }
        }
        callback.onFailed(BAD_INPUT, WRONG_CODE);
    }

    @Override
    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        if (noLogin(callback)) return;
        if (current.code == null) callback.onFailed(BAD_INPUT, "no succession code made");
        else callback.onSuccess(succession(current));
    }

    /** Replaces the account's code given that code. */
    @Override
    public void changeSuccessionCode(Activity activity, String code, IAccountCallback<SuccessionCodeResult> callback) {
        if (noLogin(callback)) return;
        if (TextUtils.isEmpty(code) || !code.equals(current.code)) callback.onFailed(BAD_INPUT, WRONG_CODE);
        else createSuccessionCode(null, callback);
    }

    /** Takes newType from any other account. */
    @Override
    public void forceRebindNoUI(Activity activity, int oldType, int newType, IAccountCallback<UserInfoResult> callback) {
        Account owner = boundTo(newType);
        if (noLogin(callback)) return;
        if (!current.bound.remove(oldType)) {
            callback.onFailed(BAD_INPUT, "type " + oldType + NOT_BOUND);
            return;
        }
        if (owner != null) owner.bound.remove(newType);
        current.bound.add(newType);
        callback.onSuccess(info(current));
    }

    @Override
    public void lastAccountLogin(IAccountCallback<UserInfoResult> callback) {
        autoLoginNoUI(callback);
    }

    @Override
    public void connectAccount(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        authBindNoUI(activity, type, callback);
    }

    @Override
    public void getLatestUserInfo(Activity context, ILoginInfoCallback callback) {
        if (current == null) callback.onFailed(NOT_LOGGED_IN, NO_LOGIN);
        else callback.onSuccess(info(current));
    }

    @Override
    public void setupFacebookAutoEnabled(boolean enable) {
        // No Facebook here.
    }

    /** Each activation code works once. */
    @Override
    public void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback) {
        if (noLogin(callback)) return;
        boolean fresh = !TextUtils.isEmpty(activationCode) && usedActivationCodes.add(activationCode);
        if (fresh) callback.onSuccess(info(current));
        else callback.onFailed(BAD_INPUT, "empty or used activation code");
    }

    @Override
    public boolean queryAgeGateStatus() {
        return ageGate;
    }

    @Override
    public void modifyAgeGateStatus(boolean isAgeGate) {
        ageGate = isAgeGate;
    }

    @Override
    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        callback.onSuccess(ageGateResult());
    }

    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        if (ageGate) callback.onResult(ageGateResult());
        else callback.onFailed(BAD_INPUT, "age gate is off");
    }

    /** Needs a bound type other than the visitor's. */
    @Override
    public void hasOpenFriendChainPermission(int uid, ICallback<ChainPermissionResult> callback) {
        Account a = all.get((long) uid);
        ChainPermissionResult r = new ChainPermissionResult();
        r.hasPermission = a != null && a.bound.stream().anyMatch(t -> t != GUEST);
        if (a == null) callback.onFailed(r);
        else callback.onSuccess(r);
    }

    @Override
    public void setMinorLimit(String minorAccessToken, String openId, String limitTime, IMinorsCallback callback) {
        Account a = minor(minorAccessToken, openId, callback);
        if (a == null) return;
        if (TextUtils.isEmpty(limitTime)) {
            callback.onFailed(BAD_INPUT, "empty limit time");
        } else {
            a.minorLimit = limitTime;
            callback.onSuccess(limitTime);
        }
    }

    @Override
    public void getMinorLimit(String minorAccessToken, String openId, IMinorsCallback callback) {
        Account a = minor(minorAccessToken, openId, callback);
        if (a != null && a.minorLimit == null) callback.onFailed(BAD_INPUT, "no minor limit set");
        else if (a != null) callback.onSuccess(a.minorLimit);
    }

    @Override
    public void queryProducts(List<String> goodsIds, IQueryProductsCallback callback) {
        List<RocketGoods> list = goods(goodsIds);
        if (list.isEmpty()) callback.onFailed(BAD_INPUT, NO_IDS);
        else callback.onSuccess(list);
    }

    @Override
    public void registerExtraPayCallback(IPayCallback<RocketPayResult> callback) {
        extraPayCallback = callback;
    }

    @Override
    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        charge(payInfo, callback);
    }

    /** Answers unpaid unless a test sets paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * No store is reached, unlike the real billing service. A signed-in player's request fails
     * with NOT_PAID unless setPaid(true) was called, and a request with no login fails with
     * NOT_LOGGED_IN. The caller's callback and any registered extra callback get the same answer.
     */
    private void charge(RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        RocketPayResult r = new RocketPayResult();
        r.orderId = payInfo.orderId;
        r.goodsId = payInfo.goodsId;
        int code = current == null ? NOT_LOGGED_IN : NOT_PAID;
        String failure = current == null ? NO_LOGIN : paid ? null : "purchase of " + r.goodsId + " was not made";
        Stream.of(callback, extraPayCallback).filter(c -> c != null).forEach(c -> {
            if (failure == null) c.onSuccess(r);
            else c.onFailed(code, failure);
        });
    }

    /**
     * Each asked id comes back as goods holding only that id, whether or not any store sells it,
     * unlike the real query, which answers from the store's catalogue.
     */
    private static List<RocketGoods> goods(List<String> goodsIds) {
        List<RocketGoods> list = new ArrayList<>();
        for (String id : goodsIds) {
            RocketGoods g = new RocketGoods();
            g.goodsId = id;
            list.add(g);
        }
        return list;
    }

    /**
     * The token is a fresh random UUID made on each entry rather than one issued by the account
     * servers, so every login, switch or auto-login here hands out a new token.
     */
    private UserInfoResult enter(Account a) {
        history.remove(a);
        history.add(a);
        a.token = UUID.randomUUID().toString();
        current = a;
        return info(a);
    }

    private static UserInfoResult info(Account a) {
        UserInfoResult r = new UserInfoResult();
        r.userId = a.userId;
        r.token = a.token;
        r.userType = a.userType;
        r.boundTypes = new ArrayList<>(a.bound);
        return r;
    }

    private static SuccessionCodeResult succession(Account a) {
        SuccessionCodeResult r = new SuccessionCodeResult();
        r.code = a.code;
        r.password = a.password;
        r.userId = a.userId;
        return r;
    }

    private AgeGateResult ageGateResult() {
        AgeGateResult r = new AgeGateResult();
        r.ageGateOpen = ageGate;
        r.isAdult = current != null && current.minorLimit == null;
        return r;
    }

    private Account boundTo(int type) {
        return all.values().stream().filter(a -> a.bound.contains(type)).findFirst().orElse(null);
    }

    private Account last() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    private boolean noLogin(IAccountCallback<?> callback) {
        if (current == null) callback.onFailed(NOT_LOGGED_IN, NO_LOGIN);
        return current == null;
    }

    /** The signed-in account if token and open id are its own, else answers onFailed. */
    private Account minor(String token, String openId, IMinorsCallback callback) {
        boolean ok = current != null && current.token.equals(token) && current.openId().equals(openId);
        if (!ok) callback.onFailed(BAD_INPUT, "unknown token or open id");
        return ok ? current : null;
    }
}
