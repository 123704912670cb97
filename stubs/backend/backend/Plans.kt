// Stand-in for the app's server: the 21-day plan (the habit moved to the target in three stages of
// seven days, followed day by day against the account's sleeps) and the 5-day plan (a day done for
// each night slept well, its reward of cat paws taken once, a graduation ranked among the accounts).
package backend

import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.beans.resp.PlanRewardResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SleepTaskCustomResult
import com.solnevik.sleep.beans.resp.SleepTaskResult
import com.solnevik.sleep.beans.resp.SleepTaskStatusResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/** The habit now and the target of a 21-day plan ("HH:mm", nap in seconds), on the sleep days of the week (1 Monday .. 7 Sunday). */
class PlanForm(
    val nowStart: LocalTime, val nowEnd: LocalTime, val start: LocalTime, val end: LocalTime,
    val nap: Boolean, val napSeconds: Int, val week: List<Int>, val legalWorkingDay: Boolean
) {
    /** The minutes from a to b, taken the short way round the clock (-720 .. 720). */
    private fun shift(a: LocalTime, b: LocalTime) =
        Math.floorMod(Duration.between(a, b).toMinutes() + 720, 1440L) - 720

    /** Stage 1..3 moves the habit a third of the way further, in steps of five minutes. */
    fun times(stage: Int): Pair<LocalTime, LocalTime> {
        fun step(a: LocalTime, b: LocalTime) = a.plusMinutes(shift(a, b) * stage / Plans.STAGES / 5 * 5)
        return if (stage >= Plans.STAGES) start to end else step(nowStart, start) to step(nowEnd, end)
    }

    fun napText() = if (nap) "${napSeconds / 60}分钟" else "不限制"

    /** What the plan works on: going to bed earlier or later, getting up earlier, a nap. */
    fun labels() = listOfNotNull(
        if (shift(nowStart, start) < 0) "早睡" else if (shift(nowStart, start) > 0) "晚睡" else "规律入睡",
        if (shift(nowEnd, end) < 0) "早起" else "规律起床",
        if (nap) "午休" else null
    )

    fun isSleepDay(day: LocalDate) = day.dayOfWeek.value in (if (legalWorkingDay) (1..5).toList() else week)
}

class SleepPlan(val form: PlanForm, val startDay: LocalDate)

/** The 5-day plan: the days whose reward was taken, the share reward, the place among the graduates. */
class FiveDays {
    val received = HashSet<Int>()
    var shared = false
    var graduatedAs: Long? = null
}

object Plans {
    const val DAYS = 21
    const val STAGES = 3
    private const val DAYS_A_STAGE = DAYS / STAGES
    private val stageNames = listOf("第一阶段", "第二阶段", "第三阶段")
    private const val FIVE = 5
    private const val SHARE_REWARD = 30

    private fun joined() = Backend.state.accounts.count { it.plan != null }

    private fun hm(t: LocalTime) = t.toString()

    private fun time(c: Call, name: String) =
        runCatching { LocalTime.parse(c.need(name).take(5)) }.getOrElse { throw Fail(400, "时间格式错误") }

    /** The form the plan pages send, checked as the page checks it: 5 to 12 hours, four sleep days at least. */
    private fun form(c: Call): PlanForm {
        val form = PlanForm(
            time(c, "nowStartTime"), time(c, "nowEndTime"), time(c, "startTime"), time(c, "endTime"),
            c.bool("isSmallSleep") == true, c.long("smallSleepSeconds")?.toInt() ?: 0,
            c.strings("week").mapNotNull { it.toIntOrNull()?.takeIf { d -> d in 1..7 } }.distinct().sorted(),
            c.bool("legalWorkingDay") == true
        )
        val hours = Math.floorMod(Duration.between(form.start, form.end).toMinutes(), 1440L) / 60
        if (hours < 5) throw Fail(400, "睡眠时长不可低于5小时")
        if (hours > 12) throw Fail(400, "睡眠时长不可超过12小时")
        if (!form.legalWorkingDay && form.week.size < 4) throw Fail(400, "睡眠日最少设置4天哦")
        return form
    }

