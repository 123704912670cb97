/*
 * Drives the alarm settings page through AppHost against a backend started once for the class,
 * then checks both the page and the account the backend stores. The second test calls the API
 * directly to check the server's bound on the snooze. Each test logs in its own phone number, so
 * the tests share no account.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.AlarmClockSettingBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.AlarmClockActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Alarm settings: the snooze minutes and the volume are kept and shown again; the server keeps the snooze in 1 to 10 minutes. */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    @Test
    fun snoozeAndVolumeAreKeptAndShownAgain() {
        Phone.login("13900002801")
        val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
            .steps("#viewAlarm", "#ivSetting", "#viewWakeLater", "scroll:#minuteWheel=7", "确定")
        val page = host.current() as AlarmClockActivity
        // Scrolling the minute wheel to position 7 is expected to show 8 minutes, one more than
        // the position, and 8 is the value the account keeps.
        assertEquals("8分钟", page.findViewById<TextView>(R.id.hintText).text.toString())
        // The progress is set directly to stand for a drag; saving must then store it.
        page.findViewById<SeekBar>(R.id.seekBar).progress = 3 // dragged
        // Opening the settings again after saving has to show the stored values.
        host.steps("保存", "#ivSetting")
        assertEquals(8, Phone.account("13900002801").alarm.moreSleep)
        val again = host.current() as AlarmClockActivity
        assertEquals("8分钟", again.findViewById<TextView>(R.id.hintText).text.toString())
        assertEquals(3, again.findViewById<SeekBar>(R.id.seekBar).progress)
    }

    @Test
    fun theServerKeepsTheSnoozeWithinTenMinutes() {
        Phone.login("13900002802")
        // 11 is one past the limit of 10: the call is refused with 400, and the new account keeps
        // its default snooze of 5.
        val res = runBlocking { ApiHelper.alarmClockApi.updateGeneralSetting(AlarmClockSettingBody(11)) }
        assertEquals(400, res.status)
        assertEquals(5, Phone.account("13900002802").alarm.moreSleep)
    }
}
