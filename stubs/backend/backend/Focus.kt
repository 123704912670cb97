// Stand-in for the app's server: focus sessions (countdown, count-up, strict, pomodoro) ended with
// their result and reward, the focus titles, the focus success cards, the pomodoro copy and the
// focus statistics.
package backend

import com.solnevik.sleep.beans.req.EndTomatoBody
import com.solnevik.sleep.beans.req.FocusBody
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.beans.resp.FocusResult
import com.solnevik.sleep.beans.resp.FocusStatResult
import com.solnevik.sleep.beans.resp.FocusTitleResult
import com.solnevik.sleep.beans.resp.TomatoTextResult
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.WeakHashMap

class FocusTitle(val id: Long, var name: String, var iconId: Int, var planSeconds: Int)

/** One ended session as the statistics count it. */
class FocusRecord(val id: Int, val plan: Int, val start: LocalDateTime, val end: LocalDateTime, val result: Int) {
    val seconds get() = Duration.between(start, end).seconds.toInt()
}

class FocusLog {
    val titles = ArrayList<FocusTitle>()
    val records = ArrayList<FocusRecord>()
    var cards = 0
}

object Focus {
    /** FocusResult.operationType: success, fail, too late (past the plan by [LATE]), cancelled. */
    const val SUCCESS = 2
    const val FAIL = 3
    const val LATE = 4
    const val CANCEL = 5
    /** A countdown ended later than this after its plan gets no reward. */
    private val TOO_LATE: Duration = Duration.ofMinutes(30)
    /** The clock slack allowed when a countdown ends by itself at zero. */
    private const val SLACK_SECONDS = 5
    /** The titles an account may keep; the title dialog sends a non-VIP account with four to the VIP page. */
    private const val TITLES_MAX = 4

    private val icons = listOf(1 to "学习", 2 to "工作", 3 to "阅读", 4 to "运动")
        .map { (id, name) -> FocusTitleResult.IconData(id, "icon/focus_$id.png") to name }
    private val copy = listOf("专注当下，时间会给你答案", "每一个番茄，都是更好的自己", "放下手机，世界很安静", "休息是为了走更远的路")
    private val prices = listOf(FocusCardInfoResult.PriceData(1, "", "专注成功卡x1", "", 3.0),
        FocusCardInfoResult.PriceData(2, "", "专注成功卡x5", "", 12.0))

    private val logs = WeakHashMap<Account, FocusLog>()
    /** Each account starts with the titles of the first two icons, 25 minutes each. */
    private fun log(a: Account) = logs.getOrPut(a) {
        FocusLog().apply { icons.take(2).forEach { (icon, name) -> titles += FocusTitle(Backend.state.nextId(), name, icon.id, 1500) } }
    }

    private fun times(c: Call): Pair<LocalDateTime, LocalDateTime> {
        fun at(name: String) = runCatching { LocalDateTime.parse(c.need(name), Backend.DATE_TIME) }
            .getOrElse { throw Fail(400, "时间格式错误") }
        val start = at("startTime")
        val end = at("endTime")
        if (end.isBefore(start)) throw Fail(400, "结束时间早于开始时间")
        return start to end
    }

    /** Coins for a successful session: one for each ten minutes, at least one. */
    private fun reward(seconds: Int) = listOf(FocusResult.Reward("金币", maxOf(1, seconds / 600), ""))

    /**
     * A countdown or strict session succeeds when it lasted its plan (or a success card was used,
     * one taken); ended over 30 minutes past the plan it is too late. A count-up session succeeds
     * when it is ended.
     */
    fun result(log: FocusLog, body: FocusBody, start: LocalDateTime, end: LocalDateTime): FocusResult {
        val seconds = Duration.between(start, end).seconds.toInt()
        val planned = body.type != FocusBody.NORMAL_TYPE_COUNT_UP || body.sleepPatterns == FocusBody.TYPE_FORCE
        if (planned && body.planSeconds <= 0) throw Fail(400, "专注时长错误")
        val card = body.focusCardType == FocusBody.CARD_TYPE_USE
        if (card && log.cards <= 0) throw Fail(400, "专注成功卡不足")
        val outcome = when {
            !planned -> SUCCESS
            card -> SUCCESS
            start.plusSeconds(body.planSeconds.toLong()).plus(TOO_LATE).isBefore(end) -> LATE
            seconds + SLACK_SECONDS >= body.planSeconds -> SUCCESS
            else -> FAIL
        }
        if (card) log.cards--
        return FocusResult(outcome, 1, 0, body.planSeconds, seconds, start.format(Backend.DATE_TIME),
            end.format(Backend.DATE_TIME), if (outcome == SUCCESS) reward(seconds) else emptyList(), body.sleepPatterns)
    }

    /**
     * A pomodoro: the focus rounds count that lasted their length between their start and end; all
     * of them a success, some a fail with their tomatoes, none cancelled.
     */
    fun tomato(body: EndTomatoBody, start: LocalDateTime, end: LocalDateTime): FocusResult {
        if (body.tomatoNum <= 0 || body.tomatoSeconds <= 0) throw Fail(400, "番茄钟设置错误")
        val done = body.sleepData.count {
            it.type == EndTomatoBody.TYPE_FOCUS && runCatching {
                Duration.between(LocalDateTime.parse(it.startTime, Backend.DATE_TIME), LocalDateTime.parse(it.endTime, Backend.DATE_TIME))
                    .seconds + SLACK_SECONDS >= body.tomatoSeconds
            }.getOrDefault(false)
        }.coerceAtMost(body.tomatoNum)
        val outcome = when (done) { body.tomatoNum -> SUCCESS; 0 -> CANCEL; else -> FAIL }
        val rewards = if (done > 0) listOf(FocusResult.Reward("番茄", done, "")) else emptyList()
        return FocusResult(outcome, 1, 0, body.tomatoNum * body.tomatoSeconds, Duration.between(start, end).seconds.toInt(),
            start.format(Backend.DATE_TIME), end.format(Backend.DATE_TIME), rewards, FocusBody.TYPE_NORMAL,
            body.tomatoNum, done)
    }

