// Stand-in for the app's server: the stores, the start-up calls, and the accounts (visitor, phone
// and third-party logins, tokens, profile).
package backend

import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.beans.resp.CalendarDataResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.beans.resp.UpdateLicenseResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.beans.resp.WhiteListResult
import java.security.SecureRandom
import java.time.LocalDateTime
import java.util.UUID

/** Everything the server holds; a new server starts empty. */
class State {
    val accounts = ArrayList<Account>()
    val tokens = HashMap<String, Account>()
    val smsCodes = HashMap<String, String>()
    val activated = HashSet<String>()
    val posts = ArrayList<Post>()
    var lastId = 0L
    fun nextId() = ++lastId
}

/** One account. A visitor is found by its device id, a phone user by number, others by openId. */
class Account(val id: String, val key: String, val loginType: Int) {
    var token: String? = null
    var nickName = ""
    var headimgurl = ""
    var sex = 0
    var lifeStage = 0
    var phone: String? = null
    var indexStyle = 0
    /** The "ID card" (UpdateLicense) is done; visitors have none to fill. */
    var licensed = loginType == VISITOR
    var uToken: String? = null
    var cid: String? = null
    val createTime: LocalDateTime = LocalDateTime.now()
    val target = Target()
    var sleeping: Sleep? = null
    val sleeps = ArrayList<Sleep>()
    val clocks = ArrayList<Clock>()

    /**
     * The User bean the app reads. The cartoon and home guides are marked done (oneGuide, twoGuide):
     * their completion calls are not part of this server, so it could never record them.
     */
    fun bean() = User(
        id = id, token = token, nickName = nickName, headimgurl = headimgurl, sex = sex,
        lifeStage = lifeStage, isVisitorsLogin = loginType == VISITOR, isPhone = phone != null,
        phone = phone, isWxOpenId = loginType == 1, isQqOpenId = loginType == 2, zeroGuide = licensed,
        oneGuide = true, twoGuide = true, indexStyle = indexStyle,
        createTime = createTime.format(Backend.DATE_TIME), loginType = loginType
    )

    companion object {
        const val VISITOR = 0
        const val PHONE = 3
    }
}

object Accounts {
    /** The areas SMS codes are sent to, by the index letter the area list shows. */
    private val areas = listOf(
        "H" to listOf("韩国" to "82"), "M" to listOf("美国" to "1"), "R" to listOf("日本" to "81"),
        "X" to listOf("新加坡" to "65"), "Y" to listOf("英国" to "44"),
        "Z" to listOf("中国大陆" to "86", "中国香港" to "852", "中国澳门" to "853", "中国台湾" to "886")
    )
    private val random = SecureRandom()

    private fun state() = Backend.state

    /** Finds or makes the account under this key, and logs it in with a new token. */
    private fun login(key: String, loginType: Int, init: Account.() -> Unit = {}): Account {
        val s = state()
        val account = s.accounts.find { it.key == key } ?: Account("${s.nextId()}", key, loginType).also {
            it.nickName = "睡眠者${it.id}"
            it.init()
            s.accounts += it
        }
        account.token?.let { s.tokens.remove(it) }
        account.token = UUID.randomUUID().toString().replace("-", "")
        s.tokens[account.token!!] = account
        return account
    }

    fun register() = with(Backend) {
        open("GetSysConfig") {
            bean(ConfigResult.serializer(), ConfigResult(id = 1, focusStatisticalUrl = Backend.baseUrl + Focus.PAGE_PATH.drop(1)))
        }
        // No holiday table is held: every date counts by its weekday.
        open("GetCalendarData") {
            bean(CalendarDataResult.serializer(),
                CalendarDataResult(CalendarDataResult.VacationsData(emptyMap()),
                    CalendarDataResult.FestivalData(emptyMap())))
        }
        // No app is allowed by the server itself; the user's own list is kept on the phone.
        open("GetAndroidWhitelist") { bean(WhiteListResult.serializer(), WhiteListResult(emptyList(), emptyList())) }
        open("Activate") { c ->
            state().activated += listOfNotNull(c.str("ANDROIDID"), c.str("OAID"), c.str("IMEI")).joinToString("/"); null
        }
        open("GetPhoneAreaCode") {
            bean(AreaCodeResult.serializer(), AreaCodeResult(areas.map { (index, list) ->
                AreaCodeResult.DetailData(index, list.map { AreaCodeResult.Detail(index, it.first, it.second) })
            }))
        }
        open("VisitorsLogin") { c ->
            bean(User.serializer(), login("did:" + c.need("did"), Account.VISITOR).bean())
        }
        open("GetPhoneCode") { c ->
            val phone = checkPhone(c.need("phone"), c.str("areaCode") ?: "86")
            state().smsCodes[phone] = (100000 + random.nextInt(900000)).toString(); null
        }
        open("LoginByPhone") { c ->
            val phone = c.need("phone")
            val sent = state().smsCodes[phone]
            if (sent == null || sent != c.str("code")?.trim()) throw Fail(400, "验证码错误")
            state().smsCodes.remove(phone)
            bean(User.serializer(), login("phone:$phone", Account.PHONE) { this.phone = phone }.bean())
        }
        // A WeChat (1) or QQ (2) sign-in; the profile it brings is kept on the first login.
        open("LoginNew") { c ->
            val type = c.str("loginType")?.toIntOrNull() ?: throw Fail(400, "缺少参数 loginType")
            val openId = c.str("unionId")?.takeIf { it.isNotBlank() } ?: c.need("openId")
            bean(User.serializer(), login("$type:$openId", type) {
                c.str("nickName")?.let { nickName = it }
                headimgurl = c.str("headimgurl").orEmpty()
                sex = c.str("sex")?.toIntOrNull() ?: 0
            }.bean())
        }
        authed("GetUser") { c -> bean(User.serializer(), c.user.bean()) }
        authed("Logout") { c -> state().tokens.remove(c.user.token); c.user.token = null; null }
        authed("BindingUToken") { c -> c.user.uToken = c.need("uToken"); null }
        authed("BindingGeTuiCid") { c -> c.user.cid = c.need("cid"); null }
        authed("UpdateNickName") { c ->
            val name = c.need("nickName").trim()
            if (name.length > 20) throw Fail(400, "昵称不能超过20个字")
            c.user.nickName = name; null
        }
        authed("UpdateIndexStyle") { c ->
            c.user.indexStyle = c.str("indexStyle")?.toIntOrNull()?.takeIf { it in 0..1 }
                ?: throw Fail(400, "首页样式错误")
            null
        }
        // The "ID card": the profile is set and check-in is done; it brings no reward here.
        authed("UpdateLicense") { c ->
            with(c.user) {
                nickName = c.need("nickname").trim()
                headimgurl = c.str("headimgurl").orEmpty()
                sex = c.str("sex")?.toIntOrNull() ?: 0
                lifeStage = c.str("lifeStage")?.toIntOrNull() ?: 0
                licensed = true
            }
            bean(UpdateLicenseResult.serializer(), UpdateLicenseResult(emptyList()))
        }
    }

    /** The number must belong to a listed area; mainland numbers have 11 digits starting with 1. */
    private fun checkPhone(phone: String, area: String): String {
        if (areas.none { (_, list) -> list.any { it.second == area } }) throw Fail(400, "暂不支持该地区的手机号")
        val ok = phone.all { it.isDigit() } &&
            if (area == "86") phone.length == 11 && phone[0] == '1' else phone.length in 5..15
        if (!ok) throw Fail(400, "手机号格式错误")
        return phone
    }
}
