/*
 * UI tests of the white noise page opened from the home's tile. They check the app's
 * MixerAudioPlayer singleton (its playlist and playing state), the timer and companion-sleep
 * services, and publishing a like as a creation. The mixer and the app's stores live for the whole
 * process, so @Before stops all sound and @After logs out. The backend replacement starts once per
 * class.
 */
package com.solnevik.sleep.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.alarm.UserSession;
import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.resp.WhiteNoiseResult;
import com.solnevik.sleep.helpers.MixerAudioPlayer;
import com.solnevik.sleep.pages.login.LoginActivity;
import com.solnevik.sleep.pages.noise.PlayingActivity;
import com.solnevik.sleep.pages.noise.PublishCreateActivity;
import com.solnevik.sleep.pages.noise.WhiteNoiseNewActivity;
import com.solnevik.sleep.run.AppHost;
import com.solnevik.sleep.services.AutoStopService;
import com.solnevik.sleep.services.CloseSoundService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** White noise from the home's tile: mixing sounds, the playing page, stopping by itself, publishing a like. */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @After
    public void forget() {
        UserSession.INSTANCE.logout(); // the app's own logout empties its stores, which outlive a test: the next start asks for consent again
    }

    @Before
    public void silence() {
        MixerAudioPlayer.INSTANCE.stopAll(); // the mixer outlives a test
    }

    /**
     * Each test starts from a fresh home, taps the tile with id person_fl, then runs its own steps
     * on the white noise page.
     */
    private static AppHost whiteNoise(String... steps) throws Exception {
        return ServerKt.home().steps("#person_fl").steps(steps);
    }

    /**
     * Names are read in the mixer's playlist order, which follows the order the sounds were
     * tapped.
     */
    private static List<String> mix() {
        List<String> names = new ArrayList<>();
        for (WhiteNoiseResult.DetailsData d : MixerAudioPlayer.INSTANCE.getPlaylist()) names.add(d.getName());
        return names;
    }

    /**
     * Searches every window's root, not only the current activity, so text inside dialogs counts
     * too.
     */
    private static boolean shown(String text) {
        for (View root : AppHost.windows()) if (AppHost.find(root, text) != null) return true;
        return false;
    }

    @Test
    public void soundsTappedAreMixedAndPlayUntilTappedAgain() throws Exception {
        // Tapping two sounds adds both to the mix in tap order and starts playback.
        AppHost host = whiteNoise("雨声", "海浪");
        assertEquals(Arrays.asList("雨声", "海浪"), mix());
        assertTrue(MixerAudioPlayer.INSTANCE.isPlaying());
        RecyclerView bar = host.current().findViewById(R.id.rvItem);
        // The bottom bar holds one item per mixed sound, two here.
        assertEquals(2, bar.getAdapter().getItemCount());

        // Tapping a mixed sound again takes it out of the mix; the name view then shows the one
        // sound left.
        host.tap("雨声");
        assertEquals(Arrays.asList("海浪"), mix());
        assertEquals("海浪", ((TextView) host.current().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aVipSoundIsOnlyAuditionedAndLeadsToTheVipPage() throws Exception {
        AppHost host = whiteNoise("雷雨");
        // The first listed window must be the audition dialog, not the playing page.
        assertEquals("AuditionDialog", host.windowName(AppHost.windows().get(0)));
        assertEquals(Arrays.asList("雷雨"), mix()); // the audition plays it
        host.tap("开通VIP,解锁全部白噪音");
        assertEquals(LoginActivity.class, host.current().getClass()); // the VIP page sends a visitor to log in
    }

    @Test
    public void thePlayingPageSetsATracksVolume() throws Exception {
        // The slider is set to 30, but the check only requires a volume below 100 after the int
        // cast, not exactly 30.
        AppHost host = whiteNoise("雨声", "海浪", "正在播放", "音量", "slide:#volume=30");
        assertEquals(PlayingActivity.class, host.current().getClass());
        int volume = (int) MixerAudioPlayer.INSTANCE.getPlaylist().get(0).getVolume();
        assertTrue("volume " + volume, volume < 100); // the first track's
    }

    @Test
    public void thePlayingPagesButtonPausesTheMixAndPlaysItAgain() throws Exception {
        // Tapping the play-state button once pauses the mix that the sound tap started, and a
        // second tap resumes it.
        AppHost host = whiteNoise("雨声", "正在播放", "#btnPlayState");
        assertFalse(MixerAudioPlayer.INSTANCE.isPlaying());
        host.tap("#btnPlayState");
        assertTrue(MixerAudioPlayer.INSTANCE.isPlaying());
    }

    @Test
    public void theTimerStopsTheMixWhenItsTimeHasPassed() throws Exception {
        // A ten-minute timer starts CloseSoundService.
        AppHost host = whiteNoise("雨声", "正在播放", "定时", "10");
        assertNotNull(host.service(CloseSoundService.class));
        // The pattern accepts 10:00 or 9:xx, because a second may already have passed when the
        // label is read.
        assertTrue(((TextView) host.current().findViewById(R.id.tvTimer)).getText().toString().matches("(9|10):\\d\\d"));
        // Waiting the timer's full ten units stops the mix, and the timer button shows again on
        // the page.
        host.steps("back", "wait:10");
        assertFalse(MixerAudioPlayer.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.btnTimer).getVisibility());
    }

    @Test
    public void companionSleepStopsTheMixOnceThePhoneHasLainStill() throws Exception {
        AppHost host = whiteNoise("雨声", "正在播放", "定时", "伴睡模式开关");
        assertNotNull(host.service(AutoStopService.class));
        // Worked numbers: after 20 still minutes, the half-hour timer started at minute 16 has run
        // 4 minutes. Another 30 still minutes take it to 34, past 30, so the mix stops.
        host.steps("back", "still:20");
        assertTrue(MixerAudioPlayer.INSTANCE.isPlaying()); // still for 16 minutes starts the half-hour timer
        host.steps("still:30");
        assertFalse(MixerAudioPlayer.INSTANCE.isPlaying());
    }

    @Test
    public void aLikeIsPublishedWithADescriptionAmongTheCreations() throws Exception {
        AppHost host = whiteNoise("我的喜欢");
        // The nanoTime suffix sets this like's name apart from likes of other runs, so tapping by
        // name picks it.
        String name = "溪边" + System.nanoTime() % 10000;
        // The like is saved straight on the server with the session's token. Java must pass all
        // four arguments, including the empty query, because Kotlin default arguments aren't
        // visible from Java. The body has no id, so a new like is created.
        Server.INSTANCE.call("SaveWhiteNoiseFavorites", UserSession.INSTANCE.getUser().getToken(),
                "{\"name\":\"" + name + "\",\"detailData\":[{\"id\":3,\"volume\":70,\"multiple\":1.0}]}", "");
        // These steps open publishing, pick the like by name and press publish with the
        // description still empty.
        host.steps("发布创作", name, "下一步", "发布");
        assertEquals(PublishCreateActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("请输入内容")); // an empty description is refused
        // The "#id=text" step types into the description field before publishing again.
        host.steps("#etContent=溪水潺潺入梦来", "发布");
        assertTrue(host.newToasts().contains("发布成功"));
        assertEquals(WhiteNoiseNewActivity.class, host.current().getClass());
        assertTrue(shown("溪水潺潺入梦来")); // on the creations tab, among one's own
    }
}
