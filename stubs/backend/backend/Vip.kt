// Stand-in for the app's server: the keeper pass (VIP), orders paid with money, the VIP's daily
// award, the pop-ups' offers, and the zero-cost challenge refund. A payment service is not to be had:
// an order stays unpaid until paid() is told of its payment, as the payment service's notice would.
package backend

import com.solnevik.sleep.beans.resp.AlipayAuthResult
import com.solnevik.sleep.beans.resp.BackDialog156Result
import com.solnevik.sleep.beans.resp.CheckPayStatusResult
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.WxPayInfo
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

/** What money buys: a pass of addMonth months (999: for ever), a pack of gold, or a place in the zero-cost challenge. */
class Offer(
    val id: Long, val name: String, val price: Double, val addMonth: Int = 0, val gold: Long = 0, val catPaw: Long = 0,
    val isDefault: Boolean = false
)

class Order(val id: String, val account: Account, val offer: Offer, val payType: Int) {
    var paid = false
}

object Vip {
    const val GOLD_PACK = 9001L
    const val CHALLENGE = 8001L
    val offers = listOf(
        Offer(1, "月卡通行证", 12.0, addMonth = 1, gold = 3000, catPaw = 30),
        Offer(2, "年卡通行证", 68.0, addMonth = 12, gold = 40000, catPaw = 600, isDefault = true),
        Offer(3, "永久卡通行证", 128.0, addMonth = 999, gold = 100000, catPaw = 1500),
        Offer(GOLD_PACK, "金币礼包", 6.0, gold = 600), Offer(CHALLENGE, "零元挑战", 9.9)
    ) + Records.daily.map { it.first }
    /** The VIP's daily award: id, what and how many. */
    private val daily = listOf(Triple(1L, "金币", 100L), Triple(2L, "猫爪币", 2L))
    private val privileges = listOf("每日礼包", "商城八折", "专属头像框", "专属装扮", "动态背景")
    private val orders = HashMap<String, Order>()

    /** The payment service's notice that the order (its id, or the Alipay order string naming it) is paid: what it bought is given. */
    @JvmStatic
    fun paid(ref: String) {
        synchronized(Backend) { give(ref) }
    }

    private fun give(ref: String) {
        val order = orders[ref.substringAfter("out_trade_no=").substringBefore('&')] ?: throw IllegalArgumentException("no order $ref")
        if (order.paid) return
        order.paid = true
        val shop = order.account.shop
        val offer = order.offer
        shop.gold += offer.gold
        shop.catPaw += offer.catPaw
        if (offer.id == CHALLENGE) shop.challenge = 1
        Records.paid(order.account, offer)
        if (offer.addMonth >= 999) shop.vipUntil = LocalDateTime.of(9999, 12, 31, 0, 0)
        else if (offer.addMonth > 0) shop.vipUntil = later(shop.vipUntil ?: LocalDateTime.now(), LocalDateTime.now()).plusMonths(offer.addMonth.toLong())
    }

    private fun retention(shop: Shop) = RetentionPopoverResult(
        isShow = !shop.isVip, isOpen = shop.retentionOpened, deductionPrice = 10.0,
        expirationTime = LocalDate.now().plusDays(1).atStartOfDay().format(Backend.DATE_TIME), id = 1
    )

