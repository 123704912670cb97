// Stand-in for the app's server: the inn game. Each account's inn (coins, cat paws, level, tip jar, hall
// decoration, cats, lodgers, rooms and their furniture, likes, follows, steals and messages) is fed by
// the account's kept sleeps (Sleeps.kt): a sleep fills the tip jar at the inn's hourly output, brings a
// lodger for each full hour slept (three at most) and counts its minutes as experience.
package backend

import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.req.BuyRoomStyleBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.CheckInResult
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult.UserData
import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.LodgerListResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.beans.resp.MainLodgerResult
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.ReceiveTipResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.beans.resp.RoomStyleDetailResult
import com.solnevik.sleep.beans.resp.RoomStyleResult
import com.solnevik.sleep.beans.resp.StealTipJarResult
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.beans.resp.VisitResult
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.WeakHashMap
import kotlinx.serialization.builtins.ListSerializer

/** A hall decoration (type 801 wallpaper, 802 counter, 803 tip jar) or a room's furniture, at its place. */
class Piece(val id: Int, val type: Int, val name: String, val price: Int, val payType: Int,
    val wide: Int, val high: Int, val x: Int, val y: Int, val z: Int)

class GuestKind(val id: Int, val type: Long, val name: String, val minutes: Int, val gold: Int, val tip: Int,
    val paws: Int, val describe: String)

class RoomKind(val id: String, val name: String, val unlockLevel: Int, val tipOutputPer: Long)

class CatKind(val id: String, val name: String, val unlockLevel: Int, val describe: String)

/** Cat food (guard minutes) or a gift (favour). */
class Prop(val id: String, val name: String, val effect: Int)

class Style(val id: Int, val name: String, val pieces: List<Int>)

/** A lodger: in the queue until seated, then staying in a room until [end]; its award is taken once. */
class Lodger(val queueId: Long, val kind: GuestKind, val arrived: LocalDateTime) {
    val leaveTime: LocalDateTime = arrived.plusDays(1)
    var roomId: String? = null
    var start: LocalDateTime? = null
    var end: LocalDateTime? = null
    var awarded = false
}

class Cat(val kind: CatKind) {
    var level = 1
    var exp = 0
    var guardUntil: LocalDateTime? = null
    val nextExp get() = 30 * level
    /** Guard minutes left (the cat's hunger), at most [Inns.GUARD_MAX]. */
    fun hunger(now: LocalDateTime) =
        guardUntil?.let { Duration.between(now, it).toMinutes().coerceIn(0, Inns.GUARD_MAX.toLong()).toInt() } ?: 0
}

class InnMsg(val id: Int, val from: Account, val type: Int, val msg: String, val time: LocalDateTime)

/** One account's inn. Other areas read [level] and [coins]; the store adds to [hallOwned] and [furniture]. */
class Inn(val owner: Account) {
    var level = 1
    /** 金币 (the app's tipNum), the store's gold: from the tip jar, lodgers and steals. */
    var coins get() = owner.shop.gold; set(v) { owner.shop.gold = v }
    /** 猫爪币 (the app's goldNum), the store's cat paws: from rare lodgers. */
    var catPaws get() = owner.shop.catPaw; set(v) { owner.shop.catPaw = v }
    var exp = 0L
    var jar = 0L
    val openTime: LocalDateTime = LocalDateTime.now()
    val credited = HashSet<Long>()
    val hallOwned = Inns.hall.filter { it.price == 0 }.map { it.id }.toMutableSet()
    /** The hall decoration in use, by type. */
    val hallUsed = Inns.hall.filter { it.price == 0 }.associate { it.type to it.id }.toMutableMap()
    /** Room furniture owned, by id: the floor and the wall of each room to begin with. */
    val furniture = Inns.furniture.filter { it.price == 0 }.associate { it.id to Inns.rooms.size }.toMutableMap()
    val roomDecor = HashMap<String, String>()
    val lodgers = ArrayList<Lodger>()
    var arrivals = 0
    /** Guest kinds met, with their handbook read mark. */
    val met = LinkedHashMap<Int, Boolean>()
    val cats = Inns.cats.associate { it.id to Cat(it) }
    var guard = Inns.cats.first().id
    val props = hashMapOf("food1" to 3, "gift1" to 3)
    /** The day this account last liked each inn, by owner id; [zanNum] the likes this inn was given. */
    val likes = HashMap<String, LocalDate>()
    var zanNum = 0L
    /** Whom the owner follows: the community's follows. */
    val following get() = Backend.state.social.following(owner)
    val steals = ArrayList<Pair<String, LocalDate>>()
    val stolen = ArrayList<LocalDate>()
    val messages = ArrayList<InnMsg>()

