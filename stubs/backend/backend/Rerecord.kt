// Stand-in for the app's server: a sleep task interrupted by missed nights (SleepfailNew), and a missed
// night re-recorded for coins (GetRecordingTipNum, RecordingSleep), after which it counts as kept.
package backend

import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.beans.resp.RerecordSleepCoinResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.WeakHashMap

object Rerecord {
    /** The coins (金币) a re-recorded night costs, and the re-records an account has a month. */
    private const val COST = 10
    private const val RECORDS_A_MONTH = 3

    /** Where each account's interruptions were last taken (its creation before the first). */
    private val takenUntil = WeakHashMap<Account, LocalDateTime>()
    /** The wake days of each account's re-recorded nights. */
    private val recorded = WeakHashMap<Account, MutableList<LocalDate>>()

    /** The sleep-day windows that ended since the last interruption was taken, with no kept sleep in them. */
    private fun missed(a: Account, now: LocalDateTime): List<Pair<LocalDateTime, LocalDateTime>> {
        val from = takenUntil[a] ?: a.createTime
        var day = from.toLocalDate().minusDays(1)
        val windows = ArrayList<Pair<LocalDateTime, LocalDateTime>>()
        while (!day.isAfter(now.toLocalDate())) { windows += a.target.window(day); day = day.plusDays(1) }
        return windows.filter { w ->
            w.second.isAfter(from) && !w.second.isAfter(now) && a.target.isSleepDay(w) &&
                a.sleeps.none { it.planEnd == w.second || it.end!!.toLocalDate() == w.second.toLocalDate() }
        }
    }

    private fun left(a: Account, now: LocalDateTime) =
        RECORDS_A_MONTH - recorded[a].orEmpty().count { it.year == now.year && it.month == now.month }

    private fun time(s: String) =
        runCatching { LocalDateTime.parse(s, Backend.DATE_TIME) }.getOrElse { throw Fail(400, "时间格式错误") }

    fun register() = with(Backend) {
        // Takes the missed nights: the coins they would have paid are lost and the streak starts again.
        authed("SleepfailNew") { c ->
            val now = c.time()
            val nights = missed(c.user, now)
            takenUntil[c.user] = now
            bean(TaskInterruptResult.serializer(), TaskInterruptResult(1, Sleeps.streak(c.user), 0,
                Home.coins(Home.NIGHT_GOLD * nights.size), emptyList()))
        }
        authed("GetRecordingTipNum") { c ->
            bean(RerecordSleepCoinResult.serializer(),
                RerecordSleepCoinResult(left(c.user, LocalDateTime.now()), COST, c.user.shop.gold.toInt()))
        }
        // Keeps the night picked in the dialog as a successful sleep, for the coins of a re-record.
        authed("RecordingSleep") { c ->
            val a = c.user
            val body = runCatching { json.decodeFromJsonElement(RerecordSleepBody.serializer(), c.body) }
                .getOrElse { throw Fail(400, "参数错误") }
            val start = time(body.startTime)
            val end = time(body.endTime)
            val now = LocalDateTime.now()
            val hours = Duration.between(start, end).toHours()
            if (hours < 5) throw Fail(400, "睡眠时长不可低于5小时")
            if (hours > 12) throw Fail(400, "睡眠时长不可超过12小时")
            if (end.isAfter(now)) throw Fail(400, "不能补录还没过去的睡眠")
            if (a.sleeps.any { it.end!!.toLocalDate() == end.toLocalDate() }) throw Fail(400, "这天已有睡眠记录")
            if (left(a, now) <= 0) throw Fail(400, "本月补录次数已用完")
            if (a.shop.gold < COST) throw Fail(400, "金币不足")
            a.shop.gold -= COST
            recorded.getOrPut(a) { ArrayList() } += end.toLocalDate()
            val sleep = Sleep(state.nextId(), start, start, end, a.target.isSleepDay(start to end))
            sleep.end = end
            sleep.result = StopSleepResult.SLEEP_SUCCESS
            a.sleeps += sleep
            a.sleeps.sortBy { it.end }
            null
        }
    }
}
