package com.solnevik.sleep.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Account;
import backend.Backend;
import backend.Sleep;
import com.solnevik.sleep.R;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.helpers.SleepHelper;
import com.solnevik.sleep.clock.Phone;
import com.solnevik.sleep.pages.main.MainNew2Activity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import com.solnevik.sleep.widgets.guide.GuideView;
import app.alarm.UserSession;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's plan for today and its entries, each test on an account of its own. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The phone as the tests after these find it: no account logged in, the next start a visitor's. */
    @AfterClass
    public static void loggedOut() {
        KVConfig.clearAll();
        UserSession.INSTANCE.setCurrentUserValue(null);
    }

    private static Account account(String phone) {
        return Backend.INSTANCE.getState().getAccounts().stream().filter(a -> phone.equals(a.getPhone())).findFirst().get();
    }

    /** A kept night of [account] from [start] to [end], with its result. */
    private static void night(Account account, LocalDateTime start, LocalDateTime end, int result) {
        Sleep sleep = new Sleep(Backend.INSTANCE.getState().nextId(), start, start, end, true);
        sleep.setEnd(end);
        sleep.setResult(result);
        account.getSleeps().add(sleep);
    }

    private static AppHost home() throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** The texts a view draws. */
    static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void theHomeShowsTodaysPlanFromTheBackendAndItsEntriesOpenTheirPages() throws Exception {
        StoreTest.login("13900000251");
        Account account = account("13900000251");
        account.getTarget().setStartTime("22:30");
        account.getTarget().setEndTime("06:30");
        account.getTarget().setWeek(List.of()); // no sleep day: every day rests
        LocalDate today = LocalDate.now();
        night(account, today.minusDays(10).atTime(23, 0), today.minusDays(9).atTime(7, 0), 2);
        night(account, today.minusDays(9).atTime(23, 0), today.minusDays(8).atTime(1, 0), 3);
        night(account, today.minusDays(8).atTime(23, 0), today.minusDays(7).atTime(7, 0), 2);
        night(account, today.minusDays(1).atTime(22, 40), today.atTime(6, 50), 2);

        AppHost host = home();
        assertEquals("今天是休息日哦！", text(host, R.id.tvDayType));
        assertEquals("已连续自律2天", text(host, R.id.tvContinuousDays));
        assertEquals("已在梦境旅店自律睡眠3天", text(host, R.id.tvSleepDays));
        // this week's night, from 22:40 to 06:50, spans the chart from 23:00 to 06:00
        List<String> chart = drawnTexts(host.current().findViewById(R.id.weekSleepView));
        assertTrue(chart.toString(), chart.contains("23:00") && chart.contains("06:00"));

        String[][] entries = {
            {"#viewAlarm", "MyAlarmClockActivity"}, {"睡眠目标", "SetTargetNewActivity"}, {"我的", "SettingNewActivity"}, {"#tvLv", "SettingNewActivity"},
            {"旅店", "DreamHostelActivity"}, {"社区", "CommunityGuideActivity"}, {"排行榜", "RankActivity"},
            {"串门", "VisitListActivity"}, {"自律模式", "ModelSettingActivity"}, {"#btnDormitory", "DormitoryBuildingActivity"},
            {"#person_fl[1]", "WhiteNoiseNewActivity"}, {"#person_fl[2]", "NapNewActivity"},
            {"#person_fl[3]", "FlipClockSettingActivity"}, {"#person_fl[4]", "FocusModeActivity"}
        };
        for (String[] entry : entries) {
            host.steps(entry[0]);
            assertEquals(entry[0], entry[1], host.current().getClass().getSimpleName());
            host.back();
            if (!(host.current() instanceof MainNewActivity)) host = home(); // a page whose back does not lead home
        }
    }

    @Test
    public void aVisitorIsWarnedItsDataMayBeLostInPlaceOfItsDays() throws Exception {
        loggedOut();
        AppHost host = new AppHost().launchHome();
        assertEquals("当前未登录账号,数据存在丢失风险", text(host, R.id.tvSleepDays));
    }

    /** The app starts again: the session's user read anew from the phone's store. */
    private static AppHost restart() throws Exception {
        UserSession.INSTANCE.setCurrentUserValue(null);
        return new AppHost().launch();
    }

    @Test
    public void aKeeperPicksTheSceneHomeWhichHoldsAtTheNextStartAndThenTheClassicOne() throws Exception {
        new AppHost().launchHome(); // the consent, given once, lets a start go straight to the home
        Phone.INSTANCE.login("13900000252", true);
        account("13900000252").setLicensed(true); // its registration card done, which a start asks for first
        AppHost host = home().steps("#btnMine", "首页风格", "手绘插画", "#btnSure");
        assertEquals(MainNew2Activity.class, host.current().getClass());
        assertEquals(1, account("13900000252").getIndexStyle());
        host = restart();
        assertEquals(MainNew2Activity.class, host.current().getClass());

        host.steps("#btnMine", "首页风格", "功能列表", "#btnSure");
        assertEquals(MainNewActivity.class, host.current().getClass());
        assertEquals(0, account("13900000252").getIndexStyle());
        assertEquals(MainNewActivity.class, restart().current().getClass());
    }

    @Test
    public void theSceneHomeLeadsAnAccountThatIsNoKeeperToThePassAndKeepsTheClassicOne() throws Exception {
        StoreTest.login("13900000253");
        AppHost host = home().steps("#btnMine", "首页风格", "手绘插画", "#btnSure");
        assertEquals("DonateActivity", host.current().getClass().getSimpleName());
        assertEquals(0, account("13900000253").getIndexStyle());
    }

    /** The home guide's mask over the page, or null. */
    private static View guide(AppHost host) {
        ViewGroup decor = (ViewGroup) host.current().getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) return decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aNewAccountIsGuidedThroughTheHomeOnceAndTheGuideEnds() throws Exception {
        StoreTest.login("13900000254");
        AppHost host = home();
        assertTrue(text(host, R.id.tvWaitTime).matches("(距离就寝时间还有|睡眠时间已过去)\\d+小时\\d\\d分")); // the time to its first bedtime
        assertNotNull(guide(host));
        // the welcome, the target, the start button and the inn, each tapped through
        host.steps("引导:欢迎", "引导:睡眠目标", "引导:开始睡眠", "引导:旅店");
        assertNull(guide(host));
        assertTrue(account("13900000254").getOneGuide());
        // at the next start only the step pointing at the inn is left, until the inn's own guide is done
        host = home();
        assertTrue(host.shows("引导:旅店"));
        assertFalse(host.shows("引导:欢迎"));
    }

    @Test
    public void theHomeOpenedWhileASleepRunsGoesBackToTheSleepingPage() throws Exception {
        StoreTest.login("13900000255");
        LocalDateTime now = LocalDateTime.now();
        account("13900000255").setSleeping(new Sleep(Backend.INSTANCE.getState().nextId(), now, now, now.plusHours(8), true));
        assertEquals("SleepIngActivity", home().current().getClass().getSimpleName());
        SleepHelper.INSTANCE.getSleepModeOn().set(false); // the sleep mode kept in memory ends with this run, as with the phone's process
    }
}