    val ceiling get() = 120L * level
    val output get() = (10L + 5 * (level - 1)) * (100 + unlockedRooms.sumOf { it.tipOutputPer }) / 100
    val unlockedRooms get() = Inns.rooms.filter { it.unlockLevel <= level }

    /** Counts the kept sleeps not counted yet: tips into the jar, lodgers into the queue, experience. */
    fun credit() {
        for (sleep in owner.sleeps.toList()) {
            val end = sleep.end ?: continue
            if (!credited.add(sleep.id)) continue
            val minutes = Duration.between(sleep.start, end).toMinutes().coerceAtLeast(0)
            jar = minOf(ceiling, jar + output * minutes / 60)
            exp += minutes
            repeat(minOf(3L, minutes / 60).toInt()) {
                val kind = Inns.guests[arrivals++ % Inns.guests.size]
                lodgers += Lodger(Backend.state.nextId(), kind, end)
            }
        }
    }

    fun queue(now: LocalDateTime) = lodgers.filter { it.roomId == null && it.leaveTime.isAfter(now) }
    fun staying(roomId: String) = lodgers.filter { it.roomId == roomId && !it.awarded }
    fun message(from: Account, type: Int, msg: String) {
        if (from !== owner) messages += InnMsg(Backend.state.nextId().toInt(), from, type, msg, LocalDateTime.now())
    }
}

object Inns {
    const val GUARD_MAX = 200
    const val STEALS_A_DAY = 5
    const val ROOM_BEDS = 2

    val hall = listOf(
        Piece(8011, 801, "米色墙纸", 0, 0, 1125, 2436, 0, 0, 0), Piece(8012, 801, "星空墙纸", 60, 0, 1125, 2436, 0, 0, 0),
        Piece(8021, 802, "木柜台", 0, 0, 600, 400, 260, 1200, 10), Piece(8022, 802, "大理石柜台", 120, 0, 600, 400, 260, 1200, 10),
        Piece(8031, 803, "陶瓷小费罐", 0, 0, 200, 260, 820, 1500, 20), Piece(8032, 803, "水晶小费罐", 5, 1, 200, 260, 820, 1500, 20)
    )
    private val hallTypes = mapOf(801 to "墙纸", 802 to "柜台", 803 to "小费罐")
    val furniture = listOf(
        Piece(1011, 101, "木地板", 0, 0, 1125, 800, 0, 1636, 0), Piece(1021, 102, "白墙", 0, 0, 1125, 1636, 0, 0, 0),
        Piece(2011, 201, "单人床", 40, 0, 500, 400, 300, 1500, 10), Piece(2012, 201, "双层床", 80, 0, 500, 600, 300, 1300, 10),
        Piece(2021, 202, "台灯", 20, 0, 150, 250, 850, 1450, 20), Piece(2022, 202, "盆栽", 3, 1, 180, 300, 80, 1500, 20)
    )
    private val furnitureTypes = mapOf(101 to "地板", 102 to "墙面", 201 to "床", 202 to "摆件")
    val guests = listOf(
        GuestKind(1, 1, "小熊", 30, 20, 4, 0, "爱睡懒觉的小熊"), GuestKind(2, 1, "兔子", 45, 30, 4, 0, "早睡早起的兔子"),
        GuestKind(3, 1, "狐狸", 60, 40, 6, 0, "夜里出门的狐狸"), GuestKind(4, 2, "猫头鹰", 90, 60, 8, 1, "彻夜不眠的猫头鹰")
    )
    private val guestTypes = listOf(LodgerTypeResult(1, "常客", 1), LodgerTypeResult(2, "稀客", 2))
    val rooms = listOf(RoomKind("room1", "梦幻客房", 1, 5), RoomKind("room2", "星光客房", 2, 10), RoomKind("room3", "月亮套房", 3, 15))
    val cats = listOf(CatKind("cat1", "橘猫", 1, "爱吃小鱼干"), CatKind("cat2", "奶牛猫", 2, "守着罐子不睡觉"),
        CatKind("cat3", "布偶猫", 3, "最黏店长"))
    private val foods = listOf(Prop("food1", "小鱼干", 60), Prop("food2", "猫罐头", 120))
    private val gifts = listOf(Prop("gift1", "毛线球", 10), Prop("gift2", "逗猫棒", 20))
    private val styles = listOf(Style(1, "温馨小屋", listOf(2011, 2021)), Style(2, "森林木屋", listOf(2012, 2022)))
    private const val MAX_LEVEL = 5

