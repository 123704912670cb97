package com.solnevik.sleep.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.resp.User;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.login.PhoneLoginActivity;
import com.solnevik.sleep.pages.login.VerifyCodeActivity;
import com.solnevik.sleep.pages.login.checkin.CheckInActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.setting.AccountInfoActivity;
import com.solnevik.sleep.run.AppHost;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account jobs through the app's pages against the backend replacement: logins,
 * the area code, the data merge, the cartoon and registration card, the account page with its
 * bindings, logging out and deleting the account. Each test works on accounts of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's phone: the account page's rows all in view
public class AccountJobsTest {
    private static int numbers;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The phone as after a new install, before and after each test: no one logged in (the app's own logout), no sign-in profile. */
    @Before
    @After
    public void freshInstall() {
        UserSession.INSTANCE.logout();
        System.clearProperty("sleep.signin.profile");
    }

    /** A mainland number of this test's own. */
    private static String newPhone() {
        return String.format("1391234%04d", ++numbers);
    }

    private static AppHost loginPage() throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Logs in with a new phone number from the login page; the new account's cartoon is left open. */
    private static AppHost phoneLogin(String phone) throws Exception {
        return loginPage().steps("手机号登录", "同意并登录", "#etPhone=" + phone, "获取验证码", "#codeInput=sms:" + phone);
    }

    /** A new phone account through the cartoon (skipped) and the registration card, on the home. */
    private static AppHost newAccount(String phone) throws Exception {
        return phoneLogin(phone).steps("#icon", "#btnPost");
    }

    /** The visitor's login, its cartoon skipped where it shows (the visitor of this JVM may have done its guides). */
    private static AppHost visitorLogin() throws Exception {
        AppHost host = loginPage().perform("跳过");
        if (host.windowName(AppHost.windows().get(0)).equals("CartoonGuideDialog")) host.perform("#icon");
        return host;
    }

    private static boolean shows(AppHost host, String text) {
        for (View root : AppHost.windows()) {
            if (AppHost.find(root, text) != null) return true;
        }
        return false;
    }

    private static User user() {
        return UserSession.INSTANCE.getCurrentUser();
    }

    /** A call to the backend as another client would make it: POST with a JSON body, the envelope back. */
    private static JSONObject call(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sleep.base.url") + "api/Main/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A night's successful sleep on this account, from 23:00 to 07:00. */
    private static void sleepANight(String token) throws Exception {
        assertEquals(200, call("StartSleepNew", token, "{\"time\":\"2026-03-02 23:00:00\"}").getInt("status"));
        assertEquals(200, call("StopSleepNew", token, "{\"time\":\"2026-03-03 07:00:00\"}").getInt("status"));
    }

    // WeChat and QQ sign-ins (the visitor's login is StartChainTest's)

    @Test
    public void aWeChatSignInMakesANewAccountWithItsProfileThatFillsTheRegistrationCard() throws Exception {
        System.setProperty("sleep.signin.profile", "openid=wx-new&unionid=wx-new-u&name=阿青&gender=女");
        AppHost host = loginPage().steps("微信登录", "同意并登录");
        assertEquals("CartoonGuideDialog", host.windowName(AppHost.windows().get(0)));
        host.perform("#icon");
        assertEquals(CheckInActivity.class, host.current().getClass());
        assertEquals("阿青", ((TextView) host.current().findViewById(R.id.tvNickname)).getText().toString());
        assertTrue(user().isWxOpenId());
        assertEquals(Integer.valueOf(2), user().getSex());
    }

    @Test
    public void aSecondQqSignInFindsTheSameAccountAndGoesHome() throws Exception {
        System.setProperty("sleep.signin.profile", "openid=qq-again&name=QQ友");
        newSignIn("QQ登录");
        String id = user().getId();
        // the cartoon again (its guide is not done yet), then the home: the card is filled
        AppHost again = loginPage().steps("QQ登录", "同意并登录", "#icon");
        assertEquals(MainNewActivity.class, again.current().getClass());
        assertEquals(id, user().getId());
        assertTrue(user().isQqOpenId());
    }

    /** A sign-in of a new WeChat or QQ account, through its cartoon and registration card. */
    private static AppHost newSignIn(String button) throws Exception {
        return loginPage().steps(button, "同意并登录", "#icon", "#btnPost");
    }

    @Test
    public void aSignInWithoutAProfileFails() throws Exception {
        AppHost host = loginPage().steps("微信登录", "同意并登录");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("获取授权失败"));
        assertNull(user());
    }

    // the area code

    @Test
    public void aPhoneLoginWithTheKoreanAreaCode() throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        host.steps("#viewAreaCode", "韩国");
        assertEquals("82", ((TextView) host.current().findViewById(R.id.tvAreaCode)).getText().toString());
        host.steps("#etPhone=1012345678", "获取验证码");
        assertEquals(VerifyCodeActivity.class, host.current().getClass());
        host.perform("#codeInput=sms:1012345678");
        assertEquals("1012345678", user().getPhone());
    }

