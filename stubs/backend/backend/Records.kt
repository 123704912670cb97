// Stand-in for the app's server: the dream journal (a dream shared becomes a community post), the
// self-discipline and like rankings of the accounts it holds, the challenge square with its joins
// (paid as keeper orders) and the home's pop-up offering one, and the medals an account earns by its sleeps.
package backend

import com.solnevik.sleep.beans.resp.CheckMedalReadResult
import com.solnevik.sleep.beans.resp.DreamlandResult
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.beans.resp.MPW146Result
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.beans.resp.SquareDataResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.WeakHashMap

class Dream(val id: String, var content: String, var picture: List<String>, val createTimestamp: Long) {
    val createTime: LocalDateTime = LocalDateTime.now()
}

/** What the records keep of one account: its dreams, the medals it has seen and wears, the days it joined each daily challenge. */
class Kept {
    val dreams = ArrayList<Dream>()
    val read = HashSet<Long>()
    var worn: Long? = null
    val joined = HashMap<Long, LocalDate>()
}

/** A medal of the [type] page, earned when [count] of an account's sleeps reaches [unlockNum]. */
class Medal(val id: Long, val type: String, val name: String, val unlockNum: Int, val count: (List<Sleep>) -> List<Sleep>) {
    /** The sleep that earned it, or null while locked. */
    fun earnedBy(sleeps: List<Sleep>) = count(sleeps).getOrNull(unlockNum - 1)
    fun progress(sleeps: List<Sleep>) = count(sleeps).size.coerceAtMost(unlockNum)
}

object Records {
    private val kept = WeakHashMap<Account, Kept>()
    private const val ROWS = 10
    private const val DREAM_PLATE = 2L

    fun of(a: Account): Kept = kept.getOrPut(a) { Kept() }

    private fun success(s: Sleep) = s.result == StopSleepResult.SLEEP_SUCCESS
    /** The successful sleeps of the longest run of them, the first run to reach each length kept. */
    private fun bestRun(sleeps: List<Sleep>): List<Sleep> {
        var best = emptyList<Sleep>()
        var run = ArrayList<Sleep>()
        for (s in sleeps) {
            if (success(s)) run.add(s) else run = ArrayList()
            if (run.size > best.size) best = run.toList()
        }
        return best
    }

    val medals = listOf(
        Medal(1, "累计自律", "初次自律", 1) { it.filter(::success) },
        Medal(2, "累计自律", "自律一周", 7) { it.filter(::success) },
        Medal(3, "累计自律", "自律一月", 30) { it.filter(::success) },
        Medal(4, "连续自律", "连续三天", 3, ::bestRun),
        Medal(5, "连续自律", "连续七天", 7, ::bestRun)
    )

    private fun title(m: Medal) = "medal_title_${m.id}.png"
    fun earned(a: Account) = medals.filter { it.earnedBy(a.sleeps) != null }
    /** The worn medal's title, as the user's titlePicture. */
    fun wornTitle(a: Account) = earned(a).find { it.id == of(a).worn }?.let(::title)
    fun titles(a: Account) = earned(a).map(::title)

    private fun medal(c: Call): Medal {
        val m = medals.find { it.id == c.long("id") } ?: throw Fail(400, "勋章不存在")
        if (m.earnedBy(c.user.sleeps) == null) throw Fail(400, "勋章还未解锁")
        return m
    }

    /** The daily challenges, joined by paying their keeper offer: [type] 1 the cat-paw arena, 2 the gold arena. */
    val daily = listOf(Offer(8101, "每日挑战·猫爪币场", 1.0) to 1, Offer(8102, "每日挑战·金币专场", 1.0) to 2)
    private fun daily(offer: Offer) = daily.find { it.first === offer }

    /** Refuses an order for a daily challenge the account has joined today. */
    fun checkJoin(a: Account, offer: Offer) {
        if (daily(offer) != null && of(a).joined[offer.id] == LocalDate.now()) throw Fail(400, "你今天已经参加过这个挑战了")
    }

    /** The order for a challenge is paid: the account is in today's challenge. */
    fun paid(a: Account, offer: Offer) {
        if (daily(offer) != null) of(a).joined[offer.id] = LocalDate.now()
    }

