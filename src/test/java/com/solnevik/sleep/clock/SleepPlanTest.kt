/*
 * Tests the custom sleep plan end to end. The plan form is reached from the target page and filled
 * with the user's habit and a target. It builds a preview, and a keeper can start that preview as
 * a staged plan. preview() shares the form filling. time() builds the step strings for one time
 * picker, so a test can spread several of them into one steps() call. Checks read the plan page's
 * views, the account on the backend, and direct ApiHelper calls. Those calls show that the server
 * keeps each rule as well as the page.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.SleepTaskCustomBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.target.ExclusiveSleepTaskActivity
import com.solnevik.sleep.run.AppHost
import kotlinx.coroutines.runBlocking
import me.simple.ui.ImageCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The 21-day plan: made from the habit and the target, previewed, started by a keeper (VIP), followed and stopped. */
@RunWith(RobolectricTestRunner::class)
class SleepPlanTest {
    /**
     * The backend is started once for the class, before the first test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /**
     * Opens the picker for the view, sets its hour and minute wheels and confirms;
     * time("#viewSleepTime", 0, 30) yields four steps that set 00:30.
     */
    private fun time(view: String, hour: Int, minute: Int) =
        arrayOf(view, "scroll:#hour_view=$hour", "scroll:#minute_view=$minute", "确定")

    /** The plan form from the target page's entry, filled: now 00:30 to 08:30, the target 23:00 to 07:00. */
    private fun preview(): AppHost = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
        .steps("#ivSetting", "定制专属睡眠计划", *time("#viewSleepTime", 0, 30), *time("#viewWakeTime", 8, 30),
            *time("#viewTargetSleepTime", 23, 0), *time("#viewTargetWakeTime", 7, 0), "生成计划")

    @Test
    fun aKeeperStartsFollowsAndStopsThePlan() {
        // Logged in as a keeper (vip), so using the plan starts it instead of opening the donate
        // page.
        Phone.login("13900002501", vip = true)
        val host = preview().steps("使用计划")
        // The cast fails the test at once if using the plan opened any other page.
        val page = host.current() as ExclusiveSleepTaskActivity
        // the first stage moves the habit a third of the way
        assertEquals("00:00", page.findViewById<TextView>(R.id.mContentStartTime).text.toString())
        // Wake 08:30 to 07:00 is also 90 minutes earlier; a third gives 08:00.
        assertEquals("08:00", page.findViewById<TextView>(R.id.mContentEndTime).text.toString())
        // Starting the plan rewrote the account's target to the first stage's wake time, not the
        // plan's final 07:00.
        assertEquals("08:00", Phone.account("13900002501").target.endTime)
        host.steps("终止计划", "确认")
        // Ending the plan and confirming leaves the account with no plan at all.
        assertNull(Phone.account("13900002501").plan)
    }

    @Test
    fun onlyAKeeperStartsAPlan() {
        // No vip here: the same form and button must be turned away.
        Phone.login("13900002502")
        val host = preview().steps("使用计划")
        assertEquals(DonateActivity::class.java, host.current().javaClass)
        // The same start sent straight to the API, with the form's times and five sleep days, is
        // refused with status 504, so the server keeps the keeper rule too.
        val res = runBlocking {
            ApiHelper.getSleepApi().startCustomizedPlan(SleepTaskCustomBody("00:30", "08:30", false, 0, "23:00", "07:00", false, 0, listOf(1, 2, 3, 4, 5)))
        }
        assertEquals(504, res.status)
        assertNull(Phone.account("13900002502").plan)
    }

    @Test
    fun aTargetOnTheLegalWorkdaysOpensThePlanFormWithTheirBoxOn() {
        // The legal workday switch is saved into the target first; the plan form opened afterwards
        // starts from it.
        Phone.login("13900002504")
        val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
            .steps("#ivSetting", "#swLegalWorkday", "保存目标", "#ivSetting", "定制专属睡眠计划")
        // The form's workday box comes up checked from the saved target.
        assertTrue(host.current().findViewById<ImageCheckBox>(R.id.cbWorkday).isChecked)
    }

    @Test
    fun aTargetUnderFiveHoursOrFewerThanFourSleepDaysIsRefused() {
        Phone.login("13900002503")
        // A target of 02:00 to 06:00 is 4 hours, under the 5-hour floor, so the page refuses to
        // build the plan.
        val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
            .steps("#ivSetting", "定制专属睡眠计划", *time("#viewSleepTime", 0, 30), *time("#viewWakeTime", 8, 30),
                *time("#viewTargetSleepTime", 2, 0), *time("#viewTargetWakeTime", 6, 0), "生成计划")
        assertTrue("睡眠时长不可低于5小时" in host.newToasts())
        // Three sleep days sent straight to the server come back refused, with the reason in msg.
        val res = runBlocking {
            ApiHelper.sleepApi.getCustomizedPlanDescription(SleepTaskCustomBody("00:30", "08:30", false, 0, "23:00", "07:00", false, 0, listOf(1, 2, 3)))
        }
        assertEquals("睡眠日最少设置4天哦", res.msg)
        // A page is still open after the refusals.
        assertNotNull(host.current())
    }
}
