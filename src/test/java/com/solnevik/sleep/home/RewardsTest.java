package com.solnevik.sleep.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import backend.Account;
import backend.Backend;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.store.StoreTest;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A night's coins: the estimate on the home, the share a late night stores in the dream ball, and the next kept night paying it out once. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void realTime() {
        AppHost.clockReset();
    }

    static AppHost home() throws Exception {
        return new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    private static boolean onScreen(String text) {
        for (View root : AppHost.windows()) {
            if (AppHost.find(root, text) != null) return true;
        }
        return false;
    }

    private static long gold(String phone) {
        for (Account a : Backend.INSTANCE.getState().getAccounts()) {
            if (phone.equals(a.getPhone())) return a.getShop().getGold();
        }
        throw new AssertionError(phone);
    }

    /** A night from the home's start button to waking at 06:40, past the advice and permission asked the first time. */
    private static AppHost sleep(AppHost host) throws Exception {
        host.perform("#btnStart");
        for (String step : new String[] {"我知道了", "grant:overlay", "确认已开启", "暂不开启"}) {
            if (host.shows(step.startsWith("grant:") ? "确认已开启" : step)) host.perform(step);
        }
        return host.steps("clock:06:40", "起床");
    }

    @Test
    public void aLateNightStoresHalfItsCoinsInTheDreamBallAndTheNextNightInTimeTakesThemOnce() throws Exception {
        String phone = "13900000256";
        StoreTest.login(phone);
        long before = gold(phone);
        // 23:30, half an hour past the 23:00 bedtime: 18 coins (the 7.5 of the 8 hours left), 9 of them for the dream ball
        AppHost host = home().steps("clock:23:30", "#ivRewardBox");
        assertTrue(host.report("#ivRewardBox"), onScreen("+9"));
        sleep(host.steps("back"));
        assertEquals(before + 9, gold(phone));

        host = home().steps("#btnBox", "梦境球");
        assertTrue(onScreen("9") && onScreen("9/10"));
        host.steps("back", "clock:22:30", "#ivRewardBox");
        assertTrue(host.report("#ivRewardBox"), onScreen("+20") && onScreen("+9"));
        sleep(host.steps("back"));
        assertEquals(before + 9 + 20 + 9, gold(phone));

        // the ball is empty: the night after earns its own 20 and nothing more
        home().steps("#btnBox", "梦境球");
        assertFalse(onScreen("9/10"));
        host = home().steps("clock:22:30", "#ivRewardBox");
        assertTrue(host.report("#ivRewardBox"), onScreen("+20"));
        assertFalse(onScreen("+9"));
        host.steps("back"); // the pop-up closed: left open, its keyboard watch outlives the test
    }
}
