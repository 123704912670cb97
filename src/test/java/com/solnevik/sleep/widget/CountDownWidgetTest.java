package com.solnevik.sleep.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bedtime countdown widget on the phone's home screen, from the account's target (by default
 * 23:00 to 07:00): the time left to bed (kept up to date by its refresh service), the time since bedtime, and a sleep that runs. Each test
 * logs in an account of its own, so no other test's sleep runs.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownWidgetTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void realTime() {
        AppHost.clockReset();
    }

    /** The home of a new account logged in with this number. */
    private static AppHost home(String phone) throws Exception {
        StoreTest.login(phone);
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    @Test
    public void theWidgetCountsDownToBedAndShowsARunningSleep() throws Exception {
        AppHost host = home("13900340001").steps("clock:19:59", "widget");
        assertEquals("距离就寝时间还有 3 : 0", host.widgetTexts().replaceAll(" \\d+$", ""));
        // its refresh button starts the service that updates it every 10 s
        host.steps("widget:#iv_user", "clock:22:30");
        assertTrue(host.widgetTexts(), host.widgetTexts().matches("距离就寝时间还有 0 : (29|30) \\d+"));
        host.steps("#btnStart", "我知道了", "grant:overlay", "确认已开启", "暂不开启", "wait:1");
        assertEquals("睡眠中... 起床后记得回 旅店打卡哦～", host.widgetTexts());
    }

    @Test
    public void pastBedtimeTheWidgetCountsTheTimeSinceIt() throws Exception {
        AppHost host = home("13900340002").steps("clock:23:29", "widget");
        assertEquals("睡眠时间已过去 0 : 29", host.widgetTexts().replaceAll(" \\d+$", ""));
    }
}
