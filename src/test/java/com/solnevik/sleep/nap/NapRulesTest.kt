/*
 * Checks the nap rules by calling the backend's handlers directly with an account token, with no
 * app UI involved. The start and stop helpers fix the date and take only a clock time, so each
 * test writes its timeline as times on one day. A fresh account in each test keeps naps from
 * crossing between tests.
 */
package com.solnevik.sleep.nap

import com.solnevik.sleep.sound.Server
import com.solnevik.sleep.sound.data
import com.solnevik.sleep.sound.msg
import com.solnevik.sleep.sound.str
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's rules for naps: their length, one at a time, and which are kept to be rated. */
class NapRulesTest {
    /**
     * planSeconds is the planned length in seconds; type 1 is the free nap used below, and the
     * default 0 the timed one.
     */
    private fun start(token: String, time: String, planSeconds: Int, type: Int = 0) =
        Server.call("StartSmallSleep", token, """{"time":"2024-03-01 $time","planSeconds":$planSeconds,"type":$type}""")

    private fun stop(token: String, time: String) = Server.call("StopSmallSleep", token, """{"time":"2024-03-01 $time"}""")

    @Test
    fun aTimedNapLastsTenToNinetyMinutesAndOneRunsAtATime() {
        val me = Server.newAccount()
        // 300 seconds is under ten minutes and 5460 seconds is 91 minutes, each just outside the
        // allowed range.
        assertEquals("小憩时长需在10到90分钟之间", start(me, "13:00:00", 300).msg())
        assertEquals("小憩时长需在10到90分钟之间", start(me, "13:00:00", 5460).msg())
        val nap = start(me, "13:00:00", 1200).data()
        // The end time is the start plus the plan: 13:00:00 plus 1200 seconds gives 13:20:00.
        assertEquals("2024-03-01 13:20:00", nap.str("endTime"))
        assertEquals("-1", start(me, "13:01:00", 600).data().str("status")) // one is running
        assertEquals("true", Server.call("GetIsSmallSleep", me).data().str("isSmallSleep"))
        // The reported length is measured from start to stop, 21 minutes or 1260 seconds, not the
        // 20 planned.
        assertEquals("1260", stop(me, "13:21:00").data().str("sleepSeconds"))
        assertEquals("-1", stop(me, "13:22:00").data().str("status")) // none runs now
    }

    @Test
    fun onlyANapOfTenMinutesOrMoreIsKeptAndRated() {
        val me = Server.newAccount()
        start(me, "12:00:00", 0, type = 1) // a free nap counts up
        // Nine minutes is too short to keep, so rating its id fails as if no record existed.
        val short = stop(me, "12:09:00").data().str("id")
        assertEquals("小憩记录不存在", Server.call("SetSmallSleepQuality", me, """{"id":$short,"sleepQuality":1}""").msg())

        start(me, "13:00:00", 1800)
        val kept = stop(me, "13:30:00").data().str("id")
        // Only a chosen quality is accepted; -111 is refused.
        assertEquals("请先选择睡眠质量哦~", Server.call("SetSmallSleepQuality", me, """{"id":$kept,"sleepQuality":-111}""").msg())
        // Another account cannot rate this nap; to it the record does not exist.
        assertEquals("小憩记录不存在", Server.call("SetSmallSleepQuality", Server.newAccount(), """{"id":$kept,"sleepQuality":1}""").msg())
        assertEquals("ok", Server.call("SetSmallSleepQuality", me, """{"id":$kept,"sleepQuality":1}""").msg())
    }
}
