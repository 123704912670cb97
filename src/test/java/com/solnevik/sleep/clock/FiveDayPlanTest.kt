/*
 * Drives the five-day plan page opened from the Mine tab, after filling in slept nights through
 * the sleep API. The tests check the cat paws stored on the backend account, the server's messages
 * for a repeated or early claim, and the graduation dialog after five nights. Each test uses its
 * own phone number.
 */
package com.solnevik.sleep.clock

import android.content.Intent
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import java.time.LocalDate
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

/** The 5-day plan: a day done for each night slept well, its reward of cat paws taken once; the graduation. */
@RunWith(RobolectricTestRunner::class)
class FiveDayPlanTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()

        /** Nights slept well, as the sleep pages report them: from the target's bedtime to its wake-up. */
        fun sleepWell(nights: Int) = runBlocking {
            // Counts down so that the oldest night is sent first. With today D and nights = 2:
            // night 2 runs from D-3 23:00 to D-2 07:00, and night 1 from D-2 23:00 to D-1 07:00.
            for (n in nights downTo 1) {
                val night = LocalDate.now().minusDays(n + 1L)
                ApiHelper.getSleepApi().startSleep(TimeBody("$night 23:00:00"))
                ApiHelper.getSleepApi().stopSleep(TimeBody("${night.plusDays(1)} 07:00:00"))
            }
        }
    }

    private fun plan() = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
        .steps("#btnMine", "自我提升")

    @Test
    fun eachDaysRewardIsTakenOnce() {
        Phone.login("13900002601")
        sleepWell(2)
        val host = plan().steps("领取")
        assertTrue("领取成功" in host.newToasts())
        // The first take after two nights is expected to give 30 cat paws.
        assertEquals(30L, Phone.account("13900002601").shop.catPaw)
        host.steps("领取", "已领取")
        // Taking the second day brings the total to 50, so that day's reward is 20.
        assertEquals(50L, Phone.account("13900002601").shop.catPaw)
        // no day left to take on the page
        assertNull(AppHost.windows().firstNotNullOfOrNull { AppHost.find(it, "领取") })
    }

    @Test
    fun aDayIsNotTakenTwiceNorBeforeItIsDone() {
        Phone.login("13900002602")
        sleepWell(1)
        // runBlocking returns its last expression, so twice holds the answer to the second claim
        // of day 1.
        val twice = runBlocking {
            ApiHelper.sleepApi.receiveFiveDaysPlan(DaysBody(1))
            ApiHelper.sleepApi.receiveFiveDaysPlan(DaysBody(1))
        }
        // Day 2 is claimed with only one night slept, so it is not yet done.
        val early = runBlocking { ApiHelper.sleepApi.receiveFiveDaysPlan(DaysBody(2)) }
        assertEquals(listOf("该日奖励已领取", "第2日计划还未完成"), listOf(twice.msg, early.msg))
        // 30 paws means day 1 was credited only once, despite the two calls.
        assertEquals(30L, Phone.account("13900002602").shop.catPaw)
    }

    @Test
    fun fiveNightsGraduateWithARanking() {
        Phone.login("13900002603")
        sleepWell(5)
        val host = plan()
        // The graduation dialog has to be the first window as soon as the page opens after five
        // nights.
        assertEquals("GraduateDialog", host.windowName(AppHost.windows()[0]))
        assertNotNull(Phone.account("13900002603").fiveDays.graduatedAs)
    }
}
