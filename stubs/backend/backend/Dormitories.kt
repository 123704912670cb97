// Stand-in for the app's server: dormitories (listed, searched, joined by their command, reported,
// created, edited, left), their members' sleep and the energy it brings, the progress gifts, the
// roommates' chat and its unread count, the weekly report, the lovers' reminders and VIP gifts, the
// dormitory shop and backpack (props, avatar and chat frames) and the beds.
package backend

import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.CheckCreateStatusResult
import com.solnevik.sleep.beans.resp.CreateDormitoryResult
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.DormitoryNumDataResule
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.MyDormitoryResult
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.beans.resp.PeopleNumData
import com.solnevik.sleep.beans.resp.SendCircleMsgResult
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.min

/** A dormitory; its first member is its keeper. */
class Dorm(val id: String, val isCouples: Boolean, val created: LocalDateTime) {
    var name = ""
    var sleepTime = ""
    var password: String? = null
    var announcement = ""
    var labels = listOf<Long>()
    var customLabels = listOf<String>()
    var selectedCustomLabels = listOf<String>()
    var userMaxNum = 0
    val members = ArrayList<Member>()
    /** Energy that members who left had brought. */
    var energyLeft = 0
    val chats = ArrayList<Chat>()
    val reportedBy = HashSet<String>()
}

/** A member; the dormitory's level when they joined counts the gifts they get. */
class Member(val account: Account, val joined: LocalDateTime, val levelAtJoin: Int) {
    var giftsTaken = 0
}

class Chat(val id: Long, val from: Account?, val content: String, val time: LocalDateTime, val chatBox: String?) {
    val reportedBy = HashSet<String>()
}

/** A dormitory good: a prop (401), an avatar frame (501) or a chat frame (601), in dormitory coins. */
class DormitoryGood(val id: Long, val type: Long, val name: String, val price: Int, val unlockLevel: Int, val describe: String)

/** A bed part (1 bed, 2 quilt, 3 pillow); payType 1 is cat paws, else gold. Free parts are everyone's. */
class BedPart(val id: Int, val type: Int, val name: String, val price: Int, val payType: Int = 0, val vipOnly: Boolean = false)

/** What an account holds of the dormitory game. */
class Holdings(private val account: Account) {
    /** The inn's level and the store's coins, kept by the inn and the store. */
    var innLevel get() = Inns.of(account).level; set(v) { Inns.of(account).level = v }
    var gold get() = account.shop.gold; set(v) { account.shop.gold = v }
    var tips = 0L
    var catPaw get() = account.shop.catPaw; set(v) { account.shop.catPaw = v }
    var coins = 0L
    var stampsDay: LocalDate? = null
    var stampsUsed = 0
    val pack = LinkedHashMap<Long, Int>()
    var frame: Long? = null
    var chatBox: Long? = null
    val beds = HashSet<Int>()
    val bedInUse = HashMap<Int, Int>()
    var lastRead = 0L
    var remindedAt: LocalDateTime? = null
    /** A forever pass paid for: payments here end unpaid, so only a test tells it (foreverPassPaid). */
    var foreverPass = false
    /** A VIP gift from the partner not yet shown: its giver and name. */
    var gift: Pair<Account, String>? = null
}

object Dormitories {
    /** The inn level creating a dormitory needs (VIPs need none). */
    const val CREATE_LEVEL = 3
    const val STAMPS_A_DAY = 3
    const val GIFT_COINS = 100
    private const val PROP = 401L
    private const val FRAME = 501L
    private const val CHAT_BOX = 601L
    private const val VOUCHER = 4011L
    private val CHAT_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    private val labels = listOf("早睡早起", "学生党", "上班族", "互相监督", "佛系养生", "夜猫子改造")
        .mapIndexed { i, name -> DormitoryTagResult.Label((i + 1).toLong(), name) }
    /** The sizes: free for four, gold or tips for more, VIP only for the largest. */
    private val sizes = listOf(
        PeopleNumData(4, 0, 0), PeopleNumData(8, 2000, 20), PeopleNumData(16, 5000, 50),
        PeopleNumData(32, isDonate = true), PeopleNumData(64, isDonate = true)
    )
    private val goods = listOf(
        DormitoryGood(VOUCHER, PROP, "目标修改券", 50, 1, "使用后今天可以多修改一次睡眠目标"),
        DormitoryGood(5011, FRAME, "星星头像框", 100, 1, "寝室限定头像框"),
        DormitoryGood(5012, FRAME, "月亮头像框", 300, 3, "寝室三级解锁的头像框"),
        DormitoryGood(6011, CHAT_BOX, "云朵聊天框", 100, 1, "寝室聊天时的气泡"),
        DormitoryGood(6012, CHAT_BOX, "彩虹聊天框", 300, 2, "寝室二级解锁的聊天气泡")
    )
    private val goodTypes = listOf(PROP to "道具", FRAME to "头像框", CHAT_BOX to "聊天框")
    private val bedTypes = listOf(1 to "床", 2 to "被子", 3 to "枕头")
    private val bedParts = listOf(
        BedPart(101, 1, "木板床", 0), BedPart(102, 1, "公主床", 2000), BedPart(103, 1, "星空床", 0, vipOnly = true),
        BedPart(201, 2, "格子被", 0), BedPart(202, 2, "云朵被", 1000),
        BedPart(301, 3, "方枕", 0), BedPart(302, 3, "猫咪枕", 30, payType = 1)
    )
    /** The keeper's passes a partner may be given (the VIP offers). */
    private val passes = listOf(Triple(1L, "月卡通行证", 1), Triple(2L, "年卡通行证", 12), Triple(3L, "永久卡通行证", 999))

