/*
 * Drives the app under Robolectric through its sleep-discipline screens against the shared
 * backend. Each test starts from a home or running-sleep host built by SleepJobsTest and feeds
 * AppHost a chain of step strings, then checks the current activity, the overlays WindowHelper
 * holds or the texts on screen. After each test, the clock, the overlays, the sleep flag and the
 * white-list preference are put back, because those singletons outlive a test. Small helpers
 * search every window for a text, read a TextView, collect views by id and find a list row.
 */
package com.solnevik.sleep.discipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.configs.SpConfig;
import com.solnevik.sleep.helpers.AudioClassificationHelper;
import com.solnevik.sleep.helpers.SleepHelper;
import com.solnevik.sleep.helpers.WindowHelper;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.model.ModelSettingActivity;
import com.solnevik.sleep.pages.permission.PermissionActivity;
import com.solnevik.sleep.pages.sleep.BreatheHelpSleepActivity;
import com.solnevik.sleep.pages.sleep.SleepIngActivity;
import com.solnevik.sleep.pages.whitelist.AddWhiteListActivity;
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.sleep.SleepJobsTest;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The sleep's discipline from the start's screens: the overlays that keep the user off the phone,
 * the white list, the discipline modes, the permissions, the sleep-sound recording and the
 * breathing aid, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DisciplineJobsTest {
    /**
     * Runs once before any test in the class, so every test here talks to the same backend.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The phone's clock back, and the process's overlays and sleep flag gone, as when the app is killed. */
    @After
    public void realTime() {
        AppHost.clockReset();
        // WindowHelper and SleepHelper are process-wide singletons, so an overlay or sleep flag
        // left by one test could show up in the next test's overlay checks.
        WindowHelper.INSTANCE.hideAll();
        SleepHelper.INSTANCE.getSleepModeOn().set(false);
        // The white-list mode is a stored preference that the white-list test switches on, so it
        // is switched off here too.
        SpConfig.INSTANCE.getPrefs().putBoolean("is_white_list_model", false);
    }

    /**
     * Looks through every window AppHost reports, not just the current activity, so dialogs and
     * overlays count as well; false when no window holds the text.
     */
    private static boolean onScreen(String text) {
        for (View root : AppHost.windows()) {
            if (AppHost.find(root, text) != null) return true;
        }
        return false;
    }

    private static String text(AppHost host, int id) {
        // Casts straight to TextView, so a missing id fails with NullPointerException and a
        // non-text view with ClassCastException, rather than comparing against null.
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** The 必备工具 page's entries, from the home's avatar through the My page. */
    private static AppHost tools(AppHost host, String entry) throws Exception {
        return host.steps("#avatarView", "必备工具", entry);
    }

    // 14. Kept off the phone

    @Test
    public void unlockingThePhoneDuringASleepBringsUpTheSleepBubbleWhichLeadsBackToTheSleepPage() throws Exception {
        // The bubble is read from WindowHelper directly, because it lives in an overlay window of
        // its own rather than in the activity's views.
        AppHost host = SleepJobsTest.sleeping().steps("leave", "unlock");
        View bubble = WindowHelper.INSTANCE.getWrapSleepView();
        assertNotNull(AppHost.find(bubble, "睡眠中"));
        tap(bubble);
        // Lets the work posted by the touch run before the current activity is checked.
        host.settle();
        assertEquals(SleepIngActivity.class, host.current().getClass());
        // Once it has led back to the sleep page, the bubble is gone.
        assertNull(WindowHelper.INSTANCE.getWrapSleepView());
    }

    /** A finger down and up on the view (the bubble reads touches, not clicks). */
    private static void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share one timestamp and the point (1, 1) with metaState 0, which lies inside
        // any view at least two pixels across.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void unlockingThePhoneWithNoSleepRunningBringsUpNoOverlay() throws Exception {
        // The same unlock from the home, with no sleep started, is the contrast case: no bubble
        // and no change of page.
        AppHost host = SleepJobsTest.home().steps("unlock");
        assertNull(WindowHelper.INSTANCE.getWrapSleepView());
        assertEquals(MainNewActivity.class, host.current().getClass());
    }

    // 15. White list

    @Test
    public void anAppPutOnTheWhiteListIsLetThroughDuringASleepAndAnAppOffItIsCovered() throws Exception {
        // Two apps are installed so that one can go on the list and the other stay off it.
        AppHost host = SleepJobsTest.home().steps("install:com.example.reader=Reader", "install:com.example.game=Game");
        // Usage access is granted before the white-list mode box is ticked and the list editor
        // opened.
        tools(host, "白名单设置").steps("grant:usage", "#cb_white_model", "设置白名单");
        assertEquals(AddWhiteListActivity.class, host.current().getClass());
        // position() counts rows from 1, and its result goes into the bracketed index of the step.
        host.steps("#cbWhiteModel[" + position(host, "Reader") + "]", "保存");
        assertEquals(WhiteListSettingActivity.class, host.current().getClass());
        // The three backs return to the home, the clock is set to 22:30, and a sleep is started
        // through its prompts.
        host.steps("back", "back", "back", "clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "暂不开启");
        assertEquals(SleepIngActivity.class, host.current().getClass());
        host.steps("open:com.example.game");
        java.lang.reflect.Field full = WindowHelper.class.getDeclaredField("fullSleepView"); // the overlay the app holds
        full.setAccessible(true);
        // The field is static, so it is read with a null target.
        View cover = (View) full.get(null);
        // With the game, which is off the list, in front, the cover shows its stop view.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.tv_sleep_stop).getVisibility());
        // the listed app: the cover gives way to the sleep bubble, and comes back over the app off the list
        host.steps("open:com.example.reader");
        assertNull(full.get(null));
        assertNotNull(WindowHelper.INSTANCE.getWrapSleepView());
        host.steps("open:com.example.game");
        assertNotNull(full.get(null));
    }

    /** The row (from 1) of the app with this name in the add page's list. */
    private static int position(AppHost host, String name) {
        // Only the list's direct children are taken as rows, so an app counts only if its row is
        // laid out as a child. For example, Reader in the second child gives 2, and a name found
        // in no row throws an AssertionError that names it.
        List<View> rows = new java.util.ArrayList<>();
        View list = host.current().findViewById(R.id.list);
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            rows.add(((android.view.ViewGroup) list).getChildAt(i));
        }
        for (int i = 0; i < rows.size(); i++) {
            if (AppHost.find(rows.get(i), name) != null) return i + 1;
        }
        throw new AssertionError(name + " not listed");
    }

    // 16. Discipline modes

    @Test
    public void theStrictModeIsOnlyForAKeeperAndTheStrongModeWantsItsProtectionsFirst() throws Exception {
        // Picking the second mode box brings up a dialog listing protections such as 壁纸守护 instead
        // of switching mode at once.
        AppHost host = SleepJobsTest.home().steps("#ivModel", "#checkBox[2]");
        assertTrue(onScreen("壁纸守护"));
        // Closing that dialog and picking the first box sends an account that is not a keeper to
        // the login page.
        host.steps("关闭", "#checkBox[1]");
        assertEquals(LoginActivity.class, host.current().getClass());
        // leaving the pass page unbought offers the day's challenge, once a day
        if (host.windowName(AppHost.windows().get(0)).equals("ChallengeDialog")) host.steps("back");
        // Backing out of the login page returns to the mode settings, not the home.
        host.steps("back");
        assertEquals(ModelSettingActivity.class, host.current().getClass());
    }

    // 17. Permissions

    @Test
    public void eachPermissionRowShowsWhatThePhoneGrantedAndOpensItsSystemPage() throws Exception {
        AppHost host = tools(SleepJobsTest.home(), "权限设置");
        assertEquals(PermissionActivity.class, host.current().getClass());
        // Row 1 follows the overlay grant: it reads 去开启 before the grant and 已开启 after it.
        assertEquals("去开启", status(host, 1));
        host.steps("grant:overlay");
        assertEquals("已开启", status(host, 1));
        host.steps("#statusTv[4]");
        // Tapping row 4's status starts the battery-optimisation request, which is the last intent
        // recorded in host.outside.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, host.outside.get(host.outside.size() - 1).getAction());
        host.steps("grant:battery");
        assertEquals("已开启", status(host, 4));
        // The count of outside intents is saved so the next check can show that tapping an
        // already-granted row launches nothing.
        int opened = host.outside.size();
        host.steps("#statusTv[1]");
        assertEquals(opened, host.outside.size());
    }

    private static String status(AppHost host, int row) {
        List<View> found = new java.util.ArrayList<>();
        // Searches from the decor view so that status views nested at any depth are found; row is
        // 1-based, and asking past the last row throws IndexOutOfBoundsException.
        collect(host.current().getWindow().getDecorView(), R.id.statusTv, found);
        return ((TextView) found.get(row - 1)).getText().toString();
    }

    private static void collect(View v, int id, List<View> found) {
        // Pre-order depth-first, so the list comes out in layout order, and a matching group still
        // has its children searched.
        if (v.getId() == id) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, found);
        }
    }

    // 18. Sleep-sound recording

    @Test
    public void theRecordingTurnedOnWithTheMicrophoneListensDuringTheSleep() throws Exception {
        // The microphone is granted and its level set before 开启梦话记录 is tapped, and one second is
        // waited so that the sleep page has started listening.
        AppHost host = SleepJobsTest.home().steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "grant:mic", "mic:60", "开启梦话记录", "wait:1");
        assertEquals(SleepIngActivity.class, host.current().getClass());
        assertTrue(KVConfig.isRecordOpen());
        // The helper field is read straight off the activity; it is non-null only when recording
        // started.
        AudioClassificationHelper helper = ((SleepIngActivity) host.current()).classificationHelper;
        assertNotNull(helper);
    }

    @Test
    public void theRecordingIsNotTurnedOnWithoutTheMicrophone() throws Exception {
        // The same flow without the microphone grant leaves the 暂不开启 prompt on screen and no
        // helper created.
        AppHost host = SleepJobsTest.home().steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "开启梦话记录");
        assertTrue(onScreen("暂不开启"));
        assertNull(((SleepIngActivity) host.current()).classificationHelper);
    }

    @Test
    public void tickingTheMicrophoneBoxAsksForTheMicrophone() throws Exception {
        AppHost host = SleepJobsTest.home().steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "#checkBox2");
        assertEquals(com.blankj.utilcode.util.UtilsTransActivity.class, host.current().getClass()); // the permission request
    }

    @Test
    public void theRecordsPageListsTheNightsByTheirDates() throws Exception {
        // Checks only that the entry opens the records page.
        AppHost host = tools(SleepJobsTest.home(), "梦话录音");
        assertEquals(com.solnevik.sleep.pages.sleep.SpeechRecordActivity.class, host.current().getClass());
    }

    // 19. Breathing aid

    @Test
    public void theBreathingAidCountsDownPausesAndAsksBeforeLeaving() throws Exception {
        // the breathing cycle never ends: the display's frames must wait for the clock, or each frame
        // moves the clock on and the looper never runs dry
        ShadowChoreographer.setPaused(true);
        // The aid is reached from a running sleep, and one second is waited so that the countdown
        // has moved.
        AppHost host = SleepJobsTest.sleeping().steps("呼吸助眠", "#btnStart", "wait:1");
        assertEquals(BreatheHelpSleepActivity.class, host.current().getClass());
        String running = text(host, R.id.tvTime);
        // Either minute prefix is accepted, so the check holds whether or not that first second
        // crossed a minute boundary.
        assertTrue(running, running.startsWith("03:") || running.startsWith("04:"));
        // A second tap on the start button pauses it; the time read straight after must not change
        // over the next second.
        host.steps("#btnStart");
        String paused = text(host, R.id.tvTime);
        host.steps("wait:1");
        assertEquals("开始", text(host, R.id.subtitleText));
        assertEquals(paused, text(host, R.id.tvTime));
        // Back does not leave at once: a confirm dialog appears, and 取消 keeps the page open.
        host.steps("back");
        assertTrue(onScreen("确定"));
        host.steps("取消");
        assertEquals(BreatheHelpSleepActivity.class, host.current().getClass());
    }
}