    fun minExp(level: Int) = 240L * (level - 1) * level / 2
    fun upgradeCost(level: Int) = 100L * level

    private val inns = WeakHashMap<Account, Inn>()

    /** The account's inn, with its sleeps counted. */
    @Synchronized
    fun of(a: Account): Inn = inns.getOrPut(a) { Inn(a) }.also { it.credit() }

    private fun other(id: String?) =
        Backend.state.accounts.find { it.id == id } ?: throw Fail(400, "用户不存在")

    private fun pay(inn: Inn, coins: Long, paws: Long) {
        if (inn.coins < coins) throw Fail(502, "金币不足")
        if (inn.catPaws < paws) throw Fail(501, "猫爪币不足")
        inn.coins -= coins
        inn.catPaws -= paws
    }

    private fun detail(p: Piece, owned: Int, isUse: Boolean = false) = MyClothesResult.TypeData.DetailsData(
        id = p.id, itmesId = "${p.id}", name = p.name, type = p.type, price = p.price, payType = p.payType,
        num = owned, isPay = owned > 0, isUnlock = owned > 0, isUse = isUse, materialData = "",
        wide = p.wide.toFloat(), high = p.high.toFloat(), x = p.x.toFloat(), y = p.y.toFloat(), z = p.z.toFloat(),
        childData = listOf(MyClothesResult.TypeData.DetailsData.ChildData(
            type = p.type, name = p.name, wide = p.wide, high = p.high, x = p.x, y = p.y, z = p.z))
    )

    private fun hallData(inn: Inn) = inn.hallUsed.values.map { id ->
        val p = hall.first { it.id == id }
        AllHallDecorResult.TypeData(p.type, hallTypes[p.type], detail(p, 1, true))
    }

    /** The guard cat (201) and the next unlocked cat (202), each with its state. */
    private fun catData(inn: Inn, now: LocalDateTime): List<AllHallDecorResult.TypeData> {
        val shown = listOf(inn.cats.getValue(inn.guard)) +
            inn.cats.values.filter { it.kind.id != inn.guard && it.kind.unlockLevel <= inn.level }.take(1)
        return shown.mapIndexed { i, cat ->
            val type = 201 + i
            val body = MyClothesResult.TypeData.DetailsData.ChildData(type = type, name = cat.kind.name, wide = 240, high = 240)
            AllHallDecorResult.TypeData(type, cat.kind.name,
                MyClothesResult.TypeData.DetailsData(id = type, name = cat.kind.name, type = type, childData = listOf(body)),
                cat.level, cat.exp.toLong(), cat.nextExp.toLong(), cat.hunger(now),
                cat.guardUntil?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0)
        }
    }

    private fun tip(inn: Inn) = HostelResult.ReceiveTip(inn.jar, inn.ceiling, inn.output)

    private fun hostel(inn: Inn) = HostelResult(
        "${inn.owner.nickName}", inn.level.toLong(), inn.exp, minExp(inn.level),
        if (inn.level < MAX_LEVEL) minExp(inn.level + 1) else inn.exp.coerceAtLeast(minExp(inn.level) + 1),
        inn.catPaws, inn.coins, inn.openTime.format(Backend.DATE_TIME), tip(inn), emptyList(), inn.met.values.all { it }
    )

