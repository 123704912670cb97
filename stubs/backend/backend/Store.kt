// Stand-in for the app's server: the inn's store (a small catalogue of furniture and props sold for
// gold, cat paws or money), the coins, the cat's clothes and the avatar frames of an account.
package backend

import com.solnevik.sleep.beans.resp.AvatarBorderResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.StoreDiscount
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/** What an account holds: its coins, what it bought (furniture for the inn, props for the backpack), clothes, frames, the VIP pass. */
class Shop {
    /** 金币, the app's tipNum: the gold the inn earns and the store takes. */
    var gold = 500L
    /** 猫爪币, the app's goldNum: the rarer cat-paw coins. */
    var catPaw = 20L
    /** Store goods by id and how many are owned; furniture stands in the inn, props lie in the backpack. */
    val owned = LinkedHashMap<Long, Int>()
    val clothes = LinkedHashSet(Store.starterClothes)
    val worn = LinkedHashSet<Int>()
    val frames = LinkedHashSet(listOf(Store.STARTER_FRAME))
    var frame: String? = null
    var vipUntil: LocalDateTime? = null
    val received = HashMap<Long, LocalDate>()
    /** The zero-cost challenge: 0 not joined, 1 joined (its fee paid), 2 its fee refunded (to the Alipay account of [refundCode]). */
    var challenge = 0
    var refundCode: String? = null
    var retentionOpened = false

    val isVip get() = vipUntil?.isAfter(LocalDateTime.now()) == true
    val isForeverVip get() = vipUntil?.year?.let { it >= 9999 } == true

    fun pay(price: Long, payType: Int) {
        if (payType == Store.CAT_PAW) {
            if (catPaw < price) throw Fail(501, "猫爪币不足")
            catPaw -= price
        } else {
            if (gold < price) throw Fail(502, "金币不足")
            gold -= price
        }
    }
}

/** One good of the store: payType 1 cat paws, 2 gold, 3 money (bought as the order of donateId). */
class Good(
    val id: Long, val mainId: Int, val classId: Int, val name: String, val payType: Int, val price: Int,
    val maxNum: Int, val vipOnly: Boolean = false, val donateId: Long = 0
)

/** A piece of the cat's clothes of one type (1 hat, 2 coat), priced in gold or cat paws. */
class Cloth(val id: Int, val type: Int, val name: String, val payType: Int, val price: Int, val vipOnly: Boolean = false)

object Store {
    const val CAT_PAW = 1
    const val GOLD = 2
    const val MONEY = 3
    /** VIPs pay this many tenths of a price in the store. */
    const val VIP_DISCOUNT = 8
    const val STARTER_FRAME = "frame_new"
    const val VIP_FRAME = "frame_moon"

    /** The furniture classes (type 1) and the prop classes (type 2), each with its sub-classes. */
    private val furniture = listOf(MallClassResult(1, "家具", listOf(MallClassResult.DetailsData(11, "床铺"), MallClassResult.DetailsData(12, "桌椅"))))
    private val props = listOf(MallClassResult(2, "道具", listOf(MallClassResult.DetailsData(21, "甜品"), MallClassResult.DetailsData(22, "礼包"))))
    val goods = listOf(
        Good(101, 1, 11, "小木床", GOLD, 120, 1),
        Good(102, 1, 11, "星星床", CAT_PAW, 15, 1),
        Good(103, 1, 11, "豪华大床", GOLD, 2000, 1),
        Good(111, 1, 12, "圆木桌", GOLD, 80, 3),
        Good(112, 1, 12, "饲养员摇椅", GOLD, 200, 1, vipOnly = true),
        Good(201, 2, 21, "小蛋糕", GOLD, 20, 99),
        Good(202, 2, 21, "猫薄荷", CAT_PAW, 2, 99),
        Good(211, 2, 22, "金币礼包", MONEY, 6, 99, donateId = Vip.GOLD_PACK)
    )
    private val cloth = listOf(
        Cloth(1, 1, "草帽", GOLD, 60), Cloth(2, 1, "皇冠", CAT_PAW, 10, vipOnly = true),
        Cloth(3, 2, "条纹衫", GOLD, 0), Cloth(4, 2, "睡衣", GOLD, 90)
    )
    val starterClothes = listOf(3)
    private val frameNames = mapOf(STARTER_FRAME to "新人头像框", VIP_FRAME to "月光头像框")

    private fun detail(g: Good, shop: Shop) = MallDetailResult.DetailsData(
        id = g.id, itemsId = "goods_${g.id}", name = g.name, picture = "${g.id}.png", sort = g.id.toInt(),
        payType = g.payType, price = g.price, maxNum = g.maxNum, payNum = shop.owned[g.id] ?: 0, isPay = true,
        isUnlock = true, unlockLevel = 0, isVipItems = g.vipOnly, donateId = g.donateId,
        priceData = MallDetailResult.DetailsData.PriceData(g.price.toDouble())
    )