    private fun dreamJson(d: Dream) = DreamlandResult.DetailsData(d.id, d.picture, d.content,
        d.createTime.format(Backend.DATE_TIME), d.createTimestamp)

    private fun dream(c: Call) = of(c.user).dreams.find { it.id == c.str("id") } ?: throw Fail(400, "梦境记录不存在")

    /** The dream as a post of the dream-sharing board of the community. */
    private fun share(a: Account, d: Dream) {
        val posts = Backend.state.posts
        posts += Post("p${Backend.state.nextId()}", a, Community.plates.first { it.id == DREAM_PLATE }, d.content, d.picture,
            emptyList(), 0, maxOf(System.currentTimeMillis(), (posts.lastOrNull()?.createTimestamp ?: 0) + 1))
    }

    private fun rankUser(a: Account, num: Int = 0) = a.bean().let {
        RankResult.UserItem(a.id, a.nickName, a.headimgurl, it.pictureFrame, it.titlePicture, num)
    }

    /** One ranking: the accounts with a count above 0, most first (the earlier account first on a tie), and the caller's place (0 when off the list). */
    private fun <T> ranked(me: Account, count: (Account) -> Int, item: (Account, Int, Int) -> T): Triple<List<T>, Int, Int> {
        val list = Backend.state.accounts.map { it to count(it) }.filter { it.second > 0 }.sortedByDescending { it.second }
        return Triple(list.mapIndexed { i, (a, n) -> item(a, n, i + 1) }, list.indexOfFirst { it.first === me } + 1, count(me))
    }

    /** The consecutive (lx) and cumulative (lj) days of successful sleeps ending from [from] on; no dormitories are kept (qs). */
    private fun sleepRanks(me: Account, from: LocalDate?): RankResult.Data {
        fun sleeps(a: Account) = a.sleeps.filter { from == null || !it.end!!.toLocalDate().isBefore(from) }
        val lx = ranked(me, { sleeps(it).takeLastWhile(::success).size }) { a, n, _ -> rankUser(a, n) }
        val lj = ranked(me, { sleeps(it).count(::success) }) { a, n, _ -> rankUser(a, n) }
        return RankResult.Data(lx = lx.first, lxRanking = lx.second.toLong(), lxNum = lx.third,
            lj = lj.first, ljRanking = lj.second.toLong(), ljNum = lj.third, qs = emptyList())
    }

    /** The likes on an account's community posts and comments (made from [from] on; no time is kept of a like). */
    private fun likes(a: Account, from: LocalDate?): Int {
        fun since(t: LocalDateTime) = from == null || !t.toLocalDate().isBefore(from)
        return Backend.state.posts.sumOf { p ->
            (if (p.author === a && since(p.createTime)) p.likes.size else 0) +
                p.comments.filter { it.author === a && since(it.createTime) }.sumOf { it.likes.size }
        }
    }

    private fun likeRanks(me: Account, from: LocalDate?): LikeRankResult.Data {
        val (list, place, num) = ranked(me, { likes(it, from) }) { a, n, i ->
            val u = a.bean()
            LikeRankResult.UserItem(a.id, a.nickName, a.id, a.headimgurl, u.pictureFrame, u.titlePicture, n, i)
        }
        return LikeRankResult.Data(place, num, list)
    }