    private fun room(inn: Inn, r: RoomKind, now: LocalDateTime): RoomResult {
        val staying = inn.staying(r.id)
        return RoomResult(
            id = r.id, name = r.name, sort = rooms.indexOf(r) + 1, unlockLevel = r.unlockLevel,
            isUnlock = r.unlockLevel <= inn.level, decorationData = inn.roomDecor[r.id] ?: defaultDecor(),
            guestData = staying.mapIndexed { i, l ->
                GuestData(queueId = l.queueId, width = 368f, height = 570f, px = 150f + 400f * i, py = 1200f,
                    code = "${l.kind.id}", type = if (l.end!!.isAfter(now)) 301 else 333, goldNum = l.kind.gold.toLong(),
                    tipNum = l.kind.tip.toLong(), startTime = l.start!!.format(Backend.DATE_TIME),
                    endTime = l.end!!.format(Backend.DATE_TIME))
            },
            roomBonus = RoomResult.RoomBonus(r.tipOutputPer, staying.sumOf { it.kind.tip.toLong() }, 0, 0, 0)
        )
    }

    /** A room's floor and wall. */
    private fun defaultDecor() = Backend.json.encodeToString(RoomEntity.serializer(), RoomEntity(
        furniture.filter { it.price == 0 }.map {
            com.solnevik.sleep.beans.local.StickerEntity(src = "", width = it.wide.toFloat(), height = it.high.toFloat(),
                px = it.x.toFloat(), py = it.y.toFloat(), code = "${it.id}", type = it.type, pz = it.z.toFloat())
        }))

    /** How many of each furniture the rooms' decorations use. */
    private fun used(decor: Map<String, String>) = decor.values
        .flatMap { Backend.json.decodeFromString(RoomEntity.serializer(), it).stickers }
        .groupingBy { it.code.toIntOrNull() ?: 0 }.eachCount()

    private fun award(inn: Inn, done: List<Lodger>): GuestAwardResult {
        done.forEach { it.awarded = true }
        val coins = done.sumOf { it.kind.gold + it.kind.tip * it.kind.minutes / 60 }
        val paws = done.sumOf { it.kind.paws }
        inn.coins += coins
        inn.catPaws += paws
        val first = done.first()
        return GuestAwardResult(
            listOfNotNull(RewardResult.Reward(name = "金币", num = coins, id = ""),
                if (paws > 0) RewardResult.Reward(name = "猫爪币", num = paws, id = "paw") else null),
            first.start!!.format(Backend.DATE_TIME), first.end!!.format(Backend.DATE_TIME), null, null,
            first.kind.name, null)
    }

    private fun userData(viewer: Account, a: Account): UserData {
        val inn = of(a)
        val likes = inn.zanNum
        val focus = of(viewer).following.contains(a.id)
        return UserData(id = a.id, nickName = a.nickName, headimgurl = a.headimgurl, isFocus = focus, zanNum = likes,
            popupData = UserData.PopupData(zanNum = likes, isFocus = focus, level = inn.level,
                userCreateTime = a.createTime.format(Backend.DATE_TIME)))
    }