    private class Store(val state: State) {
        val dorms = ArrayList<Dorm>()
        val holdings = HashMap<String, Holdings>()
    }

    private var store = Store(State())

    /** The store of the running server: a new server starts with none. */
    private fun store(): Store {
        if (store.state !== Backend.state) store = Store(Backend.state)
        return store
    }

    fun held(a: Account): Holdings = store().holdings.getOrPut(a.id) { Holdings(a) }

    /** The inn level the account has (the User bean's level). */
    fun innLevel(a: Account): Long = held(a).innLevel.toLong()

    /** Raises the inn level of an account, as the inn does when it levels up. */
    fun setInnLevel(userId: String, level: Int) = synchronized(Backend) {
        held(account(userId)).innLevel = level
    }

    private fun account(userId: String) = Backend.state.accounts.first { it.id == userId }

    /** The payment service's notice of a forever pass paid for by the account. */
    fun foreverPassPaid(userId: String) = synchronized(Backend) { held(account(userId)).foreverPass = true }

    /** The payment service's notice of a pass paid for the partner: shown to them once (IsGivingVip). */
    fun giveVip(fromUserId: String, toUserId: String, name: String) = synchronized(Backend) {
        held(account(toUserId)).gift = account(fromUserId) to name
    }

    private fun isVip(a: Account) = a.bean().isVip || held(a).foreverPass
    private fun isForeverVip(a: Account) = a.bean().isForeverVip || held(a).foreverPass

    private fun dormOf(a: Account) = store().dorms.find { d -> d.members.any { it.account == a } }
    private fun member(d: Dorm, a: Account) = d.members.find { it.account == a }
    private fun find(id: String?) = store().dorms.find { it.id == id } ?: throw Fail(400, "寝室不存在")
    private fun mine(c: Call, id: String?): Dorm {
        val d = find(id)
        if (member(d, c.user) == null) throw Fail(400, "你不是该寝室的成员")
        return d
    }

    /** Energy of each kept sleep since joining: 20 a success, 10 more a night for a streak (up to 50 more). */
    private fun sleepsWithEnergy(m: Member): List<Pair<Sleep, Int>> {
        var streak = 0
        return m.account.sleeps.filter { !it.start.isBefore(m.joined) }.map {
            if (it.result == StopSleepResult.SLEEP_SUCCESS) (it to 20 + 10 * min(streak++, 5))
            else { streak = 0; it to 0 }
        }
    }

    private fun energy(d: Dorm) = d.energyLeft + d.members.sumOf { m -> sleepsWithEnergy(m).sumOf { it.second } }

    /** Level, energy into it and the energy it takes: level L fills at 100 * L. */
    private fun progress(d: Dorm): Triple<Int, Int, Int> {
        var left = energy(d)
        var level = 1
        while (left >= 100 * level) { left -= 100 * level; level++ }
        return Triple(level, left, 100 * level)
    }

    private fun giftsLeft(d: Dorm, m: Member) = progress(d).first - m.levelAtJoin - m.giftsTaken

    /** Members who succeeded in the last three days, at most four (the flames the list shows). */
    private fun active(d: Dorm) = min(4, d.members.count { m ->
        m.account.sleeps.any { it.result == StopSleepResult.SLEEP_SUCCESS && it.end!!.isAfter(LocalDateTime.now().minusDays(3)) }
    })

    /** Days both lovers succeeded, since both were in. */
    private fun daysTogether(d: Dorm): Int {
        if (!d.isCouples || d.members.size < 2) return 0
        val (a, b) = d.members
        val since = later(a.joined, b.joined)
        fun days(m: Member) = m.account.sleeps.filter { it.result == StopSleepResult.SLEEP_SUCCESS && !it.start.isBefore(since) }
            .map { it.planEnd.toLocalDate() }.toSet()
        return days(a).intersect(days(b)).size
    }