    fun register() = with(Backend) {
        // Newest first, ten at a time; the next page starts below the createTimestamp given.
        authed("GetDreamRecordingList") { c ->
            val before = c.long("createTimestamp") ?: Long.MAX_VALUE
            bean(DreamlandResult.serializer(), DreamlandResult(of(c.user).dreams.asReversed()
                .filter { it.createTimestamp < before }.take(ROWS).map(::dreamJson)))
        }
        // A new dream, or the caller's dream of the id given edited; isShare 1 also posts it to the community.
        authed("CreateDreamRecording") { c ->
            val content = c.str("content")?.trim().orEmpty()
            val picture = c.strings("picture")
            if (content.isEmpty() && picture.isEmpty()) throw Fail(400, "请输入内容或添加图片")
            if (content.length > 500) throw Fail(400, "梦境记录不能超过500字")
            val mine = of(c.user).dreams
            val d = if (c.str("id").isNullOrEmpty()) Dream("d${state.nextId()}", content, picture,
                maxOf(System.currentTimeMillis(), (mine.lastOrNull()?.createTimestamp ?: 0) + 1)).also { mine += it }
            else dream(c).also { it.content = content; it.picture = picture }
            if (c.str("isShare") == "1") share(c.user, d)
            null
        }
        authed("DeleteDreamRecording") { c -> of(c.user).dreams -= dream(c); null }
        authed("ShareDreamRecording") { c -> share(c.user, dream(c)); null }

        // All time and this month; the caller's row heads each page.
        authed("GetSleepRankingsData") { c ->
            bean(RankResult.serializer(), RankResult(rankUser(c.user), null, sleepRanks(c.user, null),
                sleepRanks(c.user, LocalDate.now().withDayOfMonth(1))))
        }
        authed("GetZanRankingsData") { c ->
            val u = c.user.bean()
            bean(LikeRankResult.serializer(), LikeRankResult(
                LikeRankResult.UserItem(c.user.id, c.user.nickName, c.user.id, c.user.headimgurl, u.pictureFrame, u.titlePicture),
                null, likeRanks(c.user, LocalDate.now().withDayOfMonth(1)), likeRanks(c.user, null)))
        }

        // Today's daily challenges end at midnight; the zero-cost challenge is the advanced one.
        authed("GetChallengeSquareData") {
            val end = LocalDate.now().plusDays(1).atStartOfDay().minusSeconds(1).format(DATE_TIME)
            bean(SquareDataResult.serializer(), SquareDataResult(
                dailyChallenge = daily.map { (offer, type) ->
                    SquareDataResult.DailyChallenge(type, end,
                        state.accounts.count { of(it).joined[offer.id] == LocalDate.now() }.toLong(),
                        "${base}h5/dailyChallenge?id=${offer.id}")
                }.toMutableList(),
                advancedChallenge = mutableListOf(SquareDataResult.ActivitiesChallenge(Vip.CHALLENGE, "challenge_${Vip.CHALLENGE}.png", 1,
                    base + "h5/zeroChallenge"))
            ))
        }

        // The home's pop-ups: the pass (dztc) and the first daily challenge the account has not joined today (syytxz).
        authed("GetMicroPaymentsWindow146") { c ->
            val open = daily.firstOrNull { of(c.user).joined[it.first.id] != LocalDate.now() }?.first
            bean(MPW146Result.serializer(), MPW146Result(MPW146Result.Detail("pass_window.png", "", "通行证福利"),
                open?.let { MPW146Result.Detail("challenge_${it.id}.png", "${base}h5/dailyChallenge?id=${it.id}", it.name) }))
        }

        authed("GetAchievementData") { c ->
            val sleeps = c.user.sleeps
            val k = of(c.user)
            bean(MedalListResult.serializer(), MedalListResult(earned(c.user).size, medals.size,
                medals.groupBy { it.type }.map { (type, list) ->
                    MedalListResult.AchievementType(type, list.map { m ->
                        val by = m.earnedBy(sleeps)
                        MedalListResult.DetailsData(m.id, m.name, "medal_${m.id}.png", "medal_${m.id}_lock.png", title(m),
                            "medal_title_${m.id}_lock.png", m.unlockNum, m.progress(sleeps), by != null,
                            by == null || m.id in k.read, m.id == k.worn, by?.end?.format(DATE_TIME), m.id.toInt(),
                            "${m.type}${m.unlockNum}天可获得")
                    })
                }))
        }
        authed("GetAchievementIsRead") { c ->
            bean(CheckMedalReadResult.serializer(), CheckMedalReadResult(earned(c.user).any { it.id !in of(c.user).read }))
        }
        authed("ReadAchievement") { c -> of(c.user).read += medal(c).id; null }
        authed("WearAchievement") { c -> of(c.user).worn = medal(c).id; null }
        authed("TakeOffAchievement") { c ->
            if (of(c.user).worn != medal(c).id) throw Fail(400, "没有佩戴这枚勋章")
            of(c.user).worn = null; null
        }
    }
}
