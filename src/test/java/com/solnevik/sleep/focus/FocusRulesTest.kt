/*
 * Calls the focus endpoints directly with Server.call, each test on a new account, and compares
 * the operation type, rewards and messages the server answers with. end posts a StopFocusNew body
 * whose start is fixed at 09:00, so the end time alone sets the length. result flattens an answer
 * into its operation type followed by each reward's name and number.
 */
package com.solnevik.sleep.focus

import com.solnevik.sleep.sound.Server
import com.solnevik.sleep.sound.data
import com.solnevik.sleep.sound.list
import com.solnevik.sleep.sound.msg
import com.solnevik.sleep.sound.str
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's rules for ending focus sessions and pomodoros, and for the focus titles. */
class FocusRulesTest {
    private fun end(token: String, end: String, plan: Int, type: Int, card: Int = 0, strict: Int = 0) = Server.call("StopFocusNew", token,
        """{"startTime":"2024-03-01 09:00:00","endTime":"2024-03-01 $end","planSeconds":$plan,"type":$type,"focusCardType":$card,"sleepPatterns":$strict}""")

    private fun result(answer: kotlinx.serialization.json.JsonObject) =
        answer.data().str("operationType") + answer.data().list("reward").joinToString("") { " " + it.str("name") + it.str("num") }

    @Test
    fun aCountdownSucceedsWhenItLastedItsPlanAndACountUpWhenEnded() {
        val me = Server.newAccount()
        // 09:00 to 09:25 is 1500 seconds, exactly the plan: success, type 2, with 2 coins.
        assertEquals("2 金币2", result(end(me, "09:25:00", 1500, 0)))
        assertEquals("3", result(end(me, "09:10:00", 1500, 0))) // ended early: failed, no reward
        assertEquals("4", result(end(me, "09:56:00", 1500, 0))) // over half an hour past its plan: too late
        assertEquals("3", result(end(me, "09:10:00", 1500, 0, strict = 1)))
        assertEquals("专注成功卡不足", end(me, "09:10:00", 1500, 0, card = 1, strict = 1).msg())
        // A count-up of 40 minutes with no plan succeeds and earns 4 coins.
        assertEquals("2 金币4", result(end(me, "09:40:00", 0, 1))) // count-up
        assertEquals("专注时长错误", end(me, "09:40:00", 0, 0).msg())
        val stats = Server.call("GetFocusStatistical", me, query = "Page=1").data()
        // There are 2 successes, 1500 plus 2400 seconds, and 5 ended sessions; the two answered
        // with an error message are not counted.
        assertEquals("2 3900 5", stats.str("totalNum") + " " + stats.str("totalSeconds") + " " + stats.str("totalCount"))
    }

    @Test
    fun aPomodoroCountsTheRoundsThatLastedTheirLength() {
        val me = Server.newAccount()
        fun round(from: String, to: String) = """{"type":1,"startTime":"2024-03-01 $from","endTime":"2024-03-01 $to","seconds":1500}"""
        fun tomato(vararg rounds: String) = Server.call("StopFocusTomato", me, """{"startTime":"2024-03-01 09:00:00",
            "endTime":"2024-03-01 10:00:00","titleId":0,"tomatoNum":2,"tomatoSeconds":1500,"succTomatoNum":${rounds.size},
            "longRest":600,"shortRest":300,"sleepData":[${rounds.joinToString(",")}]}""")
        assertEquals("2 番茄2", result(tomato(round("09:00:00", "09:25:00"), round("09:30:00", "09:55:00"))))
        // succTomatoNum still says 2, yet the answer credits only one, so the server counts rounds
        // by their own times.
        assertEquals("3 番茄1", result(tomato(round("09:00:00", "09:25:00"), round("09:30:00", "09:31:00")))) // the second was cut short
        // With no rounds the answer is type 5 with no reward.
        assertEquals("5", result(tomato()))
    }

    @Test
    fun anAccountKeepsOneToFourTitles() {
        val me = Server.newAccount()
        fun titles() = Server.call("GetFocusTitle", me).data()["detailsData"]!!.jsonArray
        fun save(body: String) = Server.call("CreateOrUpdateFocusTitle", me, body)
        assertEquals("请选择专注图标", save("""{"name":"读书","iconId":0,"planSeconds":1800}""").msg())
        save("""{"name":"读书","iconId":3,"planSeconds":1800}""")
        save("""{"name":"跑步","iconId":4,"planSeconds":1200}""")
        // This third title is refused for this account after the two just saved.
        assertEquals("开通VIP可添加更多专注标题", save("""{"name":"画画","iconId":1,"planSeconds":600}""").msg())
        val run = titles().last().str("id")
        // Saving with an existing id edits that title instead of adding one.
        save("""{"id":$run,"name":"慢跑","iconId":4,"planSeconds":900}""")
        assertEquals("慢跑 900", titles().last().let { it.str("name") + " " + it.str("planSeconds") })

        // Every title but the first is deleted, so single finds exactly one left, and deleting it
        // is refused.
        titles().drop(1).forEach { Server.call("DeleteFocusTitle", me, """{"id":${it.str("id")}}""") }
        assertEquals("至少保留一个专注标题", Server.call("DeleteFocusTitle", me, """{"id":${titles().single().str("id")}}""").msg())
    }
}
