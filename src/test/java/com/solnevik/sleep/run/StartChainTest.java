/*
 * Tests the app's start screens and two of its pages against the in-process backend. Each test
 * builds an AppHost, then either launches the launcher activity or starts one page by intent. It
 * then taps by text or clicks a view and settles. Each test checks the current activity's class, a
 * view's text or the latest toast. Test b relies on its own login lasting within the test, because
 * its second launch has to skip the consent and login pages.
 */
package com.solnevik.sleep.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.solnevik.sleep.R;
import app.alarm.UserSession;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.pages.community.PublishPostActivity;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.pages.login.VerifyCodeActivity;
import com.solnevik.sleep.pages.main.FakeMainActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.target.SetTargetNewActivity;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start chain from SplashActivity and the target and a post after it, against the backend replacement. In name order: the app's stores outlive a test. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartChainTest {
    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
        // as at a new install: a test before this one may have agreed and logged in
        AppConfig.INSTANCE.setAgreeProtocol(false);
        // Clearing these stores and the user makes SplashActivity start again from the consent
        // page.
        KVConfig.clearAll();
        UserSession.INSTANCE.setCurrentUserValue(null);
    }

    @Test
    public void a_rejectingConsentOpensTheAppWithoutAnAccount() throws Exception {
        AppHost host = new AppHost().launch().tap("不同意");
        // Rejecting consent goes straight to FakeMainActivity and skips the login page.
        assertEquals(FakeMainActivity.class, host.current().getClass());
    }

    @Test
    public void b_agreeAndVisitorLoginReachTheHomeAndARestartGoesStraightThere() throws Exception {
        // Agreeing leads to the login page instead.
        AppHost host = new AppHost().launch().tap("同意并进入");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals(0, ShadowToast.shownToastCount()); // the push and share stand-ins pass the common library's check
        host.tap("跳过");
        // The cartoon dialog appears only for a new visitor, so the step checks the top window's
        // name and the test passes either way.
        if (host.windowName(AppHost.windows().get(0)).equals("CartoonGuideDialog")) host.perform("#icon"); // a new visitor's cartoon
        assertEquals(MainNewActivity.class, host.current().getClass());
        // the day type and the streak come from the target the backend gives
        TextView dayType = host.current().findViewById(R.id.tvDayType);
        // An exact match, including the full-width exclamation mark.
        assertEquals("今天是睡眠日哦！", dayType.getText().toString());

        // A fresh launch in the same test lands on the home page, because the agreement and the
        // visitor session are still stored.
        AppHost again = new AppHost().launch();
        assertEquals(MainNewActivity.class, again.current().getClass());
    }

    @Test
    public void c_phoneLoginWithAWrongCodeIsRefused() throws Exception {
        // Starts the page straight from an intent, skipping the splash chain.
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        ((EditText) host.current().findViewById(R.id.etPhone)).setText("13800000000");
        // Clicked directly rather than touched; settle() then lets the queued work finish before
        // the page is checked.
        host.current().findViewById(R.id.btnGetCode).performClick();
        host.settle();
        assertEquals(VerifyCodeActivity.class, host.current().getClass());
        // Each code box gets a digit different from the first digit of the code the backend
        // issued: a code starting with "1" gets "2" in every box, so the code is always wrong.
        String wrong = backend.Backend.INSTANCE.smsCode("13800000000").startsWith("1") ? "2" : "1";
        ViewGroup boxes = host.current().findViewById(R.id.codeInput);
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(wrong);
        host.settle();
        // The page stays open after the refusal.
        assertEquals(VerifyCodeActivity.class, host.current().getClass());
        // the toast the utility library shows is a view holding the server's message
        assertNotNull(AppHost.find(ShadowToast.getLatestToast().getView(), "验证码错误"));
    }

    @Test
    public void d_theTargetIsSavedWhileTheDaysVouchersLast() throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), SetTargetNewActivity.class));
        TextView vouchers = host.current().findViewById(R.id.tvModifyNum);
        // The string has two spaces after the colon, and the three vouchers come from the backend.
        assertEquals("剩余目标修改券:  3张", vouchers.getText().toString());
        host.current().findViewById(R.id.btnPost).performClick();
        host.settle();
        assertNotNull(AppHost.find(ShadowToast.getLatestToast().getView(), "目标设置完成，要加油完成哦~"));
        // The page was started alone, so once it finishes no activity remains.
        assertNull(host.current()); // the page closed
    }

    @Test
    public void e_aTextPostIsPublished() throws Exception {
        // The "type" extra is passed as the publish page reads it.
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", 1));
        ((EditText) host.current().findViewById(R.id.etPost)).setText("今晚十一点前睡");
        host.current().findViewById(R.id.btnPublish).performClick();
        host.settle();
        assertNotNull(AppHost.find(ShadowToast.getLatestToast().getView(), "发布成功"));
    }
}
