package com.solnevik.sleep.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.main.MainNewActivity;
import com.solnevik.sleep.pages.sleep.DynamicBackgroundPreviewActivity;
import com.solnevik.sleep.pages.sleep.SleepIngActivity;
import com.solnevik.sleep.pages.sleep.SpeechRecordActivity;
import com.solnevik.sleep.pages.sleep.TodayReportActivity;
import com.solnevik.sleep.run.AppHost;
import java.io.File;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sleep jobs from the home's start button, against the backend replacement, on the start's
 * screen. Each test moves the
 * phone's clock to 22:30 before it starts, so the sleep falls in the default target (23:00 to 07:00)
 * whatever the time of day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SleepJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void realTime() {
        AppHost.clockReset();
    }

    public static AppHost home() throws Exception {
        AppHost host = new AppHost().launchHome();
        assertEquals(MainNewActivity.class, host.current().getClass());
        return host;
    }

    /** The home, the clock at 22:30, the start button, the charge advice, the overlay granted, no recording. */
    public static AppHost sleeping() throws Exception {
        AppHost host = home().steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "暂不开启");
        assertEquals(SleepIngActivity.class, host.current().getClass());
        return host;
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aSleepStartedAtBedtimeAndWokenInTheGetUpWindowIsReportedAsASuccess() throws Exception {
        AppHost host = sleeping();
        assertEquals("06:30~07:00", text(host, R.id.tvSleepRange));
        assertEquals("长按取消睡眠", text(host, R.id.ivCancelStatus));
        host.steps("clock:06:40", "起床");
        assertEquals(TodayReportActivity.class, host.current().getClass());
        assertEquals("自律成功", text(host, R.id.tvReportResult));
        assertEquals("入睡 22:30  起床 06:40", text(host, R.id.tvReportTime));
        assertTrue(text(host, R.id.tvReportDuration).startsWith("共睡眠:8小时"));
        assertTrue(text(host, R.id.tvReportDays).startsWith("连续自律"));
    }

    @Test
    public void theOverlayPermissionIsRequiredBeforeTheSleepStarts() throws Exception {
        AppHost host = home().steps("#btnStart", "我知道了", "确认已开启");
        assertEquals(MainNewActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("请先开启悬浮窗权限哟"));
    }

    @Test
    public void aSleepGivenUpBeforeTheGetUpWindowIsReportedAsAFailureAndEndsTheStreak() throws Exception {
        AppHost host = sleeping();
        host.steps("wait:12"); // past the ten minutes a sleep may still be cancelled in
        assertEquals("长按放弃睡眠", text(host, R.id.ivCancelStatus));
        host.steps("hold:#cancelImageView");
        assertEquals(TodayReportActivity.class, host.current().getClass());
        assertEquals("自律失败", text(host, R.id.tvReportResult));
        assertTrue(text(host, R.id.tvReportDays).startsWith("连续自律0天"));
    }

    @Test
    public void aFreeBackgroundAppliesAndAVipOneLeadsANonVipAccountToItsPreview() throws Exception {
        AppHost host = sleeping().steps("睡眠背景", "scroll:#recyclerView=1", "使用");
        assertEquals(SleepIngActivity.class, host.current().getClass());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.backgroundView).getVisibility());
        host.steps("睡眠背景", "scroll:#recyclerView=2", "预览");
        assertEquals(DynamicBackgroundPreviewActivity.class, host.current().getClass());
    }

    /** A sleep with the recording on, the microphone hearing this level for two minutes, then the night's records page. */
    private static AppHost recordsOfANightAt(int db) throws Exception {
        AppHost host = home().steps("clock:22:30", "#btnStart", "我知道了", "grant:overlay", "确认已开启", "grant:mic", "开启梦话记录",
                "mic:" + db, "wait:2", "mic:30", "wait:1", "clock:06:40", "起床", "back");
        // the home offers its styles to an account made on another day
        if (host.report("back").contains("ChoiceHomeStyleDialog")) host.steps("back");
        host.steps("#avatarView", "必备工具", "梦话录音");
        assertEquals(SpeechRecordActivity.class, host.current().getClass());
        return host;
    }

    /** The clips the night's recording cut: the WAV files with sound after their header (the store that lists them opens on x86-64 only). */
    private static int clips() {
        File[] clips = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio").listFiles(f -> f.getName().endsWith(".wav") && f.length() > 44);
        return clips == null ? 0 : clips.length;
    }

    @Test
    public void aLoudSpellInTheNightIsCutIntoClips() throws Exception {
        recordsOfANightAt(70);
        assertTrue(clips() > 0);
    }

    @Test
    public void aQuietNightKeepsNoClip() throws Exception {
        recordsOfANightAt(30);
        assertEquals(0, clips());
    }

    @Test
    public void aSleepCancelledInItsFirstMinutesIsNotKept() throws Exception {
        AppHost host = sleeping();
        host.steps("hold:#cancelImageView");
        assertEquals(MainNewActivity.class, host.current().getClass());
    }
}