    /** The statistics page (ConfigResult.focusStatisticalUrl): it asks the app for the account and shows its counts. */
    private val page = """<!doctype html><meta charset="utf-8"><title>专注统计</title><h3>专注统计</h3><p id="s"></p><script>
var u = JSON.parse(prompt('__invoke__' + JSON.stringify({cmd: 'fetchUserInfo'})) || '{}');
fetch('/api/Main/GetFocusStatistical?Page=1&Rows=20', {headers: {Authorization: u.token || ''}}).then(function (r) { return r.json() })
  .then(function (r) { var d = r.data || {}, m = function (s) { return Math.round(s / 60) + '分钟' };
    document.getElementById('s').innerText = r.status != 200 ? r.msg : '今日专注 ' + d.todayNum + ' 次，' + m(d.todaySeconds) +
      '\n累计专注 ' + d.totalNum + ' 次，' + m(d.totalSeconds) });
</script>"""
    const val PAGE_PATH = "/focus_statistics/"

    fun register() = with(Backend) {
        file(PAGE_PATH, "text/html; charset=utf-8") { page.toByteArray() }
        authed("GetFocusTitle") { c ->
            bean(FocusTitleResult.serializer(), FocusTitleResult(log(c.user).titles.map { t ->
                val icon = icons.first { it.first.id == t.iconId }.first
                FocusTitleResult.DetailsData(t.id, t.name, 0, "", icon.id, icon.value, t.planSeconds)
            }, icons.map { it.first }))
        }
        // A new title (no id or 0) or the title of that id changed.
        authed("CreateOrUpdateFocusTitle") { c ->
            val name = c.need("name").trim()
            val icon = c.str("iconId")?.toIntOrNull()?.takeIf { id -> icons.any { it.first.id == id } }
                ?: throw Fail(400, "请选择专注图标")
            val plan = c.str("planSeconds")?.toIntOrNull()?.takeIf { it > 0 } ?: throw Fail(400, "专注时长错误")
            val log = log(c.user)
            val id = c.long("id")?.takeIf { it != 0L }
            if (id == null && log.titles.size >= TITLES_MAX) throw Fail(400, "开通VIP可添加更多专注标题")
            val title = if (id == null) FocusTitle(state.nextId(), name, icon, plan).also { log.titles += it }
                else log.titles.find { it.id == id } ?: throw Fail(400, "标题不存在或已删除")
            title.name = name; title.iconId = icon; title.planSeconds = plan
            null
        }
        // The page picks the first title when its own is gone, so the last one stays.
        authed("DeleteFocusTitle") { c ->
            val log = log(c.user)
            val title = log.titles.find { it.id == c.long("id") } ?: throw Fail(400, "标题不存在或已删除")
            if (log.titles.size == 1) throw Fail(400, "至少保留一个专注标题")
            log.titles.remove(title)
            null
        }
        authed("GetFocusTomatoCopy") {
            bean(TomatoTextResult.serializer(), TomatoTextResult(copy.map { TomatoTextResult.DetailData(it) }))
        }
        authed("GetFocusCardNum") { c ->
            bean(FocusCardInfoResult.serializer(), FocusCardInfoResult(
                FocusCardInfoResult.ItemData("focus_card", "专注成功卡", log(c.user).cards, ""), prices))
        }
        authed("StopFocusNew") { c ->
            val body = json.decodeFromJsonElement(FocusBody.serializer(), c.body)
            val (start, end) = times(c)
            val log = log(c.user)
            val result = result(log, body, start, end)
            log.records += FocusRecord(log.records.size + 1, result.planSeconds, start, end, result.operationType)
            bean(FocusResult.serializer(), result.copy(id = log.records.size))
        }
        authed("StopFocusTomato") { c ->
            val body = json.decodeFromJsonElement(EndTomatoBody.serializer(), c.body)
            val (start, end) = times(c)
            val log = log(c.user)
            val result = tomato(body, start, end)
            log.records += FocusRecord(log.records.size + 1, result.planSeconds, start, end, result.operationType)
            bean(FocusResult.serializer(), result.copy(id = log.records.size))
        }
        // Today's and all successful sessions, counted and summed, with the sessions newest first.
        authed("GetFocusStatistical") { c ->
            val records = log(c.user).records
            val won = records.filter { it.result == SUCCESS }
            val today = won.filter { it.end.toLocalDate() == LocalDate.now() }
            val rows = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
            val page = c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            bean(FocusStatResult.serializer(), FocusStatResult(today.size, today.sumOf { it.seconds }, won.size,
                won.sumOf { it.seconds }, records.size, records.reversed().drop((page - 1) * rows).take(rows).map {
                    FocusStatResult.DetailsData(it.id, it.plan, it.seconds, it.start.format(DATE_TIME), it.end.format(DATE_TIME), it.result)
                }))
        }
    }
}