    private fun hm(t: LocalDateTime?) = t?.toLocalTime()?.toString()?.take(5)

    /** 3 asleep now, else 2 when the last sleep kept succeeded, 1 when it failed. */
    private fun sleepStatus(a: Account) = when {
        a.sleeping != null -> 3
        a.sleeps.isEmpty() -> 0
        a.sleeps.last().result == StopSleepResult.SLEEP_SUCCESS -> 2
        else -> 1
    }

    private fun picture(id: Long?) = id?.let { "good_$it.png" }

    private fun bedData(a: Account) = held(a).let { h ->
        bedTypes.map { (type, _) -> h.bedInUse[type] ?: bedParts.first { it.type == type && it.price == 0 && !it.vipOnly }.id }
            .map { id -> bedParts.first { it.id == id }.let { bedDetail(it, h, true) } }
    }

    private fun bedDetail(p: BedPart, h: Holdings, inUse: Boolean) = MyClothesResult.TypeData.DetailsData(
        id = p.id, name = p.name, type = p.type, picture = "bed_${p.id}.png", price = p.price, payType = p.payType,
        maxNum = 1, payNum = if (owns(h, p)) 1 else 0, isPay = true, isUnlock = owns(h, p), isVipItems = p.vipOnly,
        isUse = inUse, num = if (owns(h, p)) 1 else 0
    )

    private fun owns(h: Holdings, p: BedPart) = (p.price == 0 && !p.vipOnly) || p.id in h.beds

    private fun userData(d: Dorm, m: Member) = with(m.account) {
        val last = sleeping ?: sleeps.lastOrNull()
        DormitoryMainResult.UserData(
            id = id, nickName = nickName, headimgurl = headimgurl, sleepStartTime = hm(last?.start),
            sleepStatus = sleepStatus(this), sleepEndTime = if (sleeping != null) null else hm(last?.end),
            isAdmin = d.members.first() == m, pictureFrame = picture(held(this).frame), isVip = isVip(this),
            planSleepStartTime = target.startTime, bedData = bedData(this)
        )
    }

    private fun index(d: Dorm, me: Member): DormitoryMainResult {
        val (level, now, max) = progress(d)
        val users = d.members.map { userData(d, it) } +
            if (d.isCouples) emptyList() else List(d.userMaxNum - d.members.size) { DormitoryMainResult.UserData() }
        return DormitoryMainResult(
            id = d.id, name = d.name, level = level, maxProgress = max, nowProgress = now,
            progressRewardNum = giftsLeft(d, me), userMaxNum = d.userMaxNum, userNowNum = d.members.size,
            userData = users, isAdmin = d.members.first() == me, isPassword = d.password != null, password = d.password,
            isCouples = d.isCouples, sleepTogetherDays = daysTogether(d), active = active(d), sleepTime = d.sleepTime
        )
    }

    private fun labelNames(d: Dorm) = d.labels.mapNotNull { id -> labels.find { it.id == id }?.name } + d.selectedCustomLabels

    private fun weekSuccesses(d: Dorm, from: LocalDateTime, to: LocalDateTime) = d.members.flatMap { m ->
        sleepsWithEnergy(m).filter { (s, _) -> !s.end!!.isBefore(from) && !s.end!!.isAfter(to) }.map { m to it }
    }

    private fun listItem(d: Dorm) = d.members.first().account.let { keeper ->
        val monday = LocalDate.now().let { it.minusDays(it.dayOfWeek.value - 1L) }.atStartOfDay()
        DormitoryListResult.DetailsData(
            id = d.id, name = d.name, headimgurl = keeper.headimgurl, sleepTime = d.sleepTime,
            isPassword = d.password != null, announcement = d.announcement, labelStr = labelNames(d).toMutableList(),
            userMaxNum = d.userMaxNum, userNowNum = d.members.size, pictureFrame = picture(held(keeper).frame),
            active = active(d), level = progress(d).first, isCouples = d.isCouples,
            weekSuccSleep = weekSuccesses(d, monday, LocalDateTime.now()).count { it.second.first.result == StopSleepResult.SLEEP_SUCCESS }
        )
    }

    /** The sleep time filter of the building: 1 before 21:00, 2..4 the hours 21 to 23, 5 after midnight. */
    private fun inRange(sleepTime: String, range: Int): Boolean {
        val hour = runCatching { LocalTime.parse(sleepTime).hour }.getOrElse { return false }
        return when (range) {
            1 -> hour in 6..20
            2, 3, 4 -> hour == 19 + range
            5 -> hour in 0..5
            else -> true
        }
    }

