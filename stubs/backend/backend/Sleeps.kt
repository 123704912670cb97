// Stand-in for the app's server: the sleep target and discipline mode, sleeps started and stopped with
// their result, the week chart and the last seven nights, the sleep-screen backgrounds, and the alarm clocks.
package backend

import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.resp.AlarmClockResult
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.beans.resp.CheckTaskInterruptResult
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.beans.resp.SevenDaysSleepData
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/** The bedtime and wake time ("HH:mm") on the sleep days of the week (1 Monday .. 7 Sunday). */
class Target {
    var startTime = "23:00"
    var endTime = "07:00"
    var week = listOf(1, 2, 3, 4, 5, 6, 7)
    var legalWorkingDay = false
    var clockTime: String? = "07:00"
    var isOpenClock = false
    var modified: LocalDate? = null
    /** Changes made on [modified]; the app shows what is left of [CHANGES_A_DAY] as its vouchers. */
    var modificationNum = 0
    /** The discipline mode: strict (no cancel or give-up) and the patterns, 0 normal or 1 strong (auto start). */
    var isStrict = false
    var sleepPatterns = 0

    /** The window that starts at bedtime on this day and ends at the next wake time. */
    fun window(day: LocalDate): Pair<LocalDateTime, LocalDateTime> {
        val start = day.atTime(LocalTime.parse(startTime))
        val end = day.atTime(LocalTime.parse(endTime)).let { if (it.isBefore(start)) it.plusDays(1) else it }
        return start to end
    }

    /** A sleep day is told by the day the window ends on; "all legal working days" is Monday to Friday. */
    fun isSleepDay(w: Pair<LocalDateTime, LocalDateTime>) =
        w.second.dayOfWeek.value in (if (legalWorkingDay) (1..5).toList() else week)

    /** The first window after [from] (ending after it, or starting after it), on a sleep day if asked. */
    fun windowAfter(from: LocalDateTime, byStart: Boolean = false, sleepDayOnly: Boolean = true) =
        (-1L..14L).map { window(from.toLocalDate().plusDays(it)) }.firstOrNull {
            (if (byStart) it.first else it.second).isAfter(from) && (!sleepDayOnly || isSleepDay(it))
        }
}

/**
 * One sleep, planned against the target window it falls in. Stopping it, by the times the sleep
 * pages show: before [cancelUntil] (10 minutes after the start) it is a cancel (5) and is not kept;
 * before [getUpFrom] (30 minutes before the planned wake time, the get-up window) a fail (3); up to
 * [forcedStop] (3 hours after the planned wake time) a success (2); later "over 3 hours" (6).
 */
class Sleep(
    val id: Long, val start: LocalDateTime,
    val planStart: LocalDateTime, val planEnd: LocalDateTime, val sleepDay: Boolean
) {
    var end: LocalDateTime? = null
    var result = 0
    val cancelUntil: LocalDateTime = start.plusMinutes(10)
    val getUpFrom: LocalDateTime = later(planEnd.minusMinutes(30), cancelUntil)
    val forcedStop: LocalDateTime = planEnd.plusHours(3)
    /** Seconds the start came after bedtime. */
    val lateSeconds = maxOf(0L, Duration.between(planStart, start).seconds)
    /** The share of the planned window still ahead at the start. */
    val percentage = (100 * Duration.between(later(start, planStart), planEnd).seconds /
        maxOf(1L, Duration.between(planStart, planEnd).seconds)).toInt().coerceIn(0, 100)

    fun resultAt(t: LocalDateTime) = when {
        t.isBefore(cancelUntil) -> StopSleepResult.SLEEP_CANCEL
        t.isBefore(getUpFrom) -> StopSleepResult.SLEEP_FAIL
        !t.isAfter(forcedStop) -> StopSleepResult.SLEEP_SUCCESS
        else -> StopSleepResult.SLEEP_TIME_OUT
    }
}

object Sleeps {
    private fun time(c: Call, name: String): String {
        val t = c.need(name)
        return runCatching { LocalTime.parse(t).toString() }.getOrElse { throw Fail(400, "时间格式错误") }
    }

    /** The successful sleeps in a row, newest last. */
    fun streak(a: Account) = a.sleeps.takeLastWhile { it.result == StopSleepResult.SLEEP_SUCCESS }.size
    fun successes(a: Account) = a.sleeps.count { it.result == StopSleepResult.SLEEP_SUCCESS }

