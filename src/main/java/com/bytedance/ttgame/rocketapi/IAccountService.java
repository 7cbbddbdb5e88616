/*
 * Declares the account module's operations: login, switching and binding, succession codes, age
 * gate, minors limits, goods and payment. Almost every call answers later through a callback with
 * onSuccess and onFailed(code, message). A few, such as isLogin, getAccessToken and getSdkOpenId,
 * return their answer at once. As an IService it is looked up through ModuleManager, as
 * GameSdkConfig.getAccessToken does, and that caller turns a missing service into a null token.
 */
package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IService;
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

public interface IAccountService extends IService {

    void init(Context context);

    /**
     * Gives the user id and the user type, both as strings, in the same type that
     * WebViewService.bsdkUserInfo holds.
     */
    BsdkUserInfoContext fetchBsdkUserInfoContext();

    void initOnHomeActivity(Context context);

    String getSdkOpenId(Context context);

    /**
     * Looks up the open id for a given user id and answers through QuerySdkOpenIdCallback, whereas
     * getSdkOpenId returns one directly from a Context.
     */
    void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback);

    // Token of the logged-in account.
    String getAccessToken();

    void login(Activity activity, IAccountCallback<UserInfoResult> callback);

    void logout(Context context, IAccountCallback<UserInfoResult> callback);

    int bindUser(Activity activity, IAccountCallback<UserInfoResult> callback);

    boolean isLogin();

    /**
     * ISwitchCallback has the same shape as IAccountCallback but is a separate type, so a listener
     * used for both must implement both.
     */
    void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> callback);

    /**
     * RocketPayInfo and RocketPayResult both carry a goods id and an order id.
     */
    void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback);

    void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback);

    void loginNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback);

    void createVisitor(Activity activity, IAccountCallback<UserInfoResult> callback);

    /**
     * Each entry is an ExtraData holding a long user id and an int user type.
     */
    void getHistoryAccount(IAccountCallback<List<ExtraData>> callback);

    void deleteHistoryAccount(long gid, IAccountCallback<Boolean> callback);

    void switchAccountNoUI(long gid, ISwitchCallback<UserInfoResult> callback);

    boolean isCanAutoLoginNoUI();

    void autoLoginNoUI(IAccountCallback<UserInfoResult> callback);

    void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> callback);

    void authBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback);

    void unBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback);

    /**
     * The type here is a String, while the login and bind calls take an int type.
     */
    void createSuccessionCode(String type, IAccountCallback<SuccessionCodeResult> callback);

    /**
     * Takes the code and password in a SuccessionCodeInfo; SuccessionCodeResult returns the same
     * pair plus a user id.
     */
    void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> callback);

    void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback);

    void changeSuccessionCode(Activity activity, String code, IAccountCallback<SuccessionCodeResult> callback);

    void forceRebindNoUI(Activity activity, int oldType, int newType, IAccountCallback<UserInfoResult> callback);

    void lastAccountLogin(IAccountCallback<UserInfoResult> callback);

    void connectAccount(Activity activity, int type, IAccountCallback<UserInfoResult> callback);

    void getLatestUserInfo(Activity context, ILoginInfoCallback callback);

    void setupFacebookAutoEnabled(boolean enable);

    void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback);

    boolean queryAgeGateStatus();

    void modifyAgeGateStatus(boolean isAgeGate);

    /**
     * judgeAgeGate and ageGate both yield an AgeGateResult, but through different callbacks:
     * IAccountCallback.onSuccess here and IAgeGateCallback.onResult there.
     */
    void judgeAgeGate(IAccountCallback<AgeGateResult> callback);

    void ageGate(Activity activity, IAgeGateCallback callback);

    void hasOpenFriendChainPermission(int uid, ICallback<ChainPermissionResult> callback);

    /**
     * The limit time travels as a String both ways: it is passed in here and handed back by
     * IMinorsCallback.onSuccess.
     */
    void setMinorLimit(String minorAccessToken, String openId, String limitTime, IMinorsCallback callback);

    void getMinorLimit(String minorAccessToken, String openId, IMinorsCallback callback);

    /**
     * Takes the ids directly and answers with a list, whereas queryGoods takes them inside
     * QueryGoodsParams and its callback is typed to a single RocketGoods.
     */
    void queryProducts(List<String> goodsIds, IQueryProductsCallback callback);

    void registerExtraPayCallback(IPayCallback<RocketPayResult> callback);

    void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback);
}