    private fun stampsLeft(h: Holdings) = if (h.stampsDay == LocalDate.now()) STAMPS_A_DAY - h.stampsUsed else STAMPS_A_DAY

    private fun say(d: Dorm, content: String, from: Account? = null): Chat {
        val chat = Chat(Backend.state.nextId(), from, content, LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS),
            from?.let { picture(held(it).chatBox) })
        d.chats += chat
        return chat
    }

    private fun chatData(c: Chat, me: Account) = DormitoryCircleResult.ChatData(
        id = c.id, userId = c.from?.id.orEmpty(), nickName = c.from?.nickName, headimgurl = c.from?.headimgurl,
        content = c.content, isMine = c.from == me, createTime = c.time.format(Backend.DATE_TIME),
        createTimeStr = c.time.format(CHAT_TIME), pictureFrame = c.from?.let { picture(held(it).frame) },
        chatBoxPicture = c.chatBox, isSys = c.from == null, isRead = true
    )

    /** A chat anchor: the time a message carries (with milliseconds), or the client's clock (to the end of its second). */
    private fun anchor(text: String?): LocalDateTime = text?.let {
        runCatching { LocalDateTime.parse(it, CHAT_TIME) }.getOrNull()
            ?: runCatching { LocalDateTime.parse(it, Backend.DATE_TIME).plusNanos(999_999_999) }.getOrNull()
    } ?: throw Fail(400, "时间格式错误")

    private fun leave(d: Dorm, m: Member) {
        d.energyLeft += sleepsWithEnergy(m).sumOf { it.second }
        d.members.remove(m)
        if (d.members.isEmpty()) store().dorms.remove(d)
    }

    private fun goodsOf(h: Holdings, type: Long) = h.pack.filter { (id, n) -> n > 0 && goods.first { it.id == id }.type == type }

    private fun dormitoryFrame(c: Call) = goods.any { it.type == FRAME && it.id == c.str("itemsId")?.toLongOrNull() }

    private fun ownedGood(c: Call, type: Long): DormitoryGood {
        val id = c.need("itemsId").toLongOrNull() ?: throw Fail(400, "背包里没有这件物品")
        return goods.find { it.id == id && it.type == type && (held(c.user).pack[id] ?: 0) > 0 } ?: throw Fail(400, "背包里没有这件物品")
    }

    private fun partner(c: Call): Account {
        val d = dormOf(c.user)?.takeIf { it.isCouples } ?: throw Fail(400, "你还没有情侣寝室")
        return d.members.map { it.account }.firstOrNull { it != c.user } ?: throw Fail(400, "另一半还没有加入寝室哦")
    }

    fun register() = with(Backend) {
        authed("GetDormitoryLabel") { bean(DormitoryTagResult.serializer(), DormitoryTagResult(labels)) }
        authed("GetDormitoryPeopleNumData") { bean(DormitoryNumDataResule.serializer(), DormitoryNumDataResule(sizes)) }
        // -1 (with the reason) for an account already in a dormitory; else 0: the app checks VIP and the inn level.
        authed("GetCreateDormitoryStatus") { c ->
            val status = if (dormOf(c.user) != null) CheckCreateStatusResult(-1, "你已经有寝室了，退出后才能创建新的寝室")
            else CheckCreateStatusResult(0)
            bean(CheckCreateStatusResult.serializer(), status)
        }
        // A group of dormitories other than one's own, by name or ID, sleep time and free places, shuffled.
        authed("GetDormitoryList") { c ->
            val query = c.str("queryStr")?.trim().orEmpty()
            val ranges = c.list("sleepTime").mapNotNull { it.toString().toIntOrNull() }
            val freeOnly = c.str("userStatus") == "1"
            val mine = dormOf(c.user)
            val found = store().dorms.filter { d ->
                d != mine && (query.isEmpty() || d.id == query || d.name.contains(query)) &&
                    (ranges.isEmpty() || ranges.any { inRange(d.sleepTime, it) }) &&
                    (!freeOnly || d.members.size < d.userMaxNum)
            }.shuffled().take(c.str("rows")?.toIntOrNull() ?: 20)
            bean(DormitoryListResult.serializer(), DormitoryListResult(
                stampsLeft(held(c.user)), mine?.id, found.map { listItem(it) }.toMutableList(), CREATE_LEVEL))
        }
        authed("JoinDormitory") { c ->
            val d = find(c.need("id"))
            val h = held(c.user)
            if (dormOf(c.user) != null) throw Fail(400, "你已经有寝室了，退出后才能加入")
            if (d.members.size >= d.userMaxNum) throw Fail(400, "寝室已满")
            if (d.password != null && d.password != c.str("password")?.trim()) throw Fail(400, "口令错误")
            if (stampsLeft(h) <= 0) throw Fail(400, "今天的寝室印记已用完")
            h.stampsUsed = STAMPS_A_DAY - stampsLeft(h) + 1
            h.stampsDay = LocalDate.now()
            d.members += Member(c.user, LocalDateTime.now(), progress(d).first)
            say(d, "${c.user.nickName} 加入了寝室")
            bean(CreateDormitoryResult.serializer(), CreateDormitoryResult(d.id))
        }
        authed("ReportDormitory") { c ->
            val d = find(c.need("id"))
            if (!d.reportedBy.add(c.user.id)) throw Fail(400, "你已经举报过这个寝室了")
            null
        }
        // A new dormitory (no id) or the keeper's edit: a bigger size is paid in gold (1) or tips (2), VIPs pay nothing.
        authed("CreateOrUpdateDormitory") { c ->
            val user = c.user
            val vip = isVip(user)
            val h = held(user)
            val editing = c.str("id")?.takeIf { it.isNotEmpty() }?.let { find(it) }
            if (editing != null && editing.members.first().account != user) throw Fail(400, "只有寝室长可以修改寝室")
            val couples = editing?.isCouples ?: (c.bool("isCouples") == true)
            if (editing == null) {
                if (dormOf(user) != null) throw Fail(400, "你已经有寝室了，退出后才能创建新的寝室")
                if (couples && !isForeverVip(user)) throw Fail(504, "永久饲养员才可以创建情侣寝室")
                if (!vip && h.innLevel < CREATE_LEVEL) throw Fail(400, "旅店需要达到${CREATE_LEVEL}级才可以创建寝室哦")
            }
            val name = c.str("name")?.trim().orEmpty()
            if (name.length !in 2..12) throw Fail(400, "寝室名称为2到12个字")
            val sleepTime = runCatching { LocalTime.parse(c.need("sleepTime")).toString() }.getOrElse { throw Fail(400, "请先选择就寝时间") }
            val password = c.str("password")?.trim()?.takeIf { c.bool("isPassword") == true || couples }
            if ((c.bool("isPassword") == true || couples) && password.isNullOrEmpty()) throw Fail(400, "请先设置寝室口令")
            val chosen = c.list("label").mapNotNull { it.toString().toLongOrNull() }
            if (chosen.any { id -> labels.none { it.id == id } }) throw Fail(400, "标签不存在")
            val custom = c.strings("customLabel")
            val selectedCustom = c.strings("selectedCustomLabel").filter { it in custom }
            if (chosen.size + selectedCustom.size > 5) throw Fail(400, "最多选择5个标签")
            val size = if (couples) PeopleNumData(2) else sizes.find { it.num == c.str("userMaxNum")?.toIntOrNull() }
                ?: throw Fail(400, "请先选择寝室人数")
            if (size.isDonate && !vip) throw Fail(504, "饲养员专享的寝室人数")
            if (editing != null && size.num < editing.members.size) throw Fail(400, "人数不能少于现有成员")
            val before = sizes.find { it.num == editing?.userMaxNum }
            val gold = size.goldNum - (before?.goldNum ?: 0)
            val tips = size.tipNum - (before?.tipNum ?: 0)
            if (!vip && (gold > 0 || tips > 0)) when (c.str("payType")) {
                "1" -> { if (h.gold < gold) throw Fail(502, "金币不足"); h.gold -= gold }
                "2" -> { if (h.tips < tips) throw Fail(400, "小费不足"); h.tips -= tips }
                else -> throw Fail(400, "请选择支付方式")
            }
            val d = editing ?: Dorm("${10000 + Backend.state.nextId()}", couples, LocalDateTime.now()).also {
                it.members += Member(user, it.created, 1)
                store().dorms += it
                say(it, "${user.nickName} 创建了寝室")
            }
            d.name = name; d.sleepTime = sleepTime; d.password = password
            d.announcement = c.str("announcement")?.trim().orEmpty()
            d.labels = chosen; d.customLabels = custom; d.selectedCustomLabels = selectedCustom
            d.userMaxNum = size.num
            bean(CreateDormitoryResult.serializer(), CreateDormitoryResult(d.id))
        }
        authed("GetDormitoryUpdateData") { c ->
            val d = mine(c, c.need("id"))
            bean(GetDormitoryDataResult.serializer(), GetDormitoryDataResult(
                d.id, d.name, d.sleepTime, d.password != null, d.password, d.announcement, d.labels.map { it.toInt() },
                d.customLabels, d.selectedCustomLabels, d.userMaxNum, sizes))
        }
        authed("GetDormitoryIndex") { c ->
            val d = mine(c, c.need("id"))
            bean(DormitoryMainResult.serializer(), index(d, member(d, c.user)!!))
        }
        authed("GetMyDormitoryData") { c ->
            val d = dormOf(c.user) ?: throw Fail(400, "你还没有寝室")
            bean(MyDormitoryResult.serializer(), MyDormitoryResult(d.id, d.name, d.isCouples))
        }
        authed("GetDormitoryData") { c ->
            val d = mine(c, c.need("id"))
            val keeper = d.members.first()
            bean(DormitoryInfoResult.serializer(), DormitoryInfoResult(
                id = d.id, name = d.name, sleepTime = d.sleepTime, level = progress(d).first, announcement = d.announcement,
                labelStr = labelNames(d), userNowNum = d.members.size, userMaxNum = d.userMaxNum,
                userData = d.members.map { m ->
                    DormitoryInfoResult.UserData(m.account.id, m.account.nickName, m.account.headimgurl,
                        m.account.sleeps.lastOrNull { it.result == StopSleepResult.SLEEP_SUCCESS }?.end?.format(DATE_TIME), m == keeper,
                        picture(held(m.account).frame), null, m.joined.format(DATE_TIME))
                },
                isAdmin = keeper.account == c.user, isPassword = d.password != null, password = d.password,
                isCouples = d.isCouples, sharePicture = "", active = active(d)
            ))
        }
        authed("DormitoryRemoveUser") { c ->
            val d = mine(c, c.need("id"))
            if (d.members.first().account != c.user) throw Fail(400, "只有寝室长可以移出成员")
            val m = d.members.find { it.account.id == c.need("userId") } ?: throw Fail(400, "TA不是寝室成员")
            if (m.account == c.user) throw Fail(400, "不能移出自己")
            leave(d, m)
            say(d, "${m.account.nickName} 被移出了寝室")
            null
        }
        // The keeper's place passes to the member who joined next; the last one out closes the dormitory.
        authed("LogoutDormitory") { c ->
            val d = mine(c, c.need("id"))
            leave(d, member(d, c.user)!!)
            say(d, "${c.user.nickName} 退出了寝室")
            null
        }
        // A gift for each level the dormitory rose since one joined: dormitory coins.
        authed("DormitoryProgressReward") { c ->
            val d = mine(c, c.need("id"))
            val m = member(d, c.user)!!
            if (giftsLeft(d, m) <= 0) throw Fail(400, "没有可以开启的礼包")
            m.giftsTaken++
            held(c.user).coins += GIFT_COINS
            bean(GetDormitoryAwardResult.serializer(), GetDormitoryAwardResult(listOf(
                GuestResult(id = "dorm_coin", name = "寝室币x$GIFT_COINS", picture = "dorm_coin.png", type = 1))))
        }
        authed("GetDormitoryProgressReward") {
            bean(DormitoryAwardsResult.serializer(), DormitoryAwardsResult(listOf(DormitoryAwardsResult.RewardData(
                "寝室币", 100, listOf(DormitoryAwardsResult.DetailsData("dorm_coin", "寝室币", "dorm_coin.png", GIFT_COINS, 1, 100, true))))))
        }
        // The week's energy by member; the weeks listed run from the dormitory's first week to this one.
        authed("GetDormitoryWeekly") { c ->
            val d = mine(c, c.need("id"))
            val from = LocalDateTime.parse(c.need("startTime"), DATE_TIME)
            val to = LocalDateTime.parse(c.need("endTime"), DATE_TIME)
            val done = weekSuccesses(d, from, to)
            val byUser = d.members.associateWith { m -> done.filter { it.first == m }.sumOf { it.second.second } }
            val firstMonday = d.created.toLocalDate().let { it.minusDays(it.dayOfWeek.value - 1L) }
            val weeks = generateSequence(firstMonday) { it.plusWeeks(1) }.takeWhile { !it.atStartOfDay().isAfter(to) }.toList()
            bean(DormitoryWeekPaperResult.serializer(), DormitoryWeekPaperResult(
                progress = byUser.values.sum().toLong(),
                maxProgressUser = byUser.entries.filter { it.value > 0 }.maxByOrNull { it.value }?.key?.account?.nickName,
                sleepSuccNum = done.count { it.second.first.result == StopSleepResult.SLEEP_SUCCESS }.toLong(),
                sleepFailNum = done.count { it.second.first.result != StopSleepResult.SLEEP_SUCCESS }.toLong(),
                detailsData = weeks.mapIndexed { i, monday ->
                    val inWeek = weekSuccesses(d, monday.atStartOfDay(), monday.plusDays(7).atStartOfDay().minusSeconds(1))
                    DormitoryWeekPaperResult.DetailsData(i + 1, "${monday.format(MD)}-${monday.plusDays(6).format(MD)}",
                        d.members.map { m ->
                            DormitoryWeekPaperResult.DetailsData.UserData(m.account.id, m.account.nickName, m.account.headimgurl,
                                inWeek.filter { it.first == m }.sumOf { it.second.second }, sleepStatus(m.account),
                                picture(held(m.account).frame), null)
                        }.sortedByDescending { it.contribution })
                }
            ))
        }
        authed("GetDormitoryChatNoReadNum") { c ->
            val d = dormOf(c.user)
            val last = held(c.user).lastRead
            bean(DormitoryCircleUnReadResult.serializer(), DormitoryCircleUnReadResult(d?.id,
                d?.chats?.count { it.id > last && it.from != null && it.from != c.user } ?: 0))
        }
        // type 2: the Rows messages before the anchor; else those after it; oldest first. Reading marks all read.
        authed("GetDormitoryChatData") { c ->
            val d = mine(c, c.need("id"))
            val at = anchor(c.str("time"))
            val rows = c.str("Rows")?.toIntOrNull() ?: 20
            val list = if (c.str("type") == "2") d.chats.filter { it.time.isBefore(at) }.takeLast(rows)
                else d.chats.filter { it.time.isAfter(at) }
            held(c.user).lastRead = d.chats.lastOrNull()?.id ?: 0
            bean(DormitoryCircleResult.serializer(), DormitoryCircleResult(0, list.map { chatData(it, c.user) }))
        }
        // A bound phone is needed to chat (status -1); the answer holds what came after the client's newest.
        authed("SendChatData") { c ->
            val d = mine(c, c.need("id"))
            if (c.user.phone == null) return@authed bean(SendCircleMsgResult.serializer(), SendCircleMsgResult(-1))
            val content = c.need("content").trim()
            if (content.length > 200) throw Fail(400, "消息不能超过200个字")
            val since = c.str("time")?.let { anchor(it) }
            say(d, content, c.user)
            held(c.user).lastRead = d.chats.last().id
            bean(SendCircleMsgResult.serializer(), SendCircleMsgResult(1,
                d.chats.filter { since == null || it.time.isAfter(since) }.map { chatData(it, c.user) }))
        }
        authed("ReportDormitoryChat") { c ->
            val d = dormOf(c.user) ?: throw Fail(400, "你还没有寝室")
            val chat = d.chats.find { it.id == c.long("id") } ?: throw Fail(400, "消息不存在")
            if (chat.from == c.user) throw Fail(400, "不能举报自己的消息")
            if (!chat.reportedBy.add(c.user.id)) throw Fail(400, "你已经举报过这条消息了")
            null
        }
        // The lovers' page: remind the partner who is awake, gift a pass, and see a gift received.
        authed("RemindSleep") { c ->
            val other = partner(c)
            if (other.sleeping != null) throw Fail(400, "TA已经在睡觉啦")
            held(other).remindedAt = LocalDateTime.now()
            null
        }
        authed("GetGivingVipData") { c ->
            val other = dormOf(c.user)?.takeIf { it.isCouples }?.members?.map { it.account }?.firstOrNull { it != c.user }
            bean(GivingVipDataResult.serializer(), GivingVipDataResult(other != null && !isVip(other),
                passes.map { (id, name, months) -> GivingVipDataResult.DonateData(id, name, "pass_$id.png", id == 2L, "", months) }))
        }
        authed("IsGivingVip") { c ->
            val h = held(c.user)
            val (from, name) = h.gift ?: return@authed bean(IsGivingVipResult.serializer(), IsGivingVipResult(0, "", null))
            h.gift = null
            bean(IsGivingVipResult.serializer(), IsGivingVipResult(1, name, "gift_vip.png",
                IsGivingVipResult.UserData(from.id, from.nickName, from.headimgurl)))
        }
        // The dormitory shop, in dormitory coins; some goods unlock with the dormitory's level.
        authed("GetDormitoryMallList") { c ->
            val level = dormOf(c.user)?.let { progress(it).first } ?: 0
            bean(ShopDataResult.serializer(), ShopDataResult(held(c.user).coins, goodTypes.map { (type, name) ->
                ShopDataResult.DetailsData(type.toInt(), name, goods.filter { it.type == type }.map {
                    ShopDataResult.DetailsData.TypeData(it.id, it.name, picture(it.id), it.describe, it.price,
                        level >= it.unlockLevel, it.unlockLevel, 0, 0)
                })
            }))
        }
        authed("DormitoryMallBuy") { c ->
            val good = goods.find { it.id == c.long("id") } ?: throw Fail(400, "商品不存在")
            val h = held(c.user)
            val level = dormOf(c.user)?.let { progress(it).first } ?: throw Fail(400, "加入寝室后才可以购买")
            if (level < good.unlockLevel) throw Fail(400, "寝室${good.unlockLevel}级解锁")
            if (good.type != PROP && (h.pack[good.id] ?: 0) > 0) throw Fail(400, "你已经拥有了")
            if (h.coins < good.price) throw Fail(503, "寝室币不足")
            h.coins -= good.price
            h.pack[good.id] = (h.pack[good.id] ?: 0) + 1
            null
        }
        authed("GetBackType") {
            bean(PackageClassifyResult.serializer(), PackageClassifyResult(goodTypes.map { PackageClassifyResult.DetailsData(it.first, it.second) }))
        }
        authed("GetBackData") { c ->
            val h = held(c.user)
            val type = c.long("typeId") ?: throw Fail(400, "缺少参数 typeId")
            bean(PackageDataResult.serializer(), PackageDataResult(goodsOf(h, type).map { (id, n) ->
                val g = goods.first { it.id == id }
                PackageDataResult.DetailsData("$id", g.name, picture(id), g.type, n, 0, null, id == h.frame || id == h.chatBox, g.describe)
            }))
        }
        // One endpoint for the dormitory's frames and the store's (Store.kt), told apart by their id.
        authed("UsePictureFrame") { c -> if (!dormitoryFrame(c)) backend.Store.useFrame(c) else { held(c.user).frame = ownedGood(c, FRAME).id; null } }
        authed("RemovePictureFrame") { c ->
            if (!dormitoryFrame(c)) return@authed backend.Store.removeFrame(c)
            val h = held(c.user)
            if (h.frame != ownedGood(c, FRAME).id) throw Fail(400, "没有佩戴这个头像框")
            h.frame = null; null
        }
        authed("UseChatBoxPicture") { c -> held(c.user).chatBox = ownedGood(c, CHAT_BOX).id; null }
        authed("RemoveChatBoxPicture") { c ->
            val h = held(c.user)
            if (h.chatBox != ownedGood(c, CHAT_BOX).id) throw Fail(400, "没有使用这个聊天框")
            h.chatBox = null; null
        }
        // A target voucher gives one more change of the sleep target today.
        authed("UseBackData") { c ->
            val good = ownedGood(c, PROP)
            val h = held(c.user)
            with(c.user.target) {
                val today = LocalDate.now()
                modificationNum = if (modified == today) modificationNum - 1 else -1
                modified = today
            }
            h.pack[good.id] = h.pack[good.id]!! - 1
            null
        }
        // The bed parts by kind: free ones are everyone's, others are bought in gold or cat paws.
        authed("GetBedStore") { c ->
            val h = held(c.user)
            val inUse = bedData(c.user).map { it.id }
            bean(BedResult.serializer(), BedResult(isVip(c.user), bedTypes.map { (type, name) ->
                MyClothesResult.TypeData(type, name, type, bedParts.filter { it.type == type }.map { bedDetail(it, h, it.id in inUse) })
            }))
        }
        // Saving what is used: parts not owned must be in buyIds (else status -1 lists them), and are paid for.
        authed("BuyBedStore") { c ->
            val h = held(c.user)
            fun parts(name: String) = c.list(name).map { id -> bedParts.find { it.id.toString() == id.toString() } ?: throw Fail(400, "装扮不存在") }
            val use = parts("updateIds")
            val buy = parts("buyIds").filter { !owns(h, it) }
            val missing = use.filter { !owns(h, it) && it !in buy }
            if (missing.isNotEmpty()) return@authed bean(BuyDressUpResult.serializer(), BuyDressUpResult(-1, missing.map { it.id }))
            if ((buy + use).any { it.vipOnly } && !isVip(c.user)) throw Fail(504, "饲养员专属装扮")
            val paws = buy.filter { it.payType == 1 }.sumOf { it.price }
            val gold = buy.filter { it.payType != 1 }.sumOf { it.price }
            if (paws > h.catPaw) throw Fail(501, "猫爪币不足")
            if (gold > h.gold) throw Fail(502, "金币不足")
            h.catPaw -= paws; h.gold -= gold
            h.beds += buy.map { it.id }
            use.forEach { h.bedInUse[it.type] = it.id }
            bean(BuyDressUpResult.serializer(), BuyDressUpResult(1, emptyList()))
        }
    }

    private val MD: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")
}