    @Test
    public void aNumberNotOfItsAreaIsRefused() throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        host.steps("#etPhone=2345", "获取验证码");
        assertEquals(PhoneLoginActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("手机号格式错误"));
    }

    // the data merge

    @Test
    public void theLocalDataChosenInTheMigrateDialogIsTheAccountsAfterTheSignIn() throws Exception {
        System.setProperty("sleep.signin.profile", "openid=wx-conflict&name=冲突");
        newSignIn("微信登录");
        String account = user().getId();
        call("UpdateSleepTarget", user().getToken(), "{\"startTime\":\"22:00\",\"endTime\":\"06:00\",\"week\":[1,2,3,4,5,6,7]}");
        // the visitor of this device has a night of its own
        visitorLogin();
        assertTrue(user().isVisitorsLogin());
        sleepANight(user().getToken());

        AppHost host = loginPage().steps("微信登录", "同意并登录");
        assertTrue(shows(host, "账号数据") && shows(host, "本地数据"));
        host.steps("本地数据", "确定", "确定");
        assertTrue(host.newToasts().contains("迁移成功"));
        assertEquals(account, user().getId());
        host.perform("#icon"); // the account's cartoon, then its home with the visitor's night
        assertEquals("已连续自律1天", ((TextView) host.current().findViewById(R.id.tvContinuousDays)).getText().toString());
        JSONObject target = call("GetSleepTarget", user().getToken(), "{}").getJSONObject("data");
        assertEquals(1, target.getInt("sleepDays"));
        assertEquals("23:00", target.getString("startTime")); // the visitor's target came with its night
    }

    @Test
    public void aVisitorSigningInWithANewWeChatBecomesThatAccount() throws Exception {
        visitorLogin();
        String visitor = user().getId();
        sleepANight(user().getToken());
        System.setProperty("sleep.signin.profile", "openid=wx-from-visitor&name=旅人");
        AppHost host = loginPage().steps("微信登录", "同意并登录", "#icon");
        assertEquals(CheckInActivity.class, host.current().getClass());
        assertEquals(visitor, user().getId());
        assertFalse(user().isVisitorsLogin());
        assertEquals(1, call("GetSleepTarget", user().getToken(), "{}").getJSONObject("data").getInt("sleepDays"));
    }

    // the cartoon and the registration card

    @Test
    public void aNewAccountWatchesTheCartoonAndFillsItsRegistrationCard() throws Exception {
        String inviter = newAccountId();
        AppHost host = phoneLogin(newPhone()).steps("#svga", "#svga", "#svga");
        assertEquals(CheckInActivity.class, host.current().getClass());
        host.steps("#viewAvatar", "pick:me.png", "#viewName", "#nickName=小林", "#btnRight", "#viewBoy", "高中",
                "#viewInviteCode", "#editText=" + inviter, "#btnRight");
        assertEquals("小林", ((TextView) host.current().findViewById(R.id.tvNickname)).getText().toString());
        String avatar = user().getHeadimgurl();
        assertTrue(avatar, avatar.endsWith(".png"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertEquals(0x89, in.read()); // the PNG picked, as the backend keeps it
        }
        host.perform("#btnPost");
        assertEquals(MainNewActivity.class, host.current().getClass());
        JSONObject data = call("GetUser", user().getToken(), "{}").getJSONObject("data");
        assertEquals("小林", data.getString("nickName"));
        assertEquals(1, data.getInt("sex"));
        assertEquals(3, data.getInt("lifeStage"));
        assertTrue(data.getBoolean("zeroGuide"));
    }

    private static String newAccountId() throws Exception {
        newAccount(newPhone());
        return user().getId();
    }

    @Test
    public void anEmptyNicknameIsNotTaken() throws Exception {
        AppHost host = phoneLogin(newPhone()).steps("#icon", "#viewName", "#nickName=  ", "#btnRight");
        assertTrue(shows(host, "保存")); // the dialog stays open
        assertTrue(user().getNickName().startsWith("睡眠者"));
    }

    @Test
    public void anInviteCodeOfNoAccountIsRefused() throws Exception {
        AppHost host = phoneLogin(newPhone()).steps("#icon", "#viewInviteCode", "#editText=no-such", "#btnRight", "#btnPost");
        assertEquals(CheckInActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("邀请码无效"));
    }

    // the account page and its bindings

    @Test
    public void theProfileIsEditedAndAPhoneAndWeChatBoundOnTheAccountPage() throws Exception {
        System.setProperty("sleep.signin.profile", "openid=qq-edit&name=编辑者");
        AppHost host = newSignIn("QQ登录").steps("#btnMine", "账户信息");
        assertEquals(AccountInfoActivity.class, host.current().getClass());
        host.steps("昵称", "#nickName=小周", "保存", "性别", "女", "确定", "生命阶段", "大学", "确定");
        assertTrue(shows(host, "小周") && shows(host, "女") && shows(host, "大学"));
        String phone = newPhone();
        host.steps("绑定手机号", "#etPhone=" + phone, "获取验证码", "#codeInput=sms:" + phone);
        assertEquals(AccountInfoActivity.class, host.current().getClass());
        System.setProperty("sleep.signin.profile", "openid=wx-edit&name=编辑者");
        host.perform("绑定微信");
        assertTrue(host.newToasts().contains("绑定成功"));
        JSONObject data = call("GetUser", user().getToken(), "{}").getJSONObject("data");
        assertEquals(phone, data.getString("phone"));
        assertTrue(data.getBoolean("isWxOpenId") && data.getBoolean("isQqOpenId"));
        assertEquals("小周", data.getString("nickName"));
        assertEquals(2, data.getInt("sex"));
        assertEquals(4, data.getInt("lifeStage"));
        // the home shows the new name from GetUser
        host.steps("back", "back");
        assertEquals(MainNewActivity.class, host.current().getClass());
        assertEquals("小周", ((TextView) host.current().findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void theLastSignInIsNotUnbound() throws Exception {
        String phone = newPhone();
        AppHost host = newAccount(phone).steps("#btnMine", "账户信息", "绑定手机号", "确定");
        assertTrue(host.newToasts().contains("至少保留一种登录方式"));
        assertEquals(phone, call("GetUser", user().getToken(), "{}").getJSONObject("data").getString("phone"));
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() throws Exception {
        String taken = newPhone();
        newAccount(taken);
        System.setProperty("sleep.signin.profile", "openid=wx-taken&name=后来者");
        AppHost host = newSignIn("微信登录").steps("#btnMine", "账户信息", "绑定手机号", "#etPhone=" + taken, "获取验证码",
                "#codeInput=sms:" + taken);
        assertEquals(VerifyCodeActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("该手机号已绑定其他账号"));
    }

    // logging out and deleting the account

    @Test
    public void loggingOutEndsTheAccountsToken() throws Exception {
        AppHost host = newAccount(newPhone());
        String token = user().getToken();
        host.steps("#btnMine", "关于我们", "退出登录", "确定");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertNull(user());
        assertEquals(-1, call("GetUser", token, "{}").getInt("status"));
    }

    @Test
    public void aDeletedAccountIsGoneAndItsNumberMakesANewOne() throws Exception {
        String phone = newPhone();
        AppHost host = newAccount(phone);
        String id = user().getId();
        String token = user().getToken();
        host.steps("#btnMine", "关于我们", "注销账号", "申请注销", "确定注销");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals(-1, call("GetUser", token, "{}").getInt("status"));
        phoneLogin(phone).perform("#icon");
        assertNotEquals(id, user().getId());
    }
}