    private fun stages(form: PlanForm?) = (1..STAGES).map { stage ->
        val times = form?.times(stage)
        val days = "第${(stage - 1) * DAYS_A_STAGE + 1}-${stage * DAYS_A_STAGE}天"
        SleepTaskCustomResult.Planning(
            stage = stage, stageStr = stageNames[stage - 1], daysStr = days, days = DAYS_A_STAGE,
            target = times?.let { "${hm(it.first)}-${hm(it.second)}" } ?: "调整${stage}/$STAGES",
            startTime = times?.first?.let(::hm), endTime = times?.second?.let(::hm), smallSleepSeconds = form?.napText(),
            content = "${days}按${times?.let { "${hm(it.first)}入睡、${hm(it.second)}起床" } ?: "本阶段的时间"}作息,每个睡眠日完成自律睡眠。",
            mainObjective = if (stage == STAGES) "养成目标作息" else "作息向目标靠近${stage}/$STAGES"
        )
    }

    /** What those who follow a plan say of it: one card each. */
    private fun feedback(a: Account) = Backend.state.accounts.filter { it !== a && it.plan != null }.take(5).map {
        val form = it.plan!!.form
        SleepTaskCustomResult.Feedback(
            nickName = it.nickName, headImgUrl = it.headimgurl, isVip = it.shop.isVip,
            content = "坚持计划第${Duration.between(it.plan!!.startDay.atStartOfDay(), LocalDate.now().atStartOfDay()).toDays() + 1}天",
            topLabel = form.labels(), startTime = hm(form.start), endTime = hm(form.end),
            nowStartTime = hm(form.nowStart), nowEndTime = hm(form.nowEnd)
        )
    }

    private fun successes(a: Account, from: LocalDate = LocalDate.MIN) = a.sleeps
        .filter { it.result == StopSleepResult.SLEEP_SUCCESS && !it.planEnd.toLocalDate().isBefore(from) }
        .map { it.planEnd.toLocalDate() }.distinct().size

    /** The day of the plan today is (0 the first), and its stage. */
    private fun day(plan: SleepPlan) = Duration.between(plan.startDay.atStartOfDay(), LocalDate.now().atStartOfDay()).toDays().toInt()
    private fun stageOf(day: Int) = minOf(day / DAYS_A_STAGE + 1, STAGES)

    private fun fiveDone(a: Account) = minOf(successes(a), FIVE)

    private fun fiveReward(day: Int) = 10 * day

