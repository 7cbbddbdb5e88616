/*
 * Runs the Channel's account, age gate, minors limit, pay and goods calls under Robolectric, each
 * through a Rec that records every callback answer. answer() hands one call a fresh Rec and
 * demands exactly one recorded answer by the time the call returns, so a call that answers late,
 * twice or never fails the test. Failures are kept as "code message" strings, so the asserts
 * compare whole error texts, while successes are kept as the objects the channel passed. The
 * account service comes from the ModuleManager singleton and is shared by every test, so any state
 * set on it has to be put back.
 */
package com.bytedance.ttgame.channel;

import static org.junit.Assert.*;

import android.app.Activity;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.account.impl.AccountService;
import com.bytedance.ttgame.rocketapi.IAccountService;
import com.bytedance.ttgame.rocketapi.account.*;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.*;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountPayTest extends ChannelTestBase {
    /**
     * Built but never set up (get() without setup()); it only serves where a call needs an
     * Activity.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).get();
    /**
     * Cast to the AccountService implementation to reach fetchBsdkUserInfoContext and setPaid;
     * being a singleton, what one test sets here is seen by the next.
     */
    private final AccountService service = (AccountService) ModuleManager.INSTANCE.getService(IAccountService.class);

    /** Keeps each answer: a result or "code message". */
    static class Rec implements IAccountCallback, ISwitchCallback, IPayCallback, IAgeGateCallback, IMinorsCallback, IQueryProductsCallback {
        /**
         * Answers in arrival order; one Rec serves every callback interface because the onSuccess
         * overloads and onFailed all append here.
         */
        final List<Object> got = new ArrayList<>();
        public void onSuccess(Object r) { got.add(r); }
        public void onSuccess(String r) { got.add(r); }
        public void onSuccess(List r) { got.add(r); }
        public void onResult(AgeGateResult r) { got.add(r); }
        /**
         * A failure with code -1 and message "not logged in" is kept as "-1 not logged in", the
         * text loginAndLogout expects.
         */
        public void onFailed(int code, String msg) { got.add(code + " " + msg); }
    }

    /**
     * The cast to T is unchecked, so a failure string returned where a UserInfoResult is expected
     * shows up as a ClassCastException at the caller, not as an assertion failure.
     */
    private static <T> T answer(Consumer<Rec> call) {
        Rec r = new Rec();
        call.accept(r);
        assertEquals(1, r.got.size());
        return (T) r.got.get(0);
    }

    /**
     * Shorthand for calls that answer with a user; a failure answer throws ClassCastException
     * here.
     */
    private static long id(Consumer<Rec> call) {
        return ((UserInfoResult) answer(call)).userId;
    }

    @Before
    public void start() {
        init();
        // The Rec is never read, so every test starts logged out whether this logout succeeds or
        // fails.
        channel.logout(app, new Rec());
    }

    @Test
    public void loginAndLogout() {
        // With no one logged in, createSuccessionCode fails with -1.
        assertEquals("-1 not logged in", answer(r -> channel.createSuccessionCode("", r)));
        UserInfoResult u = answer(r -> channel.login(act, r));
        assertTrue(channel.isLogin());
        // Login puts the token into GameSdkConfig and the user id into the service's context;
        // logout then clears the token.
        assertEquals(u.token, GameSdkConfig.getAccessToken());
        assertEquals(String.valueOf(u.userId), service.fetchBsdkUserInfoContext().getUserId());
        answer(r -> channel.logout(app, r));
        assertNull(GameSdkConfig.getAccessToken());
    }

    @Test
    public void switchBetweenTwoAccounts() {
        // Two logins with different types, 2 and 3, give two accounts; switching by id returns to
        // a, and switchLogin here lands on b.
        UserInfoResult a = answer(r -> channel.loginNoUI(act, 2, r));
        UserInfoResult b = answer(r -> channel.loginNoUI(act, 3, r));
        assertEquals(a.userId, id(r -> channel.switchAccountNoUI(a.userId, r)));
        assertEquals(b.userId, id(r -> channel.switchLogin(act, r)));
        // An id that no login produced fails with -2, and the id is named in the message.
        assertEquals("-2 unknown account 7", answer(r -> channel.switchAccountNoUI(7, r)));
    }

    @Test
    public void bindAndUnbind() {
        UserInfoResult a = answer(r -> channel.loginNoUI(act, 4, r));
        // After a type 4 login, binding type 5 gives boundTypes [4, 5]; binding 5 again fails and
        // names the owning account, and unbinding leaves [4].
        assertEquals(List.of(4, 5), ((UserInfoResult) answer(r -> channel.authBindNoUI(act, 5, r))).boundTypes);
        assertEquals("-2 type 5 is bound to account " + a.userId, answer(r -> channel.authBindNoUI(act, 5, r)));
        assertEquals(List.of(4), ((UserInfoResult) answer(r -> channel.unBindNoUI(act, 5, r))).boundTypes);
    }

    @Test
    public void successionCodeLogsIn() {
        UserInfoResult a = answer(r -> channel.loginNoUI(act, 6, r));
        // The code is made while logged in and used after logout; a wrong password fails with -2,
        // and the right one logs back into the same user id.
        SuccessionCodeResult code = answer(r -> channel.createSuccessionCode("", r));
        answer(r -> channel.logout(app, r));
        SuccessionCodeInfo info = new SuccessionCodeInfo();
        info.code = code.code;
        info.password = "wrong";
        assertEquals("-2 wrong succession code", answer(r -> channel.loginNoUIWithSuccessionCode(act, info, r)));
        info.password = code.password;
        assertEquals(a.userId, id(r -> channel.loginNoUIWithSuccessionCode(act, info, r)));
    }

    @Test
    public void ageGateAndMinorLimit() {
        // With the gate off, ageGate fails with -2 before any login is needed.
        channel.modifyAgeGateStatus(false);
        assertEquals("-2 age gate is off", answer(r -> channel.ageGate(act, r)));
        channel.modifyAgeGateStatus(true);
        assertTrue(channel.queryAgeGateStatus());
        UserInfoResult u = answer(r -> channel.loginNoUI(act, 8, r));
        String openId = channel.getSdkOpenId(app);
        // Both minors calls answer with the limit as a string, so the "60" written is the "60"
        // read back.
        assertEquals("60", answer(r -> channel.setMinorLimit(u.token, openId, "60", r)));
        assertEquals("60", answer(r -> channel.getMinorLimit(u.token, openId, r)));
        assertFalse(((AgeGateResult) answer(r -> channel.ageGate(act, r))).isAdult);
    }

    @Test
    public void payIsUnpaidUnlessSetPaid() {
        Rec extra = new Rec();
        channel.registerExtraPayCallback(extra);
        // Its Rec is never checked; pay only needs someone logged in.
        channel.loginNoUI(act, 9, new Rec());
        RocketPayInfo info = new RocketPayInfo();
        info.goodsId = "gem";
        assertEquals("-3 purchase of gem was not made", answer(r -> channel.pay(act, info, r)));
        assertEquals(List.of("-3 purchase of gem was not made"), extra.got);
        service.setPaid(true);
        RocketPayResult paid = answer(r -> channel.pay(act, info, r));
        // Put back before the assert, so a failing assert cannot leave the shared service paid for
        // later tests.
        service.setPaid(false);
        assertEquals("gem", paid.goodsId);
    }

    @Test
    public void goodsForTheIdsAsked() {
        QueryGoodsParams params = new QueryGoodsParams();
        params.goodsIds = List.of("a", "b");
        Rec r = new Rec();
        // Read through r.got and not answer(), since the goods for two ids come back as more than
        // one answer; index 1 must hold the goods for "b".
        channel.queryGoods(app, params, r);
        assertEquals("b", ((RocketGoods) r.got.get(1)).goodsId);
        // The lambda parameter is c because r is already taken; an empty id list fails with -2.
        assertEquals("c", ((List<RocketGoods>) answer(c -> channel.queryProducts(List.of("c"), c))).get(0).goodsId);
        assertEquals("-2 no goods ids", answer(c -> channel.queryProducts(List.of(), c)));
    }
}