    private fun page(c: Call, list: List<UserData>): VisitResult {
        val page = (c.str("Page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val rows = (c.str("Rows")?.toIntOrNull() ?: 10).coerceAtLeast(1)
        return VisitResult(list.size, list.drop((page - 1) * rows).take(rows))
    }

    private fun queueBean(l: Lodger) = LodgerQueueResult(
        l.queueId, l.kind.name, useTime = l.kind.minutes, leaveTime = l.leaveTime.format(Backend.DATE_TIME),
        goldNum = l.kind.gold, tipNum = l.kind.tip)

    fun register() = with(Backend) {
        authed("GetIndexData") { c -> bean(MainLodgerResult.serializer(), MainLodgerResult(of(c.user).queue(LocalDateTime.now()).size)) }
        authed("GetHotelData") { c -> bean(HostelResult.serializer(), hostel(of(c.user))) }
        authed("ReceiveTip") { c ->
            val inn = of(c.user)
            val num = inn.jar
            inn.coins += num
            inn.jar = 0
            bean(ReceiveTipResult.serializer(), ReceiveTipResult(num))
        }
        // Called each time the hall opens: the inn goes up a level once its experience reaches the next
        // level's and the coins it costs are there.
        authed("UpHotelLevel") { c ->
            val inn = of(c.user)
            if (inn.level >= MAX_LEVEL) throw Fail(400, "旅店已经是最高等级")
            if (inn.exp < minExp(inn.level + 1)) throw Fail(400, "经验不足，还不能升级")
            val cost = upgradeCost(inn.level)
            if (inn.coins < cost) throw Fail(502, "金币不足，升级需要${cost}金币")
            val oldCeiling = inn.ceiling
            val oldOutput = inn.output
            inn.coins -= cost
            inn.level++
            bean(UpgradeHostelResult.serializer(), UpgradeHostelResult(inn.level.toLong(), oldCeiling, oldOutput,
                inn.ceiling, inn.output, rooms.filter { it.unlockLevel == inn.level }
                    .map { UpgradeHostelResult.RoomData(it.id, it.name, null) }))
        }
        authed("GetHallDecoration") { c ->
            val inn = of(c.user)
            bean(MyClothesResult.serializer(), MyClothesResult(false, hallTypes.map { (type, name) ->
                MyClothesResult.TypeData(type, name, type, hall.filter { it.type == type }
                    .map { detail(it, if (it.id in inn.hallOwned) 1 else 0, inn.hallUsed[type] == it.id) })
            }, inn.catPaws.toInt()))
        }
        authed("GetAllHallDecoration") { c ->
            val inn = of(c.user)
            bean(AllHallDecorResult.serializer(), AllHallDecorResult(1125, 2436, 0, 0, 0, 0, mutableListOf(),
                catData(inn, LocalDateTime.now()).toMutableList(), hallData(inn).toMutableList()))
        }
        // The hall's decoration in use, one per type: what is not owned yet is bought with buyIds, else
        // answered as still to buy (status -1 with its ids).
        authed("BuyHallDecoration") { c ->
            val inn = of(c.user)
            val update = c.strings("updateIds").map { id -> hall.find { "${it.id}" == id } ?: throw Fail(400, "装扮不存在") }
            val buy = c.strings("buyIds").map { id -> hall.find { "${it.id}" == id } ?: throw Fail(400, "装扮不存在") }
            val missing = update.filter { it.id !in inn.hallOwned && it !in buy }
            if (missing.isNotEmpty()) return@authed bean(BuyDressUpResult.serializer(), BuyDressUpResult(-1, missing.map { it.id }))
            val toBuy = buy.filter { it.id !in inn.hallOwned }.distinct()
            pay(inn, toBuy.filter { it.payType != 1 }.sumOf { it.price.toLong() }, toBuy.filter { it.payType == 1 }.sumOf { it.price.toLong() })
            inn.hallOwned += toBuy.map { it.id }
            update.forEach { inn.hallUsed[it.type] = it.id }
            bean(BuyDressUpResult.serializer(), BuyDressUpResult(1, toBuy.map { it.id }))
        }
        authed("GetGuardData") { c ->
            val inn = of(c.user)
            val now = LocalDateTime.now()
            bean(GuardDataResult.serializer(), GuardDataResult(
                foods.map { GuardDataResult.CatFood(describe = "守护时长+${it.effect}", itmesId = it.id, name = it.name, num = inn.props[it.id] ?: 0, effectValue = it.effect) },
                gifts.map { GuardDataResult.Gift(describe = "好感度+${it.effect}", itmesId = it.id, name = it.name, num = inn.props[it.id] ?: 0, effectValue = it.effect) },
                inn.cats.values.map { cat ->
                    GuardDataResult.GuardData(itmesId = cat.kind.id, id = cat.kind.id, name = cat.kind.name, describe = cat.kind.describe,
                        exp = cat.exp, nextExp = cat.nextExp, level = cat.level, hunger = cat.hunger(now),
                        isUnlock = cat.kind.unlockLevel <= inn.level, levelContent = "旅店${cat.kind.unlockLevel}级解锁",
                        isUse = cat.kind.id == inn.guard, sort = cats.indexOf(cat.kind))
                }))
        }
        authed("ChangesGuard") { c ->
            val inn = of(c.user)
            val cat = inn.cats[c.need("id")] ?: throw Fail(400, "猫咪不存在")
            if (cat.kind.unlockLevel > inn.level) throw Fail(400, "旅店${cat.kind.unlockLevel}级才能解锁这只猫咪")
            inn.guard = cat.kind.id
            null
        }
        // Cat food adds guard minutes to the guard cat (at most 200); a gift adds favour, a level every 30 x level.
        authed("UseCatFood") { c ->
            val inn = of(c.user)
            val food = foods.find { it.id == c.need("id") } ?: throw Fail(400, "猫粮不存在")
            if ((inn.props[food.id] ?: 0) <= 0) throw Fail(400, "${food.name}不够了，去商店买一些吧")
            val cat = inn.cats.getValue(inn.guard)
            val now = LocalDateTime.now()
            if (cat.hunger(now) >= GUARD_MAX) throw Fail(400, "${cat.kind.name}已经吃饱啦")
            inn.props[food.id] = inn.props.getValue(food.id) - 1
            cat.guardUntil = now.plusMinutes(minOf(GUARD_MAX, cat.hunger(now) + food.effect).toLong())
            null
        }
        authed("UseCatGift") { c ->
            val inn = of(c.user)
            val gift = gifts.find { it.id == c.need("id") } ?: throw Fail(400, "礼物不存在")
            if ((inn.props[gift.id] ?: 0) <= 0) throw Fail(400, "${gift.name}不够了，去商店买一些吧")
            inn.props[gift.id] = inn.props.getValue(gift.id) - 1
            val cat = inn.cats.getValue(inn.guard)
            cat.exp += gift.effect
            while (cat.exp >= cat.nextExp) { cat.exp -= cat.nextExp; cat.level++ }
            null
        }
        authed("GetGuestQueue") { c ->
            bean(ListSerializer(LodgerQueueResult.serializer()), of(c.user).queue(LocalDateTime.now()).map(::queueBean))
        }
        // A lodger from the queue takes a bed in the first unlocked room with one free, for its stay.
        authed("SaveGuestData") { c ->
            val inn = of(c.user)
            val now = LocalDateTime.now()
            val id = c.long("queueId")
            val lodger = inn.queue(now).find { it.queueId == id } ?: throw Fail(400, "客人已经离开了")
            val room = inn.unlockedRooms.find { inn.staying(it.id).size < ROOM_BEDS } ?: throw Fail(400, "客房已经住满了，先去客房收取奖励吧")
            lodger.roomId = room.id
            lodger.start = now
            lodger.end = now.plusMinutes(lodger.kind.minutes.toLong())
            inn.met.putIfAbsent(lodger.kind.id, false)
            bean(CheckInResult.serializer(), CheckInResult(room.id, room.name))
        }
        authed("ReceiveGuestAward") { c ->
            val inn = of(c.user)
            val lodger = inn.lodgers.find { it.queueId == c.long("queueId") && it.roomId != null } ?: throw Fail(400, "客人不存在")
            if (lodger.awarded) throw Fail(400, "奖励已经领取过了")
            if (lodger.end!!.isAfter(LocalDateTime.now())) throw Fail(400, "客人还没有退房哦")
            bean(GuestAwardResult.serializer(), award(inn, listOf(lodger)))
        }
        authed("BatchReceiveGuestAward") { c ->
            val inn = of(c.user)
            val done = inn.staying(c.need("roomId")).filter { !it.end!!.isAfter(LocalDateTime.now()) }
            if (done.isEmpty()) throw Fail(400, "没有可以领取的奖励")
            bean(GuestAwardResult.serializer(), award(inn, done))
        }
        authed("GetGuestType") { bean(ListSerializer(LodgerTypeResult.serializer()), guestTypes) }
        authed("GetGuestList") { c ->
            val inn = of(c.user)
            val kinds = guests.filter { it.type == c.long("TypeId") }
            bean(LodgerListResult.serializer(), LodgerListResult(kinds.size, kinds.map {
                GuestResult("${it.id}", it.name, describe = it.describe, lyContent = it.describe,
                    isUnlock = it.id in inn.met, isRead = inn.met[it.id] ?: true, type = it.type.toInt())
            }))
        }
        authed("SetRead") { c ->
            val inn = of(c.user)
            val id = c.need("id").toIntOrNull()
            if (id == null || id !in inn.met) throw Fail(400, "还没有遇见这位客人")
            inn.met[id] = true
            null
        }
        authed("GetHotelRoomData") { c ->
            val inn = of(c.user)
            val now = LocalDateTime.now()
            bean(ListSerializer(RoomResult.serializer()), rooms.map { room(inn, it, now) })
        }
        authed("GetRoomDecorationData") { c ->
            val inn = of(c.user)
            val used = used(inn.roomDecor)
            bean(ListSerializer(DecorResult.serializer()), furnitureTypes.map { (type, name) ->
                DecorResult(type, name, furniture.filter { it.type == type && (inn.furniture[it.id] ?: 0) > 0 }.map {
                    DecorResult.DetailsData("${it.id}", it.name, null, "", null, inn.furniture.getValue(it.id),
                        used[it.id] ?: 0, it.wide.toFloat(), it.high.toFloat(), it.z.toFloat())
                })
            })
        }
        // A room's decoration: its pieces, no more of each than the inn owns over all its rooms.
        authed("SaveRoomDecoration") { c ->
            val inn = of(c.user)
            val body = json.decodeFromJsonElement(SaveRoomBody.serializer(), c.body)
            val room = inn.unlockedRooms.find { it.id == body.id } ?: throw Fail(400, "客房还未解锁")
            val decor = body.decorationData ?: throw Fail(400, "缺少参数 decorationData")
            runCatching { json.decodeFromString(RoomEntity.serializer(), decor) }.getOrElse { throw Fail(400, "装饰数据错误") }
            val used = used(inn.roomDecor + (room.id to decor))
            used.forEach { (id, n) ->
                val piece = furniture.find { it.id == id } ?: throw Fail(400, "家具不存在")
                if (n > (inn.furniture[id] ?: 0)) throw Fail(400, "${piece.name}数量不足")
            }
            inn.roomDecor[room.id] = decor
            null
        }
        authed("GetRoomStyleList") {
            bean(RoomStyleResult.serializer(), RoomStyleResult(styles.map { RoomStyleResult.DetailsData(it.id, it.name) }))
        }
        authed("GetRoomStyleDetail") { c ->
            val inn = of(c.user)
            val style = styles.find { "${it.id}" == c.str("Id") } ?: throw Fail(400, "风格不存在")
            val pieces = style.pieces.map { id -> furniture.first { it.id == id } }
            bean(RoomStyleDetailResult.serializer(), RoomStyleDetailResult(RoomStyleDetailResult.DetailsData(
                style.id, style.name, "", style.id, pieces.size, pieces.count { (inn.furniture[it.id] ?: 0) > 0 },
                pieces.map { detail(it, inn.furniture[it.id] ?: 0) })))
        }
        // Room furniture bought with coins (payType 0) or cat paws (payType 1), all or nothing.
        authed("BuyRoomStyle") { c ->
            val inn = of(c.user)
            val buy = json.decodeFromJsonElement(BuyRoomStyleBody.serializer(), c.body).buyData.map { d ->
                if (d.num < 1) throw Fail(400, "数量错误")
                (furniture.find { it.id == d.id } ?: throw Fail(400, "家具不存在")) to d.num
            }
            if (buy.isEmpty()) throw Fail(400, "至少选择一个哦！")
            pay(inn, buy.filter { it.first.payType != 1 }.sumOf { it.first.price.toLong() * it.second },
                buy.filter { it.first.payType == 1 }.sumOf { it.first.price.toLong() * it.second })
            buy.forEach { (p, n) -> inn.furniture[p.id] = (inn.furniture[p.id] ?: 0) + n }
            null
        }
        // Visits: another account's hall, its lodgers, likes (one a day), follows and steals from its jar.
        authed("GetOtherHotelRoomData") { c ->
            val owner = other(c.str("userId"))
            val inn = of(owner)
            inn.message(c.user, 1, "拜访了你的旅店")
            val now = LocalDateTime.now()
            bean(OthersHallResult.serializer(), OthersHallResult(owner.id, owner.nickName, owner.headimgurl, null, null,
                inn.level.toLong(), inn.zanNum,
                of(c.user).likes[owner.id] == LocalDate.now(), of(c.user).following.contains(owner.id),
                userData(c.user, owner).popupData, hallData(inn), emptyList(), catData(inn, now), tip(inn),
                rooms.filter { it.unlockLevel <= inn.level }.map { room(inn, it, now) }))
        }
        authed("GetOtherGuestQueue") { c ->
            bean(ListSerializer(LodgerQueueResult.serializer()), of(other(c.str("userId"))).queue(LocalDateTime.now()).map(::queueBean))
        }
        authed("SetZan") { c ->
            val owner = other(c.str("userId"))
            if (owner === c.user) throw Fail(400, "不能给自己点赞哦")
            val mine = of(c.user)
            if (mine.likes[owner.id] == LocalDate.now()) throw Fail(400, "今天已经点过赞啦")
            mine.likes[owner.id] = LocalDate.now()
            of(owner).zanNum++
            of(owner).message(c.user, 2, "给你的旅店点了赞")
            null
        }
        authed("SetFocus") { c ->
            val owner = other(c.str("userId"))
            if (owner === c.user) throw Fail(400, "不能关注自己哦")
            if (!of(c.user).following.add(owner.id)) throw Fail(400, "已经关注过了")
            of(owner).message(c.user, 4, "关注了你")
            null
        }
        authed("CancelFocus") { c ->
            if (!of(c.user).following.remove(other(c.str("userId")).id)) throw Fail(400, "还没有关注哦")
            null
        }
        authed("GetMyFocusData") { c ->
            val mine = of(c.user)
            bean(VisitResult.serializer(), page(c, mine.following.reversed().map { userData(c.user, other(it)) }))
        }
        // Other accounts, newest first, those whose nickname holds searchStr when it is given.
        authed("GetRandomFriends") { c ->
            val search = c.str("searchStr").orEmpty()
            bean(VisitResult.serializer(), page(c, state.accounts.reversed()
                .filter { it !== c.user && it.nickName.contains(search) }.map { userData(c.user, it) }))
        }
        // The rule the steal dialog shows: 10% of the lower jar ceiling of the two, five steals a day
        // each way; a guarding cat keeps the jar.
        authed("StealReceive") { c ->
            val owner = other(c.str("userId"))
            if (owner === c.user) throw Fail(400, "不能偷自己的金币哦")
            val thief = of(c.user)
            val inn = of(owner)
            val today = LocalDate.now()
            if (thief.steals.count { it.second == today } >= STEALS_A_DAY) throw Fail(400, "今天的${STEALS_A_DAY}次偷取机会已经用完啦")
            if (inn.stolen.count { it == today } >= STEALS_A_DAY) throw Fail(400, "对方今天已经被偷了${STEALS_A_DAY}次啦")
            if (inn.jar <= 0) throw Fail(400, "小费罐空空的，什么也没偷到")
            val guard = inn.cats.getValue(inn.guard)
            val result = if (guard.hunger(LocalDateTime.now()) > 0) {
                StealTipJarResult(2, "${guard.kind.name}正在守护小费罐，偷取失败")
            } else {
                val num = minOf(inn.jar, maxOf(1L, minOf(thief.ceiling, inn.ceiling) / 10))
                inn.jar -= num
                thief.coins += num
                thief.steals += owner.id to today
                inn.stolen += today
                inn.message(c.user, 3, "偷走了你${num}金币")
                StealTipJarResult(1, "偷取成功，获得${num}金币")
            }
            bean(StealTipJarResult.serializer(), result)
        }
        authed("GetInteractiveMsg") { c ->
            val list = of(c.user).messages.reversed()
            val page = (c.str("Page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val rows = (c.str("Rows")?.toIntOrNull() ?: 10).coerceAtLeast(1)
            bean(MsgResult.serializer(), MsgResult(list.size, list.drop((page - 1) * rows).take(rows).map {
                MsgResult.DetailsData(it.id, it.from.id, it.from.nickName, it.from.headimgurl, createTime = it.time.format(DATE_TIME),
                    type = it.type, msg = it.msg)
            }))
        }
    }
}