    fun register() = with(Backend) {
        authed("GetCustomizedPlanIndex") { c ->
            bean(SleepTaskCustomResult.serializer(), SleepTaskCustomResult(
                totalDays = DAYS, userNum = joined(), isVip = c.user.shop.isVip,
                content = "${DAYS}天分${STAGES}个阶段,把作息一步步调整到你的目标。",
                mainLabel = listOf("循序渐进调整作息", "每阶段${DAYS_A_STAGE}天", "午休建议"),
                mainContent = "按你现在的作息和目标定制计划", planning = stages(null), feedback = feedback(c.user)
            ))
        }
        authed("GetCustomizedPlanDescription") { c ->
            val form = form(c)
            val hours = Math.floorMod(Duration.between(form.start, form.end).toMinutes(), 1440L)
            bean(SleepTaskCustomResult.serializer(), SleepTaskCustomResult(
                totalDays = DAYS, userNum = joined(), isVip = c.user.shop.isVip,
                content = "目标每晚睡眠${hours / 60}小时${hours % 60}分钟,${DAYS}天内分${STAGES}个阶段达成。",
                topLabel = form.labels(), planning = stages(form),
                mainContent = "从${hm(form.nowStart)}-${hm(form.nowEnd)}调整到${hm(form.start)}-${hm(form.end)}",
                feedback = feedback(c.user)
            ))
        }
        // A keeper's (VIP) plan; it becomes the sleep target at its first stage.
        authed("StartCustomizedPlan") { c ->
            val a = c.user
            if (!a.shop.isVip) throw Fail(504, "开通饲养员即可使用专属睡眠计划")
            if (a.plan != null) throw Fail(400, "已有进行中的睡眠计划")
            val form = form(c)
            a.plan = SleepPlan(form, LocalDate.now())
            val (start, end) = form.times(1)
            with(a.target) { startTime = hm(start); endTime = hm(end); week = form.week; legalWorkingDay = form.legalWorkingDay }
            null
        }
        authed("GetCustomizedPlanStatus") { c ->
            val plan = c.user.plan
            val day = plan?.let(::day) ?: 0
            bean(SleepTaskStatusResult.serializer(), SleepTaskStatusResult(
                userNum = joined(), status = if (plan != null) 1 else 0, nowStage = if (plan != null) stageOf(day) else 0,
                totalDays = if (plan != null) minOf(day + 1, DAYS) else 0,
                stageStr = if (plan != null) stageNames[stageOf(day) - 1] else ""
            ))
        }
        // The plan from today on, a week of days at most, each with its stage's times.
        authed("GetCustomizedPlanData") { c ->
            val a = c.user
            val plan = a.plan ?: throw Fail(400, "还没有参加睡眠计划")
            val today = day(plan)
            val (start, end) = plan.form.times(stageOf(today))
            val done = successes(a, plan.startDay)
            bean(SleepTaskResult.serializer(), SleepTaskResult(
                successDays = done, userNum = joined(), startTime = hm(start), endTime = hm(end),
                isSmallSleep = plan.form.nap, smallSleepSeconds = plan.form.napSeconds, topLabel = plan.form.labels(),
                status = if (today >= DAYS) 1 else 0,
                planning = (today until minOf(today + 7, DAYS)).map { d ->
                    val stage = stageOf(d)
                    val times = plan.form.times(stage)
                    val date = plan.startDay.plusDays(d.toLong())
                    SleepTaskResult.Planning(
                        target = "${hm(times.first)}-${hm(times.second)}", stageStr = stageNames[stage - 1],
                        time = date.toString(), stage = stage, isTarget = plan.form.isSleepDay(date),
                        successDays = done, remainingDays = DAYS - d, startTime = hm(times.first), endTime = hm(times.second),
                        planStartTime = plan.startDay.toString(), planEndTime = plan.startDay.plusDays(DAYS - 1L).toString(),
                        smallSleepSeconds = plan.form.napText(), smallSleepStatus = if (plan.form.nap) 2 else 0,
                        content = "第${d + 1}天:${hm(times.first)}入睡,${hm(times.second)}起床。",
                        mainObjective = if (stage == STAGES) "养成目标作息" else "作息向目标靠近${stage}/$STAGES"
                    )
                }
            ))
        }
        authed("EndCustomizedPlan") { c ->
            if (c.user.plan == null) throw Fail(400, "没有进行中的睡眠计划")
            c.user.plan = null
            null
        }
        // Day n of the 5-day plan is done once n nights were slept well.
        authed("GetSleepFiveDaysPlanData") { c ->
            val a = c.user
            val done = fiveDone(a)
            if (done == FIVE && a.fiveDays.graduatedAs == null) a.fiveDays.graduatedAs = Backend.state.nextId()
            val mine = a.fiveDays.graduatedAs
            bean(ImprovePlanResult.serializer(), ImprovePlanResult(
                isComplete = done == FIVE,
                ranking = mine?.let { m -> Backend.state.accounts.count { it.fiveDays.graduatedAs?.let { g -> g <= m } == true }.toLong() },
                isShare = a.fiveDays.shared,
                detailsData = (1..FIVE).map { day ->
                    ImprovePlanResult.DetailData(
                        days = day, content = "完成第${day}晚自律睡眠",
                        rewardData = listOf(ImprovePlanResult.DetailData.RewardData("TIP", "猫爪币", "", 1, fiveReward(day), 1)),
                        completeNum = Backend.state.accounts.count { fiveDone(it) >= day },
                        status = when {
                            day in a.fiveDays.received -> 2
                            day <= done -> 1
                            day == done + 1 -> 0
                            else -> -1
                        }
                    )
                },
                shareData = listOf(RewardResult.Reward(name = "猫爪币", num = SHARE_REWARD, id = "TIP"))
            ))
        }
        authed("ReceiveSleepFiveDaysPlan") { c ->
            val a = c.user
            val day = c.long("days")?.toInt()?.takeIf { it in 1..FIVE } ?: throw Fail(400, "计划天数错误")
            if (day > fiveDone(a)) throw Fail(400, "第${day}日计划还未完成")
            if (!a.fiveDays.received.add(day)) throw Fail(400, "该日奖励已领取")
            a.shop.catPaw += fiveReward(day)
            bean(PlanRewardResult.serializer(), PlanRewardResult(listOf(RewardResult.Reward(name = "猫爪币", num = fiveReward(day), id = "TIP"))))
        }
        authed("FiveDaysShare") { c ->
            val a = c.user
            if (fiveDone(a) < FIVE) throw Fail(400, "完成五日计划后才能分享")
            if (a.fiveDays.shared) throw Fail(400, "分享奖励已领取")
            a.fiveDays.shared = true
            a.shop.catPaw += SHARE_REWARD
            bean(PlanRewardResult.serializer(), PlanRewardResult(listOf(RewardResult.Reward(name = "猫爪币", num = SHARE_REWARD, id = "TIP"))))
        }
    }
}
