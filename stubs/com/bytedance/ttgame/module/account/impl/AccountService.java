// Stand-in for the sign-in and billing service (outside servers) behind IAccountService.
package com.bytedance.ttgame.module.account.impl;

import android.app.Activity;
import android.content.Context;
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
import java.util.List;

public class AccountService implements IAccountService {
    private Context context;
    private UserInfoResult current;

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
        this.context = context.getApplicationContext();
    }

    @Override
    public BsdkUserInfoContext fetchBsdkUserInfoContext() {
        return userInfoContext;
    }

    @Override
    public void initOnHomeActivity(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getSdkOpenId(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public String getAccessToken() {
        return current == null ? null : current.token;
    }

    @Override
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void logout(Context context, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public boolean isLogin() {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void loginNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void createVisitor(Activity activity, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void getHistoryAccount(IAccountCallback<List<ExtraData>> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void deleteHistoryAccount(long gid, IAccountCallback<Boolean> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void switchAccountNoUI(long gid, ISwitchCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public boolean isCanAutoLoginNoUI() {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void autoLoginNoUI(IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void authBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void unBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void createSuccessionCode(String type, IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void changeSuccessionCode(Activity activity, String code, IAccountCallback<SuccessionCodeResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void forceRebindNoUI(Activity activity, int oldType, int newType, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void lastAccountLogin(IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void connectAccount(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void getLatestUserInfo(Activity context, ILoginInfoCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void setupFacebookAutoEnabled(boolean enable) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public boolean queryAgeGateStatus() {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void modifyAgeGateStatus(boolean isAgeGate) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void ageGate(Activity activity, IAgeGateCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void hasOpenFriendChainPermission(int uid, ICallback<ChainPermissionResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void setMinorLimit(String minorAccessToken, String openId, String limitTime, IMinorsCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void getMinorLimit(String minorAccessToken, String openId, IMinorsCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void queryProducts(List<String> goodsIds, IQueryProductsCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void registerExtraPayCallback(IPayCallback<RocketPayResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    @Override
    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        throw new UnsupportedOperationException("not yet");
    }
}