    private fun page(c: Call, shop: Shop): JsonElement {
        val main = c.str("MainClassId")?.toIntOrNull()
        val sub = c.str("ClassId")?.toIntOrNull()
        val rows = (c.str("Rows")?.toIntOrNull() ?: 15).coerceIn(1, 50)
        val page = (c.str("Page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val all = goods.filter { it.mainId == main && it.classId == sub }
        return Backend.bean(MallDetailResult.serializer(), MallDetailResult(all.size, VIP_DISCOUNT, shop.isVip,
            all.drop((page - 1) * rows).take(rows).map { detail(it, shop) }))
    }

    /** The clothes by type, each marked owned (num) and worn (isUse). */
    private fun clothes(shop: Shop) = MyClothesResult(
        isVip = shop.isVip,
        typeData = listOf(1 to "帽子", 2 to "衣服").map { (type, name) ->
            MyClothesResult.TypeData(type, name, type, cloth.filter { it.type == type }.map {
                MyClothesResult.TypeData.DetailsData(
                    id = it.id, itmesId = "cloth_${it.id}", name = it.name, type = it.type, picture = "cloth_${it.id}.png",
                    price = it.price, payType = it.payType, maxNum = 1, payNum = if (it.id in shop.clothes) 1 else 0,
                    isPay = true, isUnlock = it.id in shop.clothes, isVipItems = it.vipOnly, isUse = it.id in shop.worn,
                    childData = listOf(MyClothesResult.TypeData.DetailsData.ChildData(it.type, it.name, "cloth_${it.id}.png")),
                    num = if (it.id in shop.clothes) 1 else 0
                )
            })
        },
        points = shop.catPaw.toInt()
    )

    fun register() = with(Backend) {
        authed("GetMallClass") { json.encodeToJsonElement(ListSerializer(MallClassResult.serializer()), furniture) }
        authed("GetMallPropsClass") { json.encodeToJsonElement(ListSerializer(MallClassResult.serializer()), props) }
        authed("GetMallData") { c -> page(c, c.user.shop) }
        authed("GetMallPropsData") { c -> page(c, c.user.shop) }
        authed("GetMallVipPreferential") { c ->
            bean(StoreDiscount.serializer(), StoreDiscount(!c.user.shop.isVip, "vip_discount.png"))
        }
        authed("GetGoldNum") { c -> bean(GoldNumResult.serializer(), GoldNumResult(c.user.shop.catPaw, c.user.shop.gold)) }
        // A coin purchase: the VIP discount on the price, a VIP-only good refused to others (504).
        authed("Buy") { c ->
            val shop = c.user.shop
            val good = goods.find { it.id == c.long("id") } ?: throw Fail(400, "商品不存在")
            val num = c.str("num")?.toIntOrNull()?.takeIf { it in 1..99 } ?: throw Fail(400, "购买数量错误")
            if (good.payType == MONEY) throw Fail(400, "该商品需要支付购买")
            if (good.vipOnly && !shop.isVip) throw Fail(504, "饲养员专属商品")
            val have = shop.owned[good.id] ?: 0
            if (have + num > good.maxNum) throw Fail(400, "已达到购买上限")
            val unit = if (shop.isVip) good.price * VIP_DISCOUNT / 10 else good.price
            shop.pay(unit.toLong() * num, good.payType)
            shop.owned[good.id] = have + num
            null
        }
        authed("GetMyClothes") { c -> bean(MyClothesResult.serializer(), clothes(c.user.shop)) }
        // Buys buyIds (all or none), then wears updateIds: one piece a type, each owned.
        authed("BuyMyClothes") { c ->
            val shop = c.user.shop
            val buy = c.strings("buyIds").map { id -> cloth.find { it.id.toString() == id } ?: throw Fail(400, "装扮不存在") }
                .filter { it.id !in shop.clothes }
            val wear = c.strings("updateIds").map { id -> cloth.find { it.id.toString() == id } ?: throw Fail(400, "装扮不存在") }
            if ((buy + wear).any { it.vipOnly } && !shop.isVip) throw Fail(504, "饲养员专属装扮")
            if (wear.groupBy { it.type }.any { it.value.size > 1 }) throw Fail(400, "每类只能穿一件")
            if (wear.any { it.id !in shop.clothes && it !in buy }) throw Fail(400, "请先购买装扮")
            for (payType in listOf(CAT_PAW, GOLD)) {
                val cost = buy.filter { (it.payType == CAT_PAW) == (payType == CAT_PAW) }.sumOf { it.price.toLong() }
                if (payType == CAT_PAW && cost > shop.catPaw) throw Fail(501, "猫爪币不足")
                if (payType == GOLD && cost > shop.gold) throw Fail(502, "金币不足")
            }
            buy.forEach { shop.pay(it.price.toLong(), it.payType); shop.clothes += it.id }
            shop.worn.clear()
            shop.worn += wear.map { it.id }
            bean(BuyDressUpResult.serializer(), BuyDressUpResult(0, shop.worn.toList()))
        }
        // The frames an account may wear: the starter one, and the VIP one while it is VIP.
        authed("GetPictureFrame") { c ->
            val shop = c.user.shop
            bean(AvatarBorderResult.serializer(), AvatarBorderResult(frameNames.keys.filter { it in shop.frames || (it == VIP_FRAME && shop.isVip) }.map {
                AvatarBorderResult.DetailsData(itemsId = it, name = frameNames[it], picture = "$it.png", num = 1, isUnlock = true, overdueType = 0, materialData = "$it.png",
                    isUse = shop.frame == it, sourceType = AvatarBorderResult.SOURCE_TYPE_VIP.takeIf { _ -> it == VIP_FRAME })
            }))
        }
    }

    /** Wears an avatar frame the account owns (the dormitory's frames go through Dormitories). */
    fun useFrame(c: Call): JsonElement? {
        val shop = c.user.shop
        val id = c.need("itemsId")
        if (id !in shop.frames && !(id == VIP_FRAME && shop.isVip)) throw Fail(400, "未拥有该头像框")
        shop.frame = id; return null
    }

    fun removeFrame(c: Call): JsonElement? {
        c.user.shop.frame = null; return null
    }
}
