/*
 * UI tests of the store, dress-up and avatar frame pages. Each test logs in its own phone number,
 * so every account starts with fresh balances. login drives the phone login and verify-code pages,
 * using the code the backend replacement issued for that number. Later pages are opened directly
 * by intent and rely on the session that login left behind.
 */
package com.solnevik.sleep.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.solnevik.sleep.R;
import app.alarm.UserSession;
import com.solnevik.sleep.pages.dressup.DressUpActivity;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.pages.login.VerifyCodeActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.mine.AvatarBorderActivity;
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity;
import com.solnevik.sleep.pages.store.StoreActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.widgets.SVGAvatarView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store, dress-up and avatar frames, each test on an account of its own (500 gold, 20 cat paws to start). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Logs this number in through the app's phone login, with the code the SMS would carry. */
    public static AppHost login(String phone) throws Exception {
        // The login starts at the phone login activity itself rather than at the home.
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        host.steps("#etPhone=" + phone, "#btnGetCode");
        for (int i = 0; i < 5 && !(host.current() instanceof VerifyCodeActivity); i++) host.settle(); // the first request of a run is slow
        // The code is read from the backend replacement for this phone, in place of an SMS.
        String code = backend.Backend.INSTANCE.smsCode(phone);
        ViewGroup boxes = host.current().findViewById(R.id.codeInput);
        // The code is spread one character per box: the i-th character goes into the i-th child,
        // so the code must have at least as many characters as there are boxes.
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        return host.settle().loggingIn();
    }

    /**
     * Opens a page directly by intent, skipping the navigation that would lead to it.
     */
    private static AppHost open(Class<?> page) throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), page));
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void goodsAreBoughtWithGoldAndCatPawsFromTheStoreTheMyPageOpens() throws Exception {
        login("13900000001");
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class))
                .steps("#btnMine", "#goldTextView", "去商城购买");
        assertEquals(StoreActivity.class, host.current().getClass());
        assertEquals("500", text(host, R.id.tvCoinNum));
        host.steps("小蛋糕", "结账");
        assertTrue(host.newToasts().contains("购买成功"));
        // The cake costs 20 gold: the balance goes from 500 to 480.
        assertEquals("480", text(host, R.id.tvCoinNum));
        host.steps("猫薄荷", "结账");
        // The catnip costs 2 cat paws: the balance goes from 20 to 18.
        assertEquals("18", text(host, R.id.tvCatCoinNum));
        // After the purchase, the page must show the text "2 (1/99)" somewhere under its decor
        // view.
        assertNotNull(AppHost.find(host.current().getWindow().getDecorView(), "2 (1/99)"));
    }

    @Test
    public void tooFewCoinsAndASecondOfAOneOnlyGoodAreRefused() throws Exception {
        login("13900000002");
        AppHost host = open(StoreActivity.class).steps("床铺", "豪华大床", "结账");
        // The bed costs more than the 500 gold, so the refusal dialog is the first listed window.
        assertNotNull(AppHost.find(AppHost.windows().get(0), "你的金币不够了！"));
        // The steps close the dialog, buy the small bed, then select it again, and that second
        // selection is refused.
        host.steps("知道了", "小木床", "结账", "小木床");
        assertTrue(host.newToasts().contains("您已拥有该物品，无法再次购买~"));
        // The balance shows a single charge: 500 − 380 = 120, so the refused second purchase cost
        // nothing.
        assertEquals("380", text(host, R.id.tvCoinNum));
    }

    @Test
    public void aMoneyPurchaseEndsUnpaid() throws Exception {
        login("13900000003");
        AppHost host = open(StoreActivity.class).steps("礼包", "金币礼包", "确认支付");
        // The paid gift pack goes to payment, which fails with the default channel. The toasts are
        // matched as one string, so the message may sit within a longer toast. The gold stays at
        // 500.
        assertTrue(host.newToasts().toString().contains("支付失败"));
        assertEquals("500", text(host, R.id.tvCoinNum));
    }

    @Test
    public void clothesAreBoughtAndWornThroughTheCashierDesk() throws Exception {
        login("13900000004");
        // Choosing the hat and saving leads to the cashier desk, where checking out also saves the
        // outfit.
        AppHost host = open(DressUpActivity.class).steps("草帽", "#btnSave", "结账并保存");
        assertTrue(host.newToasts().contains("保存成功"));
        // The hat costs 60 gold: the balance goes from 500 to 440.
        assertEquals("440", text(host, R.id.goldTextView));
        View hat = AppHost.find(host.current().findViewById(R.id.recyclerView), "草帽");
        // The owned badge is looked up in the hat's own row, the parent of the view that shows its
        // name.
        assertEquals(View.VISIBLE, ((View) hat.getParent()).findViewById(R.id.tvOwned).getVisibility());
    }

    @Test
    public void aKeepersPieceIsRefusedToOthers() throws Exception {
        login("13900000005");
        AppHost host = open(DressUpActivity.class).steps("皇冠", "#btnSave", "结账并保存");
        // The keeper-only crown is refused at checkout, and the cat paws stay at 20.
        assertTrue(host.newToasts().contains("饲养员专属装扮"));
        assertEquals("20", text(host, R.id.catPawTextView));
    }

    @Test
    public void anAvatarFrameIsWornAndTheHomeShowsIt() throws Exception {
        login("13900000006");
        AppHost host = open(PersonalDetailsActivity.class).steps("设置头像挂件");
        assertEquals(AvatarBorderActivity.class, host.current().getClass());
        host.steps("新人头像框", "立即装扮");
        View frame = AppHost.find(host.current().getWindow().getDecorView(), "新人头像框");
        assertEquals(View.VISIBLE, ((View) frame.getParent()).findViewById(R.id.tvInUse).getVisibility());
        // Wearing the frame updates the session's user, and a home started fresh afterwards draws
        // the same frame on its avatar.
        assertEquals("frame_new.png", UserSession.INSTANCE.getCurrentUser().getPictureFrame());
        host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        assertEquals("frame_new.png", ((SVGAvatarView) host.current().findViewById(R.id.avatarView)).getBorderUrl());
    }
}
