package com.solnevik.sleep.nap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.nap.NapIngActivity;
import com.solnevik.sleep.pages.nap.NapNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.sound.ServerKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Naps from the home's nap tile: a timed nap counted down, woken by the alarm, ended and rated. */
@RunWith(RobolectricTestRunner.class)
public class NapTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void forget() {
        UserSession.INSTANCE.logout(); // the app's own logout empties its stores, which outlive a test: the next start asks for consent again
    }

    /** The home's second tile, the nap. */
    private static AppHost napPage(String... steps) throws Exception {
        AppHost host = ServerKt.home().steps("#person_fl[2]");
        assertEquals(NapNewActivity.class, host.current().getClass());
        return host.steps(steps);
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aTimedNapCountsDownRingsAndIsRatedWhenEnded() throws Exception {
        AppHost host = napPage("grant:overlay", "grant:battery", "开始小憩");
        assertEquals(NapIngActivity.class, host.current().getClass());
        assertTrue(text(host, R.id.tvDuration).startsWith("09:")); // ten minutes, counting down
        host.steps("#btnBackground", "scroll:#recyclerView=1", "#btnBottom"); // the first video, 星空, plays behind the nap
        assertTrue(host.playing().toString(), host.playing().stream().anyMatch(media -> media.endsWith("stars.mp4")));
        host.steps("wait:11"); // the ring comes at the tenth minute's end; the nap is ended a minute on
        assertEquals("10:00", ((TextView) ring().getRootView().findViewById(R.id.tv_time)).getText().toString());

        host.steps("swipe:#lv_a", "提交"); // the alarm swiped away ends the nap; no rating chosen yet
        View dialog = endDialog(host); // refused: still open
        assertEquals(null, ring()); // the ticking its exit resumed rings no more once the nap is ended
        assertEquals(NapIngActivity.class, host.current().getClass());
        // ended in its eleventh minute (the wait's first minute may be short): rounded to 10 or 11 minutes
        assertTrue(((TextView) dialog.findViewById(R.id.tvDuration)).getText().toString().matches("1[01]分钟"));
        host.steps("睡得好", "提交", "wait:2");
        assertEquals(NapNewActivity.class, host.current().getClass()); // rated: the dialog closed
        assertEquals(null, ring());
    }

    /** The alarm overlay's text, on whichever window shows it, or null. */
    private static View ring() {
        return AppHost.windows().stream().map(w -> AppHost.find(w, "本次小憩时长")).filter(v -> v != null).findFirst().orElse(null);
    }

    /** The end dialog's window, the top one. */
    private static View endDialog(AppHost host) {
        View w = AppHost.windows().get(0);
        assertEquals("NapEndDialog", host.windowName(w));
        return w;
    }

    @Test
    public void withoutThePermissionsNoNapStartsAndAFreeNapIsForVip() throws Exception {
        AppHost host = napPage("开始小憩");
        assertEquals(NapNewActivity.class, host.current().getClass());
        assertEquals("AlarmClockPermissionDialog", host.windowName(AppHost.windows().get(0)));
        host.steps("back", "自由", "开始自由小憩");
        assertEquals(LoginActivity.class, host.current().getClass()); // the VIP page sends a visitor to log in
    }
}
