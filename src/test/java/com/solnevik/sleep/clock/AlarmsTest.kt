/*
 * Exercises the alarm list page opened from the home's alarm row: adding, editing, toggling and
 * deleting alarms, then checking the rows on screen and the clocks stored on the backend account.
 * A VIP login is needed for more than one alarm; without it the add button leads to the donate
 * page and the API answers 504. The target's own alarm must keep its time inside the target window
 * and cannot be deleted.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.CreateAlarmClockBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My alarms: add, edit, turn off and on, delete; the keeper's (VIP) limit and the default clock's rules. */
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /** My alarms, from the home's alarm row. */
    private fun alarms() = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java)).steps("#viewAlarm")

    /**
     * Opens the add page, sets the hour and minute wheels and saves, returning the same host so
     * that steps can be chained.
     */
    private fun add(host: AppHost, hour: Int, minute: Int) =
        host.steps("#ivAdd", "scroll:#hour_view=$hour", "scroll:#minute_view=$minute", "保存")

    @Test
    fun aKeeperAddsEditsTurnsOffAndOnAndDeletesAlarms() {
        // vip = true, since adding a second alarm is for a keeper only.
        Phone.login("13900002701", vip = true)
        val host = alarms()
        add(host, 6, 30)
        add(host, 7, 15)
        // Tapping the 06:30 row opens it for editing; only the minute changes, so 06:30 becomes
        // 06:45.
        host.steps("06:30", "scroll:#minute_view=45", "保存")
        assertNotNull(Phone.row(host, "06:45"))
        // The list is taken once and read again after each tap, so the later checks rely on the
        // backend changing these entries in place; clocks[1] is the 07:15 alarm.
        val clocks = Phone.account("13900002701").clocks
        assertEquals(listOf("06:45", "07:15"), clocks.map { it.clockTime })

        // Each tap is followed by settle so that the request reaches the backend before the check.
        val box = Phone.row(host, "07:15").findViewById<android.view.View>(R.id.checkBox)
        box.performClick(); host.settle()
        assertEquals(false, clocks[1].isOpen)
        box.performClick(); host.settle()
        assertEquals(true, clocks[1].isOpen)

        Phone.row(host, "06:45").findViewById<android.view.View>(R.id.ivDel).performClick(); host.settle()
        // Searches every window, so a dialog or another window still showing 06:45 would also fail
        // the test.
        assertNull(AppHost.windows().firstNotNullOfOrNull { AppHost.find(it, "06:45") })
        assertEquals(listOf("07:15"), clocks.map { it.clockTime })
    }

    @Test
    fun oneMoreAlarmIsForAKeeperOnly() {
        Phone.login("13900002702")
        val host = alarms().steps("#ivAdd")
        // The test expects no add page to open; the app goes to the VIP page instead.
        assertEquals(DonateActivity::class.java, host.current().javaClass)
        // the server refuses it too
        val res = runBlocking { ApiHelper.alarmClockApi.createOrUpdateClock(CreateAlarmClockBody(clockTime = "06:00")) }
        // 504 is the status that ServerResultsTest reads as needOpenVip.
        assertEquals(504, res.status)
        assertEquals(emptyList<Any>(), Phone.account("13900002702").clocks)
    }

    @Test
    fun theTargetsAlarmStaysInItsWindowAndIsNotDeleted() {
        Phone.login("13900002703")
        // 09:00 lies outside the target's window from bedtime to wake-up, so the save is refused
        // with a toast.
        val host = alarms().steps("#ivItem", "scroll:#hour_view=9", "scroll:#minute_view=0", "保存")
        assertTrue("闹钟时间需在就寝时间与起床时间之间" in host.newToasts())
        // back leaves the editor, and the delete button on the list is then tried against the
        // target alarm at 07:00.
        host.back().steps("#ivDel")
        assertTrue("目标闹钟不能删除" in host.newToasts())
        assertNotNull(Phone.row(host, "07:00"))
    }
}