    fun register() = with(Backend) {
        authed("GetVipData") { c ->
            val shop = c.user.shop
            bean(DonateDataResult.serializer(), DonateDataResult(
                isVip = shop.isVip, isDonate = shop.isVip,
                donateData = offers.filter { it.addMonth > 0 }.map {
                    DonateDataResult.DonateData(id = it.id, name = it.name, picture = "pass_${it.id}.png", price = it.price,
                        isDefault = it.isDefault, addMonth = it.addMonth, rewardData = listOf(
                            DonateDataResult.DonateData.RewardData("gold", "金币", "gold.png", it.gold.toInt(), 1, null),
                            DonateDataResult.DonateData.RewardData("catPaw", "猫爪币", "cat_paw.png", it.catPaw.toInt(), 2, null)
                        ))
                },
                donateDailyData = daily.map { (id, name, num) ->
                    DonateDataResult.DonateDailyData(id, "daily_$id", name, "daily_$id.png", num.toInt(), 1, shop.received[id] == LocalDate.now())
                },
                donateMonthData = emptyList(), retentionPopoverData = retention(shop)
            ))
        }
        authed("GetBreederPrivilegeData") {
            bean(PrivilegeDataResult.serializer(), PrivilegeDataResult(privileges.mapIndexed { i, name ->
                PrivilegeDataResult.DetailsData(i + 1, name, "privilege_${i + 1}.png", "privilege_${i + 1}.png", name, i + 1)
            }))
        }
        // An order for an offer: WeChat (1) gets the signed request as JSON, Alipay (2) the order string.
        authed("CreateDonateOrder") { c ->
            val offer = offers.find { it.id == c.long("id") } ?: throw Fail(400, "商品不存在")
            val payType = c.str("payType")?.toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Fail(400, "支付方式错误")
            if (offer.addMonth > 0 && c.user.shop.isForeverVip) throw Fail(400, "你已是永久饲养员")
            Records.checkJoin(c.user, offer)
            val order = Order(UUID.randomUUID().toString().replace("-", ""), c.user, offer, payType)
            orders[order.id] = order
            // The WeChat request is built from fixed values, with the sign field set to
            // "unsigned", and the Alipay string holds only the order id, subject and amount. Real
            // WeChat Pay and Alipay app payments expect a request signed with the merchant's key,
            // so neither string here would open a real payment.
            val payStr = if (payType == 1) json.encodeToString(WxPayInfo.serializer(), WxPayInfo("wx_sleep", "sleep", order.id, "Sign=WXPay",
                UUID.randomUUID().toString().take(8), (System.currentTimeMillis() / 1000).toString(), "unsigned"))
            else "out_trade_no=${order.id}&subject=${offer.name}&total_amount=${offer.price}"
            bean(CreateOrderResult.serializer(), CreateOrderResult(order.id, payType, payStr))
        }
        authed("GetDonateOrderStatus") { c ->
            val order = orders[c.need("orderId")]?.takeIf { it.account == c.user } ?: throw Fail(400, "订单不存在")
            if (!order.paid) throw Fail(400, "订单未支付")
            bean(CheckPayStatusResult.serializer(), CheckPayStatusResult(1))
        }
        authed("ReceiveDonateDailyData") { c ->
            val shop = c.user.shop
            val (id, name, num) = daily.find { it.first == c.long("id") } ?: throw Fail(400, "礼包不存在")
            if (!shop.isVip) throw Fail(400, "饲养员才可以领取每日礼包~")
            if (shop.received[id] == LocalDate.now()) throw Fail(400, "今天已经领取过了")
            shop.received[id] = LocalDate.now()
            if (id == 1L) shop.gold += num else shop.catPaw += num
            bean(ReceiveEveryDayResult.serializer(), ReceiveEveryDayResult(listOf(ReceiveEveryDayResult.Reward(name, "daily_$id.png", num.toInt(), 1))))
        }
        authed("GetRetentionPopover") { c -> bean(RetentionPopoverResult.serializer(), retention(c.user.shop)) }
        authed("OpenRetentionPopover") { c -> c.user.shop.retentionOpened = true; null }
        // No ten-yuan offer, group-buy float or micro-payment offer runs here.
        authed("GetRetentionPopover156") { bean(BackDialog156Result.serializer(), BackDialog156Result()) }
        authed("GetSpellOrderDataWindow") { bean(SpellFloatResult.serializer(), SpellFloatResult(0)) }
        authed("GetMicroPaymentsWindow") { bean(MicroWindowResult.serializer(), MicroWindowResult(0)) }
        // The keepers who opened the pass, newest first.
        authed("GetPeopleNumOpenSpell") {
            bean(DetainmentDataResult.serializer(), DetainmentDataResult(false, orders.values.filter { it.paid && it.offer.addMonth > 0 }
                .map { DetainmentDataResult.UserData(it.account.nickName, it.account.headimgurl) }.reversed().take(10)))
        }
        authed("GetACode") { c ->
            bean(AlipayAuthResult.serializer(), AlipayAuthResult("alipays://platformapi/startapp?appId=20000067&scope=auth_user&state=${c.user.id}"))
        }
        // The challenge fee goes back once, with the Alipay auth code of the account it goes to.
        authed("RefundChallengeRefund") { c ->
            val shop = c.user.shop
            val code = (c.body["a"] as? kotlinx.serialization.json.JsonObject)?.text("code")
            if (code.isNullOrBlank() || c.str("payType") != "2") throw Fail(400, "授权信息错误")
            when (shop.challenge) {
                0 -> throw Fail(400, "你还没有参加零元挑战")
                2 -> throw Fail(400, "挑战金已经退还")
            }
            shop.challenge = 2
            shop.refundCode = code
            null
        }
    }
}
