/*
 * Decodes server JSON with kotlinx.serialization and checks what the app reads from it: the status
 * predicates on the BaseResult envelope, the mapping of a stop-sleep operationType to an action
 * and an outcome, and a StopSleepResult's round trip through a Parcel. All three tests share one
 * lenient Json instance, so the extra keys in the test bodies do not break decoding.
 */
package com.solnevik.sleep.beans

import android.app.Application
import android.os.Parcel
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.User
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the app reads from the server's answers: the envelope's status rules every page checks, and
 * the result of stopping a sleep (how its code reads, and its trip to the result page in an intent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerResultsTest {

    /**
     * ignoreUnknownKeys drops keys such as "unknown" and "extra" that the target types do not
     * declare; coerceInputValues turns a null or unknown value for a non-nullable property that
     * has a default into that default.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    /**
     * Decodes a body as an envelope whose data is a User, the shape the account calls answer with.
     */
    private fun user(body: String) = json.decodeFromString(BaseResult.serializer(User.serializer()), body)

    @Test
    fun envelopeStatusDecidesFailureAndShortages() {
        val ok = user("""{"status":200,"msg":"ok","data":{"id":"u1","token":"t1","nickName":"Ann","unknown":true}}""")
        assertTrue(ok.isSuccess() && !ok.isFailure())
        assertEquals("t1", ok.data?.token)

        // A 200 with null data is expected to count as a failure for isFailure but not for
        // respIsFail, so the two predicates cannot be swapped for each other.
        val noData = user("""{"status":200,"data":null}""")
        assertTrue(noData.isFailure())
        assertFalse(noData.respIsFail())

        // Statuses 501, 502 and 503 must each read both as a failure and as a coin shortage.
        for (status in listOf(501, 502, 503)) {
            val short = user("""{"status":$status,"msg":"coins"}""")
            assertTrue(short.isFailure() && short.coinNotEnough())
        }
        // 504, just past that range, is expected to mean a VIP is needed rather than a coin
        // shortage, and 505 to mean a phone must be bound.
        assertFalse(user("""{"status":504}""").coinNotEnough())
        assertTrue(user("""{"status":504}""").needOpenVip())
        assertTrue(user("""{"status":505}""").needBindPhone())
    }

    @Test
    fun operationTypeDecidesSuccessFailureAndCancel() {
        // Worked case: code 5 (cancel) is the only one here not counted as done, and code 6 counts
        // as a failure alongside 3 and 4.
        val codes = mapOf(2 to "自律成功", 3 to "自律失败", 4 to "放弃", 5 to "取消", 6 to "超过3小时")
        for ((code, action) in codes) {
            val result = StopSleepResult(code)
            assertEquals(action, result.toAction())
            assertEquals(code == 2, result.isSleepSuccess())
            assertEquals(code in listOf(3, 4, 6), result.isSleepFail())
            assertEquals(code != 5, result.isSleepDone())
        }
        // With a null operationType the action is empty and the result is neither success nor
        // failure, yet it still counts as done, in line with the code != 5 rule.
        val unknown = StopSleepResult(null)
        assertEquals("", unknown.toAction())
        assertFalse(unknown.isSleepSuccess() || unknown.isSleepFail())
        assertTrue(unknown.isSleepDone())
    }

    @Test
    fun sleepResultSurvivesTheParcel() {
        val result = json.decodeFromString(
            StopSleepResult.serializer(),
            """{"operationType":2,"status":1,"sleepId":9,"detailsData":{"id":4,"consecutiveDays":3,"totalDays":12,
               "isTarget":true,"percentage":80,"sleepSeconds":27000,"startTime":"2026-12-16 23:00:00","sleepId":9,
               "guest":[{"id":"g1","name":"Cat","xg":["calm"],"isUnlock":true}],
               "reward":[{"name":"coin","num":5,"showType":2}],"storage":[],
               "sleepDay7Data":[{"date":"2026-12-16","startTime":"23:00","endTime":"07:00"}],"extra":1}}"""
        )
        assertEquals(listOf(GuestResult(id = "g1", name = "Cat", xg = listOf("calm"), isUnlock = true)), result.detailsData?.guest)
        assertEquals(listOf(RewardResult.Reward(name = "coin", num = 5, showType = 2)), result.detailsData?.reward)

        // setDataPosition(0) rewinds the parcel so that CREATOR reads from the start of what was
        // written; recycle comes only after the read. The final check relies on StopSleepResult's
        // equals comparing the nested guest and reward lists.
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = StopSleepResult.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(result, back)
    }
}
