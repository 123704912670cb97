/*
 * UI tests of the keeper pass page and the zero-cost challenge refund on the web page. Payment
 * goes through PayChannel's current channel: UNPAID keeps the channel found when the class loads,
 * and PAID marks the order paid on the backend before reporting success. A test may swap in PAID
 * or set the auth system property; both are process-wide, so @After restores UNPAID and clears the
 * property.
 */
package com.solnevik.sleep.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.nets.Repo;
import com.solnevik.sleep.pages.award.DonateActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.store.StoreActivity;
import com.solnevik.sleep.pages.web.WebActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import kotlin.Unit;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pay.PayCallback;
import pay.PayChannel;

/** The keeper pass and the zero-cost challenge refund, each test on an account of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {
    /**
     * This is captured when the class loads, before any test replaces the current channel.
     */
    private static final PayChannel UNPAID = PayChannel.Companion.getCurrent();

    /** The payment service, for tests only: the order is paid, and the server is told so. */
    public static final PayChannel PAID = (Activity activity, String order, PayCallback callback) -> {
        // The backend marks the order paid before the callback runs, so anything the callback
        // triggers finds the order already paid.
        backend.Vip.paid(order);
        callback.onSuccess();
    };

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void unpaidAgain() {
        PayChannel.Companion.setCurrent(UNPAID);
        System.clearProperty("sleep.alipay.auth");
    }

    private static AppHost passPage(String phone) throws Exception {
        StoreTest.login(phone);
        // After logging in, the test opens the home and taps the VIP icon, then settles so the
        // pass page has loaded.
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).steps("#ivMainVip").settle();
    }

    @Test
    public void thePassPageShowsItsOffersAndAPurchaseEndsUnpaid() throws Exception {
        AppHost host = passPage("13900000011");
        assertEquals(DonateActivity.class, host.current().getClass());
        assertNotNull(AppHost.find(host.current().getWindow().getDecorView(), "商城八折"));
        // With the default channel, the purchase fails and the account stays a non-keeper.
        host.steps("立即购买");
        assertTrue(host.newToasts().toString().contains("支付失败"));
        assertFalse(UserSession.INSTANCE.getCurrentUser().isVip());
    }

    @Test
    public void theDailyAwardIsRefusedToANonKeeper() throws Exception {
        // Scrolling to position 2, the third item, brings the daily gifts into view; tapping the
        // gold award as a non-keeper is refused.
        AppHost host = passPage("13900000012").steps("scroll:#donateRecycler=2", "金币x100");
        assertTrue(host.newToasts().contains("饲养员才可以领取每日礼包~"));
    }

    @Test
    public void aPaidOrderMakesTheAccountAKeeperWhoTakesTheDailyAward() throws Exception {
        PayChannel.Companion.setCurrent(PAID);
        AppHost host = passPage("13900000013").steps("立即购买");
        // With the PAID channel, the purchase succeeds and the session's user becomes a keeper.
        assertTrue(host.newToasts().contains("感谢饲养员大大的投喂"));
        assertTrue(UserSession.INSTANCE.getCurrentUser().isVip());
        host.steps("scroll:#donateRecycler=2", "金币x100", "back"); // the daily gifts, third on the page
        ImageView vip = host.current().findViewById(R.id.ivMainVip);
        // The home's VIP icon switches to the already-keeper drawable, checked by the resource it
        // was created from.
        assertEquals(R.drawable.icon_vip_already, shadowOf(vip.getDrawable()).getCreatedFromResId());
        host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        // A store opened fresh reads the account's balance after the purchase and the daily award.
        assertEquals("40600", ((TextView) host.current().findViewById(R.id.tvCoinNum)).getText().toString());
    }

    private static AppHost challengePage(String phone) throws Exception {
        StoreTest.login(phone);
        Repo.INSTANCE.getConfig(() -> Unit.INSTANCE); // the server's settings, with the challenge page's address
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).steps("#btnZeroChallenge");
        assertEquals(WebActivity.class, host.current().getClass());
        return host;
    }

    @Test
    public void theChallengeFeeIsRefundedOnceToAnAccountThatJoined() throws Exception {
        PayChannel.Companion.setCurrent(PAID);
        // The property holds the authorisation answer the refund step reads, here with both an
        // auth code and a user id.
        System.setProperty("sleep.alipay.auth", "auth_code=A1&user_id=2088");
        // The steps call the page's bridge to start paying for goods 8001, confirm the payment,
        // then request authorisation.
        AppHost host = challengePage("13900000021").steps("js:startPay:{\"goodsId\":\"8001\"}", "确认支付", "js:callAliAuth");
        assertTrue(host.newToasts().contains("支付成功"));
        // A further authorisation call brings the message that the challenge fee was refunded.
        host.steps("js:callAliAuth");
        assertTrue(host.newToasts().contains("挑战金已经退还"));
    }

    @Test
    public void aRefundIsRefusedWithoutAuthorisationOrAChallenge() throws Exception {
        // With the property unset, the authorisation step finds no auth code.
        AppHost host = challengePage("13900000022").steps("js:callAliAuth");
        assertTrue(host.newToasts().contains("未获取到auth code"));
        // An auth code with no user id gets past the auth-code check, but this account never
        // joined the challenge, so the refund is refused.
        System.setProperty("sleep.alipay.auth", "auth_code=A2");
        host.steps("js:callAliAuth");
        assertTrue(host.newToasts().contains("你还没有参加零元挑战"));
    }
}
