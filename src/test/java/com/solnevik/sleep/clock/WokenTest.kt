/*
 * Tests being woken during a sleep. The phone is made to look charging and may draw overlays. Two
 * alarms are added a few minutes ahead and a sleep is started, then the test lets virtual minutes
 * pass until the alarm window shows. It checks AlarmMediaHelper's player and the snooze list kept
 * in WakeLaterStore. It also checks the alarm stream volume the user set before. shown() searches
 * every window AppHost lists, so the alarm's own window is found over the page.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.view.View
import app.alarm.WakeLaterStore
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings

/** Being woken: during a sleep the alarm rings over the phone with its sound; snooze and stop act. */
@RunWith(RobolectricTestRunner::class)
class WokenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /**
     * The first window holding this text, or null when no window has it.
     */
    private fun shown(text: String) = AppHost.windows().firstNotNullOfOrNull { AppHost.find(it, text) }

    /** Lets the minutes pass until the alarm rings, four at most. */
    private fun untilRung(host: AppHost) = repeat(4) { if (shown("关闭闹钟") == null) host.waitMinutes(1) }

    @Test
    fun theAlarmRingsDuringASleepAndSnoozeAndStopAct() {
        // A keeper account.
        Phone.login("13900003001", vip = true)
        val app = RuntimeEnvironment.getApplication()
        // the phone's part: charging, and the overlay allowed
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        // The alarm shows over other apps, so the overlay permission is granted on the shadow
        // settings.
        ShadowSettings.setCanDrawOverlays(true)
        val audio = app.getSystemService(AudioManager::class.java)
        // 5 is read back at the end to show the ring leaves the user's alarm level as it found it.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0) // the user's alarm level
        val host = AppHost().start(Intent(app, MainNewActivity::class.java)).steps("#viewAlarm")
        // Two alarms, 2 and 5 minutes from now, each added through the add page's hour and minute
        // wheels.
        for (minutes in listOf(2, 5)) {
            // Calendar carries the hour and day, so 23:59 plus 2 minutes gives 00:01.
            val at = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
            host.steps("#ivAdd", "scroll:#hour_view=${at.get(Calendar.HOUR_OF_DAY)}", "scroll:#minute_view=${at.get(Calendar.MINUTE)}", "保存")
        }
        // the target's alarm switch (the default clock) on
        host.current().findViewById<View>(R.id.checkBox).performClick()
        // Settled so the switch's request finishes, then back to the home to start the sleep.
        host.settle().back().steps("#btnStart")
        // The backend holds a sleep under way for the account.
        assertTrue(Phone.account("13900003001").sleeping != null)

        // Waits up to four minutes one at a time, stopping as soon as the stop button shows; the
        // first alarm is about two minutes away.
        untilRung(host)
        assertNotNull(shown("关闭闹钟"))
        assertTrue(AlarmMediaHelper.mediaPlayer!!.isPlaying)
        // The time just before the snooze tap, so the snooze offset below is measured from it.
        val snoozed = System.currentTimeMillis()
        host.steps("分钟后叫我")
        assertNull(shown("关闭闹钟"))
        // Null or stopped both pass, so the check holds whether the player was released or only
        // paused.
        assertFalse(AlarmMediaHelper.mediaPlayer?.isPlaying == true)
        // Exactly one snooze is pending, and its time is about five minutes after the tap, within
        // 5 seconds.
        val later = WakeLaterStore.wakeLaterList.single().timeInMillis - snoozed
        assertEquals(5 * 60_000.0, later.toDouble(), 5_000.0)

        // Up to four more minutes for the next ring.
        untilRung(host)
        assertNotNull(shown("关闭闹钟"))
        host.steps("关闭闹钟")
        assertNull(shown("关闭闹钟"))
        assertFalse(AlarmMediaHelper.mediaPlayer?.isPlaying == true)
        // Still 5 after the stop: the alarm left the user's alarm level unchanged.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM))
    }
}
