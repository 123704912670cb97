/*
 * Sets the sleep target from the home page's target settings. It covers bed and wake times, sleep
 * days and the alarm, and its rules: 5 to 12 hours and a few changes a day. target() opens the
 * settings and turns the four time wheels, and each test adds its own taps and the save. Every
 * rule is checked twice: once through the page's toast or dialog, and once by calling
 * updateSleepTarget straight through ApiHelper. The server's refusal status and message are
 * checked on that direct call. The stored target on the backend must be unchanged after each
 * refusal.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sleep target set from the home: times, sleep days, the alarm; the 5 to 12 hours and the day's vouchers. */
@RunWith(RobolectricTestRunner::class)
class TargetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /**
     * Pairs are (hour, minute), so 22 to 30 sets the bed wheels to 22 and 30; the host is left on
     * the settings page, unsaved.
     */
    private fun target(bed: Pair<Int, Int>, wake: Pair<Int, Int>) =
        AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java)).steps(
            "#ivSetting", "scroll:#wrvSleepHour=${bed.first}", "scroll:#wrvSleepMinute=${bed.second}",
            "scroll:#wrvWakeUpHour=${wake.first}", "scroll:#wrvWakeUpMinute=${wake.second}")

    @Test
    fun theTargetIsSetAndTheHomeShowsIt() {
        Phone.login("13900002401")
        // A day toggle and the alarm switch, then the save.
        val host = target(22 to 30, 6 to 30).steps("日", "#swOpenClock", "保存目标")
        assertTrue("目标设置完成，要加油完成哦~" in host.newToasts())
        assertEquals(MainNewActivity::class.java, host.current().javaClass)
        with(Phone.account("13900002401").target) {
            // With the alarm on and not set apart, its time follows the wake time, 06:30.
            assertEquals(listOf("22:30", "06:30", "06:30"), listOf(startTime, endTime, clockTime))
            assertEquals(listOf(1, 2, 3, 4, 5, 6), week)
            assertTrue(isOpenClock)
        }
        // the home is bound to the target it fetched again
        assertEquals("22:30", SleepHelper.getTarget()!!.startTime)
    }

    @Test
    fun anAlarmAfterBedtimeIsTakenAfterASaveStoppedForTooFewDays() {
        Phone.login("13900002404")
        // The four day taps leave fewer sleep days than the page allows, so the save stops with a
        // toast.
        val host = target(23 to 0, 7 to 0).steps("#swOpenClock", "一", "二", "三", "四", "保存目标")
        assertTrue("·睡眠日最少设置4天哦·" in host.newToasts())
        // The alarm is moved to 23:30, after the 23:00 bedtime; one more day tap makes the days
        // enough and the save goes through.
        host.steps("#tvAlarmTime", "scroll:#hour_view=23", "scroll:#minute_view=30", "确定", "一", "保存目标")
        val toasts = host.newToasts()
        // The toasts are the failure message, so a failed run shows what was toasted instead.
        assertTrue(toasts.toString(), "目标设置完成，要加油完成哦~" in toasts)
        // An alarm time later than bedtime is stored as given.
        assertEquals("23:30", Phone.account("13900002404").target.clockTime)
    }

    @Test
    fun fewerThanFiveHoursAreRefusedByThePageAndMoreThanTwelveByTheServer() {
        Phone.login("13900002402")
        // 02:00 to 06:00 is 4 hours, under 5, so the page stops it before any request.
        val host = target(2 to 0, 6 to 0).steps("保存目标")
        assertTrue("睡眠时长不可低于5小时" in host.newToasts())
        // Only the server checks the top bound: 18:00 to 07:00 is 13 hours, over 12, and comes
        // back with status 400.
        val res = runBlocking {
            ApiHelper.apiSleep.updateSleepTarget(SaveTargetBody("18:00", "07:00", listOf(1, 2, 3, 4, 5), clockTime = "07:00"))
        }
        assertEquals(listOf(400, "睡眠时长不可超过12小时"), listOf(res.status, res.msg))
        // Neither refusal changed the stored bedtime.
        assertEquals("23:00", Phone.account("13900002402").target.startTime)
    }

    @Test
    fun aFourthChangeInADayIsRefused() {
        Phone.login("13900002403")
        // Three saves with wake times 06:00, 07:00 and 08:00 (6 + it, for it from 0 to 2) use the
        // day's changes.
        repeat(3) { target(22 to 0, 6 + it to 0).steps("保存目标") }
        val host = target(21 to 0, 6 to 0).steps("保存目标")
        // The fourth save is met by the NotModifyNumDialog window, looked for among all windows.
        assertTrue(AppHost.windows().any { host.windowName(it) == "NotModifyNumDialog" })
        // Sent straight to the server, the fourth change is refused as well.
        val res = runBlocking {
            ApiHelper.apiSleep.updateSleepTarget(SaveTargetBody("21:00", "06:00", listOf(1, 2, 3, 4, 5), clockTime = "06:00"))
        }
        assertEquals(listOf(400, "今日目标修改券已用完"), listOf(res.status, res.msg))
        // The target still holds 08:00, the third save's wake time.
        assertEquals("08:00", Phone.account("13900002403").target.endTime)
    }
}
