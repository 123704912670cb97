// Stand-in for the app's server: slip papers (private notes between two users) and good-night slips,
// who may send me slips, and the blacklist.
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object Slips {
    /** [type] 0 a text slip, 2 a good-night slip. */
    class Slip(val id: Long, val from: Account, val to: Account, val content: String, val type: Int) {
        val time: LocalDateTime = LocalDateTime.now()
        var read = false
    }

    class Store {
        val slips = ArrayList<Slip>()
        /** When each user (by id) last cleared a conversation from their list, by the other's id. */
        val cleared = HashMap<Pair<String, String>, LocalDateTime>()
        val blacklist = HashMap<String, LinkedHashSet<String>>()
        /** Who may send each user slips: 0 everyone, 1 those who follow them, -1 nobody. */
        val allowed = HashMap<String, Int>()
        val reports = ArrayList<Triple<Account, Long, Int>>()
        fun blocked(a: Account) = blacklist.getOrPut(a.id) { LinkedHashSet() }
    }

    /** The slips' own times carry milliseconds, so a page of slips ends exactly where the next begins. */
    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
    private const val GOOD_NIGHTS_A_DAY = 5
    private val goodNights = listOf("晚安，今天也辛苦了，早点睡吧~", "愿你今夜好梦，明天元气满满！", "放下手机，闭上眼睛，晚安~",
        "星星都睡了，你也快睡吧，晚安！")

    private fun store() = Backend.state.slips
    private fun account(id: String?) = Backend.state.accounts.find { it.id == id } ?: throw Fail(400, "用户不存在")

    /** The slips between [me] and [other] that [me] has not cleared, oldest first. */
    private fun between(me: Account, other: Account): List<Slip> {
        val since = store().cleared[me.id to other.id] ?: LocalDateTime.MIN
        return store().slips.filter {
            ((it.from === me && it.to === other) || (it.from === other && it.to === me)) && it.time.isAfter(since)
        }
    }

    private fun chatJson(s: Slip, me: Account) = obj("id" to s.id, "userId" to s.from.id, "nickName" to s.from.nickName,
        "headimgurl" to s.from.headimgurl, "content" to s.content, "contentType" to s.type, "isMine" to (s.from === me),
        "createTime" to s.time.format(TIME), "createTimeStr" to s.time.format(Backend.DATE_TIME), "isRead" to s.read)

    /** Refuses a slip that [to] does not take from [from]. */
    private fun check(from: Account, to: Account) {
        if (from === to) throw Fail(400, "不能给自己传纸条")
        if (from.id in store().blocked(to)) throw Fail(400, "对方拒收了你的小纸条")
        when (store().allowed[to.id] ?: 0) {
            -1 -> throw Fail(400, "对方已关闭小纸条")
            1 -> if (!Community.follows(from, to)) throw Fail(400, "对方只接收关注TA的人的小纸条")
        }
    }

    private fun send(from: Account, to: Account, content: String, type: Int): Slip {
        if (content.isBlank()) throw Fail(400, "内容不能为空")
        check(from, to)
        val slip = Slip(Backend.state.nextId(), from, to, content.trim(), type)
        store().slips += slip
        return slip
    }

    /** The good-night slips [from] sent today. */
    private fun goodNightsToday(from: Account) =
        store().slips.filter { it.from === from && it.type == 2 && it.time.toLocalDate() == LocalDate.now() }

    fun register() = with(Backend) {
        // One row per user I exchanged slips with, the latest first.
        authed("GetSlipPaperList") { c ->
            val others = store().slips.filter { it.from === c.user || it.to === c.user }
                .map { if (it.from === c.user) it.to else it.from }.distinct()
            val rows = others.mapNotNull { other -> between(c.user, other).lastOrNull()?.let { other to it } }
                .sortedByDescending { it.second.time }
            val page = c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            obj("detailData" to rows.drop((page - 1) * size).take(size).map { (other, last) ->
                obj("id" to other.id, "userId" to other.id, "nickName" to other.nickName, "headimgurl" to other.headimgurl,
                    "content" to last.content, "lastMsgTime" to last.time.format(DATE_TIME),
                    "unreadNum" to between(c.user, other).count { it.to === c.user && !it.read })
            })
        }
        // type 1: the slips after [time]; 2: the Rows slips before it. A time without milliseconds
        // (the phone's clock) takes in its whole second. The other's slips shown are marked read.
        authed("GetSlipPaperChatData") { c ->
            val other = account(c.str("userId")?.takeIf { it.isNotEmpty() } ?: c.str("id"))
            val raw = c.need("time")
            val time = runCatching { LocalDateTime.parse(raw, if (raw.length > 19) TIME else DATE_TIME) }
                .getOrElse { throw Fail(400, "时间格式错误") }
                .let { if (raw.length > 19) it else it.plusSeconds(1).minusNanos(1) }
            val rows = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val all = between(c.user, other)
            val list = if (c.str("type") == "1") all.filter { it.time.isAfter(time) }
            else all.filter { !it.time.isAfter(time) && (raw.length <= 19 || it.time != time) }.takeLast(rows)
            list.filter { it.to === c.user }.forEach { it.read = true }
            obj("blacklistStatus" to if (other.id in store().blocked(c.user)) 1 else 0,
                "chatData" to list.map { chatJson(it, c.user) })
        }
        // Answers the slips after the time given, the new one among them.
        authed("SendSlipPaper") { c ->
            val other = account(c.str("userId")?.takeIf { it.isNotEmpty() } ?: c.str("id"))
            val slip = send(c.user, other, c.str("content").orEmpty(), 0)
            val after = c.str("time")?.let { t -> runCatching { LocalDateTime.parse(t, TIME) }.getOrNull() }
            val list = between(c.user, other).filter { it === slip || (after != null && it.time.isAfter(after)) }
            obj("status" to 1, "chatData" to list.map { chatJson(it, c.user) })
        }
        authed("GetSlipPaperUnread") { c ->
            obj("unreadNum" to store().slips.count { it.to === c.user && !it.read && it in between(c.user, it.from) })
        }
        authed("ReportSlipPaper") { c ->
            val id = c.long("id")
            val slip = store().slips.find { it.id == id && it.to === c.user } ?: throw Fail(400, "纸条不存在")
            store().reports += Triple(c.user, slip.id, c.str("type")?.toIntOrNull() ?: 0); null
        }
        // Clears the conversation from my list; later slips bring it back.
        authed("DelSlipPaperList") { c ->
            val other = account(c.str("userId")?.takeIf { it.isNotEmpty() } ?: c.str("id"))
            store().cleared[c.user.id to other.id] = LocalDateTime.now(); null
        }
        authed("JoinBlacklist") { c ->
            val other = account(c.need("userId"))
            if (other === c.user) throw Fail(400, "不能拉黑自己")
            store().blocked(c.user) += other.id; null
        }
        authed("RemoveBlacklist") { c -> store().blocked(c.user) -= c.need("userId"); null }
        authed("GetSlipPaperBlacklist") { c ->
            val list = store().blocked(c.user).toList().asReversed().map { account(it) }
            val page = c.str("Page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = c.str("Rows")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
            obj("totalCount" to list.size, "detailData" to list.drop((page - 1) * size).take(size).map {
                obj("userId" to it.id, "nickName" to it.nickName, "headimgurl" to it.headimgurl)
            })
        }
        authed("GetSlipPaperConfig") { c -> obj("allowedType" to (store().allowed[c.user.id] ?: 0)) }
        authed("UpdateSlipPaperConfig") { c ->
            store().allowed[c.user.id] = c.str("allowedType")?.toIntOrNull()?.takeIf { it in -1..1 }
                ?: throw Fail(400, "设置错误")
            null
        }
        authed("GetGoodNightList") { obj("detailsData" to goodNights.map { obj("content" to it) }) }
        // 1: a good night was already sent to this user today; 2: to five users today; 0: one may be sent.
        authed("GetIsGoodNight") { c ->
            val other = account(c.need("userId"))
            val today = goodNightsToday(c.user)
            obj("goodNight" to when {
                today.any { it.to === other } -> 1
                today.size >= GOOD_NIGHTS_A_DAY -> 2
                else -> 0
            })
        }
        authed("SendGoodNight") { c ->
            val other = account(c.need("userId"))
            val today = goodNightsToday(c.user)
            if (today.any { it.to === other }) throw Fail(400, "今天已经对Ta发送祝福了，换一个人试试吧！")
            if (today.size >= GOOD_NIGHTS_A_DAY) throw Fail(400, "今天已经对五个人发送祝福了，明天再来发送吧！")
            send(c.user, other, c.str("content").orEmpty(), 2)
            obj("status" to 1)
        }
    }
}
