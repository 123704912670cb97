package com.solnevik.sleep.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.clock.Phone;
import com.solnevik.sleep.pages.award.DonateActivity;
import com.solnevik.sleep.pages.focus.FocusModeActivity;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.web.WebActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.sound.ServerKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Focus from the home's fourth tile, for an account logged in by phone: a session's end, titles, leaving a session, strict mode, statistics. */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void forget() {
        UserSession.INSTANCE.logout(); // the app's own logout empties its stores, which outlive a test: the next start asks for consent again
    }

    /**
     * The focus page, after the tile sends the visitor to log in with this phone number; the login
     * page's help fetches the app's settings on the way ("联系我们"), as the statistics button needs.
     */
    private static AppHost focus(String phone, String... steps) throws Exception {
        AppHost host = ServerKt.home();
        host.tap("#person_fl[4]");
        assertEquals(LoginActivity.class, host.current().getClass()); // a visitor logs in first
        host.steps("#ivHelp", "联系我们", "back", "back", "手机号登录");
        if (AppHost.windows().stream().anyMatch(w -> AppHost.find(w, "同意并登录") != null)) host.tap("同意并登录");
        host.steps("#etPhone=" + phone, "#btnGetCode", "#codeInput=sms:" + phone).loggingIn();
        if (host.shows("#icon")) host.steps("#icon", "#btnPost"); // a new account's cartoon and registration card
        host.tap("#person_fl[4]");
        assertEquals(FocusModeActivity.class, host.current().getClass());
        return host.steps(steps);
    }

    private static String shown(int id) {
        return ((TextView) AppHost.windows().get(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aCountdownEndsByItselfAndShowsItsResultAndReward() throws Exception {
        AppHost host = focus("13900000101", "倒计时", "开始专注");
        assertTrue(((TextView) host.current().findViewById(R.id.tvTime)).getText().toString().matches("(10:00|09:5\\d)"));
        host.steps("wait:11");
        for (int i = 0; i < 5 && !host.windowName(AppHost.windows().get(0)).equals("FocusEndDialog"); i++) host.settle(); // the end's request, on a busy machine
        assertEquals("FocusEndDialog", host.windowName(AppHost.windows().get(0)));
        assertEquals("成功", shown(R.id.tvStatus));
        assertEquals("优秀的你已经专注10分钟", shown(R.id.tvTitle));
        assertEquals(View.VISIBLE, AppHost.windows().get(0).findViewById(R.id.recyclerView).getVisibility()); // the coins
    }

    @Test
    public void aTitleIsAddedWithItsIconAndName() throws Exception {
        AppHost host = focus("13900000103", "学习 >", "添加标题", "保存");
        assertTrue(host.newToasts().contains("请选择专注图标"));
        host.steps("选择图标", "确定", "#etContent=读书", "保存");
        assertTrue(host.newToasts().contains("添加成功"));
        assertNotNull(AppHost.find(AppHost.windows().get(0), "读书"));
    }

    @Test
    public void leavingACountUpAsksToGiveUpFirst() throws Exception {
        AppHost host = focus("13900000102", "正计时", "开始专注", "back");
        assertNotNull(AppHost.find(AppHost.windows().get(0), "确定放弃本次专注吗，放弃后不会有奖励"));
        host.steps("取消", "wait:2");
        assertEquals(FocusModeActivity.class, host.current().getClass());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.timeContainer).getVisibility()); // still focusing
        host.steps("back", "确定");
        assertTrue(host.current() == null || host.current().getClass() != FocusModeActivity.class); // given up: the page left
    }

    @Test
    public void strictFocusIsForVipAndTheStatisticsOpenAsAWebPage() throws Exception {
        AppHost host = focus("13900000104", "#ivFocusStat");
        assertEquals(WebActivity.class, host.current().getClass());
        assertTrue(host.current().getIntent().getStringExtra("extra_url").endsWith("/focus_statistics/"));
        host.steps("back", "切换模式", "严格模式", "开始专注");
        assertEquals(DonateActivity.class, host.current().getClass());
    }

    @Test
    public void aKeepersStrictFocusStaysStrictWhenLeft() throws Exception {
        Phone.INSTANCE.login("13900000105", true);
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        host.steps("#person_fl[4]", "grant:overlay", "切换模式", "严格模式", "开始专注", "back");
        assertEquals("UseFocusCardDialog", host.windowName(AppHost.windows().get(0))); // a focus card is offered, where normal mode asks to give up
        host.steps("#btnGiveUp");
    }
}