    /** TargetResult (not in the build yet), field by field. */
    private fun target(a: Account, now: LocalDateTime) = with(a.target) {
        val sleep = a.sleeping
        val real = sleep?.let { it.planStart to it.planEnd } ?: windowAfter(now)
        // the next bedtime: after the running sleep's, or the first not yet begun (the strong mode starts a sleep at it)
        val next = windowAfter(sleep?.planStart ?: now, byStart = true)
        obj(
            "startTime" to startTime, "endTime" to endTime, "week" to week, "legalWorkingDay" to legalWorkingDay,
            "sleepDays" to streak(a), "sleepTotalDays" to successes(a),
            "nextStartTime" to next?.first, "nextEndTime" to next?.second,
            "realStartTime" to real?.first, "realEndTime" to real?.second,
            "sleepData" to sleep?.let {
                obj("startTime" to it.start, "sleepType" to 0,
                    "planSeconds" to Duration.between(it.start, it.planEnd).seconds, "canGetUpTime" to it.getUpFrom,
                    "lastCancelledTime" to it.cancelUntil, "forcedStopTime" to it.forcedStop,
                    "startTimeIntervalSeconds" to Duration.between(it.start, it.getUpFrom).seconds,
                    "isFreeSmallSleep" to false, "planEndTime" to it.planEnd, "sleepId" to it.id)
            },
            "clockTime" to clockTime, "isOpenClock" to isOpenClock,
            "modificationNum" to CHANGES_A_DAY - if (modified == now.toLocalDate()) modificationNum else 0,
            "selfDisciplineMode" to 1, "isTarget" to (real != null && isSleepDay(real)),
            "isStrict" to isStrict, "sleepPatterns" to sleepPatterns, *Alarms.targetFields(a)
        )
    }

    /** The sleep-screen backgrounds: looping videos, the VIP ones for VIP accounts only (the app leads others to the VIP page). */
    private val backgrounds = listOf(
        DynamicBackgroundResult.DetailsData(1, false, "星空", "", 1, "backgrounds/stars.mp4", DynamicBackgroundResult.ColorJsonData("#4A3F8C")),
        DynamicBackgroundResult.DetailsData(3, true, "篝火", "", 2, "backgrounds/campfire.mp4", DynamicBackgroundResult.ColorJsonData("#8C4A2F")),
        DynamicBackgroundResult.DetailsData(2, false, "海浪", "", 3, "backgrounds/waves.mp4", DynamicBackgroundResult.ColorJsonData("#2F6F8F"))
    )

    /** Target changes an account may make a day (the vouchers the target page shows). */
    private const val CHANGES_A_DAY = 3

