package com.solnevik.sleep.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Account;
import com.solnevik.sleep.R;
import com.solnevik.sleep.clock.Phone;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Missed nights: the home finds the sleep task interrupted, offers the re-record, and the re-recorded night counts in the week chart. */
@RunWith(RobolectricTestRunner.class)
public class RerecordTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void realTime() {
        AppHost.clockReset();
    }

    /** A new account on its home until the second morning after, with no night slept: the interruption dialog is up. */
    private static AppHost missedNights(String phone) throws Exception {
        AppHost host = StoreTest.login(phone);
        if (!(host.current() instanceof MainNewActivity)) host = RewardsTest.home(); // one home, which the check runs on
        return host.steps("clock:06:59", "clock:07:01", "clock:07:01"); // past the second 07:00 ahead, from any time of day
    }

    @Test
    public void aMissedNightReRecordedForTenCoinsCountsInTheWeekChart() throws Exception {
        String phone = "13900000221";
        AppHost host = missedNights(phone);
        assertTrue(host.shows("补录"));
        host.steps("补录", "确定");
        assertTrue(host.newToasts().contains("补录成功"));
        Account account = Phone.INSTANCE.account(phone);
        assertEquals(490, account.getShop().getGold());
        // the night from 23:00 to 07:00 spans the home's chart
        List<String> chart = HomeJobsTest.drawnTexts(RewardsTest.home().current().findViewById(R.id.weekSleepView));
        assertTrue(chart.toString(), chart.contains("23:00") && chart.contains("07:00"));
    }

    @Test
    public void aNightShorterThanFiveHoursIsRefused() throws Exception {
        String phone = "13900000222";
        AppHost host = missedNights(phone).steps("补录", "#view_wake_time", "scroll:#hour_view=1", "#btn_save", "确定");
        assertTrue(host.newToasts().contains("睡眠时长不可低于5小时"));
        assertTrue(Phone.INSTANCE.account(phone).getSleeps().isEmpty());
    }
}