    fun register() = with(Backend) {
        // each background's video file: an MP4's first box (the phone's player plays it as a video of a minute)
        backgrounds.forEach { b -> file("/" + b.video, "video/mp4") { byteArrayOf(0, 0, 0, 8, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte()) } }
        authed("GetSleepTarget") { c -> target(c.user, LocalDateTime.now()) }
        // The home's other GETs: what this server keeps none of (plans, chats,
        // spell orders, treasure chests) answers as for an account that has none.
        authed("GetSpellOrderData") { obj("isOpenSpellOrder" to false) }
        authed("UpdateSleepTarget") { c ->
            val start = time(c, "startTime")
            val end = time(c, "endTime")
            // 5 to 12 whole hours, as the target page counts them
            val hours = Math.floorMod(Duration.between(LocalTime.parse(start), LocalTime.parse(end)).toMinutes(), 1440L) / 60
            if (hours < 5) throw Fail(400, "睡眠时长不可低于5小时")
            if (hours > 12) throw Fail(400, "睡眠时长不可超过12小时")
            val week = c.list("week").map {
                (it as? JsonPrimitive)?.intOrNull?.takeIf { d -> d in 1..7 } ?: throw Fail(400, "睡眠日错误")
            }
            val working = c.bool("legalWorkingDay") == true
            if (!working && week.isEmpty()) throw Fail(400, "请设置睡眠日")
            with(c.user.target) {
                val today = LocalDate.now()
                if (modified == today && modificationNum >= CHANGES_A_DAY) throw Fail(400, "今日目标修改券已用完")
                modificationNum = if (modified == today) modificationNum + 1 else 1
                modified = today
                startTime = start; endTime = end; this.week = week.distinct().sorted(); legalWorkingDay = working
                c.str("clockTime")?.let { clockTime = time(c, "clockTime") }
                isOpenClock = c.bool("isOpenClock") == true
            }
            null
        }
        authed("SaveSleepPatterns") { c ->
            val body = runCatching { json.decodeFromJsonElement(SaveModelBody.serializer(), c.body) }
                .getOrElse { throw Fail(400, "参数错误") }
            if (body.sleepPatterns !in 0..1) throw Fail(400, "自律模式错误")
            if (c.user.sleeping != null) throw Fail(400, "睡眠中不能修改自律模式")
            c.user.target.isStrict = body.isStrict
            c.user.target.sleepPatterns = body.sleepPatterns
            null
        }
        authed("GetSleepBackgroundData") {
            bean(DynamicBackgroundResult.serializer(), DynamicBackgroundResult(backgrounds.map { it.copy(video = base + it.video) }))
        }
        // The last seven days, oldest first and today last, each with the kept sleep that ended on it.
        authed("GetSevenDaysSleepData") { c ->
            val today = LocalDate.now()
            bean(SevenDaysSleepData.serializer(), SevenDaysSleepData((6L downTo 0L).map { back ->
                val day = today.minusDays(back)
                val sleep = c.user.sleeps.lastOrNull { it.end!!.toLocalDate() == day }
                SevenDaysSleepData.DetailsData(sleep?.id ?: 0L, day.toString(), sleep?.start?.format(DATE_TIME),
                    sleep?.end?.format(DATE_TIME), sleep?.let { Duration.between(it.start, it.end).seconds } ?: 0L,
                    sleep?.result ?: 0)
            }))
        }
        authed("StartSleepNew") { c ->
            val a = c.user
            if (a.sleeping != null) {
                return@authed bean(StartSleepNewResult.serializer(), StartSleepNewResult(status = -1))
            }
            val t = c.time()
            val plan = a.target.windowAfter(t, sleepDayOnly = false)!!
            val sleep = Sleep(Backend.state.nextId(), t, plan.first, plan.second, a.target.isSleepDay(plan))
            a.sleeping = sleep
            bean(StartSleepNewResult.serializer(),
                StartSleepNewResult(1, sleep.sleepDay, sleep.percentage, emptyList(), emptyList(), emptyList()))
        }
        authed("StopSleepNew") { c ->
            val a = c.user
            val sleep = a.sleeping ?: return@authed bean(StopSleepResult.serializer(), StopSleepResult(null, -1))
            val t = c.time()
            a.sleeping = null
            sleep.end = t
            sleep.result = sleep.resultAt(t)
            if (sleep.result != StopSleepResult.SLEEP_CANCEL) a.sleeps += sleep
            val earned = Home.settle(a, sleep)
            val details = StopSleepResult.DetailsData(
                id = sleep.id, consecutiveDays = streak(a), totalDays = successes(a), endTime = t.format(DATE_TIME),
                isTarget = sleep.sleepDay, percentage = sleep.percentage,
                planEndTime = sleep.planEnd.format(DATE_TIME), planStartTime = sleep.planStart.format(DATE_TIME),
                reward = Home.coins(earned.paid),
                sleepDay7Data = a.sleeps.takeLast(7).map {
                    StopSleepResult.SleepDay7Data(
                        it.planEnd.toLocalDate().toString(), it.end!!.format(DATE_TIME), it.start.format(DATE_TIME))
                },
                sleepSeconds = Duration.between(sleep.start, t).seconds.toInt(),
                startTime = sleep.start.format(DATE_TIME),
                startTimeIntervalSeconds = sleep.lateSeconds.toInt(),
                endTimeIntervalSeconds = Duration.between(sleep.planEnd, t).abs().seconds.toInt(),
                storage = Home.coins(earned.stored, 2), unlockStorage = Home.coins(earned.unlocked, 2), sleepId = sleep.id
            )
            bean(StopSleepResult.serializer(), StopSleepResult(sleep.result, 1, sleep.id, details))
        }
        // A running sleep has failed once it is left past its forced stop time.
        authed("GetIsSleepfail") { c ->
            val failed = c.user.sleeping?.forcedStop?.isBefore(c.time()) == true
            bean(CheckTaskInterruptResult.serializer(), CheckTaskInterruptResult(failed))
        }
        // This week, Monday to Sunday, each day with the kept sleeps that ended on it.
        authed("GetThisWeekSleepData") { c ->
            val monday = LocalDate.now().let { it.minusDays(it.dayOfWeek.value - 1L) }
            val days = (0L..6L).map { d ->
                val day = monday.plusDays(d)
                val ended = c.user.sleeps.filter { it.end!!.toLocalDate() == day }
                SleepWeekDataResult.DetailsData(day.toString(), ended.map {
                    SleepWeekDataResult.DetailsData.DetailsData(it.start.format(DATE_TIME), it.end!!.format(DATE_TIME),
                        Duration.between(it.start, it.end).seconds.toInt(), it.result)
                })
            }
            val any = days.any { it.detailsData!!.isNotEmpty() }
            bean(SleepWeekDataResult.serializer(), SleepWeekDataResult(any, days))
        }
    }
}
