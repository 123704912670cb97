// Stand-in for the app's server: the stores, the start-up calls, and the accounts (visitor, phone
// and third-party logins, tokens, data merge, bindings, profile and guides, uploaded pictures).
package backend

import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.beans.resp.CalendarDataResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.beans.resp.RewardResult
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
    val social = Social()
    val slips = Slips.Store()
    /** Pictures uploaded, by the name their URL ends in. */
    val files = HashMap<String, ByteArray>()
    var lastId = 0L
    fun nextId() = ++lastId
}

/** One account, found by any of its sign-ins: a visitor's device id, a phone number, a WeChat or QQ openId. */
class Account(val id: String, var loginType: Int) {
    var did: String? = null
    var phone: String? = null
    var wx: String? = null
    var qq: String? = null
    var token: String? = null
    var nickName = ""
    var headimgurl = ""
    var sex = 0
    var lifeStage = 0
    var indexStyle = 0
    /** The "ID card" (UpdateLicense) is done; visitors have none to fill. */
    var licensed = loginType == VISITOR
    /** The new-user cartoon with the home guide (CompleteOneGuide), and the inn guide (CompleteTwoGuide). */
    var oneGuide = false
    var twoGuide = false
    var uToken: String? = null
    var cid: String? = null
    val createTime: LocalDateTime = LocalDateTime.now()
    var target = Target()
    var sleeping: Sleep? = null
    val sleeps = ArrayList<Sleep>()
    val clocks = ArrayList<Clock>()
    val shop = Shop()
    val alarm = AlarmSettings()
    /** The 21-day plan followed, and the 5-day plan's progress. */
    var plan: SleepPlan? = null
    val fiveDays = FiveDays()

    fun signIns() = listOfNotNull(did, phone, wx, qq).size

    /** Data of its own: a sleep kept, an alarm clock, or a target changed. */
    fun hasData() = sleeps.isNotEmpty() || clocks.isNotEmpty() || target.modified != null

    /** Takes over [other]'s data (target, sleeps, alarm clocks), dropping its own. */
    fun takeData(other: Account) {
        target = other.target
        sleeping = other.sleeping
        sleeps.clear(); sleeps += other.sleeps
        clocks.clear(); clocks += other.clocks
    }

    /** What the data-migrate dialog shows of this account's data. */
    fun summary() = User.Conflict(id, sleepDays = Sleeps.streak(this), sleepMaxDays = Sleeps.successes(this))

    /** The User bean the app reads; with [conflict] (this account's data against a visitor's), not logged in. */
    fun bean(conflict: Account? = null) = User(
        id = id, token = token, nickName = nickName, headimgurl = headimgurl, sex = sex,
        lifeStage = lifeStage, isVisitorsLogin = loginType == VISITOR, isPhone = phone != null,
        phone = phone, isWxOpenId = wx != null, isQqOpenId = qq != null, zeroGuide = licensed,
        oneGuide = oneGuide, twoGuide = twoGuide, indexStyle = indexStyle,
        createTime = createTime.format(Backend.DATE_TIME), loginType = loginType, level = Dormitories.innLevel(this),
        isVip = shop.isVip, isForeverVip = shop.isForeverVip, pictureFrame = shop.frame?.let { "$it.png" },
        vipExpirationTime = shop.vipUntil?.takeIf { shop.isVip }?.format(Backend.DATE_TIME),
        dataConflict = conflict != null, oldData = conflict?.let { summary() }, newData = conflict?.summary(),
        titlePicture = Records.wornTitle(this), otherTitlePicture = Records.titles(this)
    )

    companion object {
        const val VISITOR = 0
        const val WECHAT = 1
        const val QQ = 2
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

    /** Logs the account in with a new token; the one it had no longer works. */
    private fun logIn(account: Account): Account {
        val s = state()
        account.token?.let { s.tokens.remove(it) }
        account.token = UUID.randomUUID().toString().replace("-", "")
        s.tokens[account.token!!] = account
        return account
    }

    /** The account signed in as [match], or a new one of [loginType] set up by [init]. */
    private fun findOrMake(loginType: Int, match: (Account) -> Boolean, init: Account.() -> Unit): Account {
        val s = state()
        return s.accounts.find(match) ?: Account("${s.nextId()}", loginType).also {
            it.nickName = "睡眠者${it.id}"
            it.init()
            s.accounts += it
        }
    }

    /** The account and its data leave the store. */
    private fun drop(account: Account) {
        state().accounts.remove(account)
        account.token?.let { state().tokens.remove(it) }
        account.token = null
    }

    /** The WeChat (1) or QQ (2) sign-in of a body: its unionId, else its openId. */
    private fun openId(c: Call) = c.str("unionId")?.takeIf { it.isNotBlank() } ?: c.need("openId")

    private fun Account.signedIn(type: Int, openId: String) = (if (type == Account.WECHAT) wx else qq) == openId

    private fun Account.signIn(type: Int, openId: String?) {
        if (type == Account.WECHAT) wx = openId else qq = openId
    }

    /** The code last sent to this number, used up. */
    private fun useCode(c: Call): String {
        val phone = c.need("phone")
        val sent = state().smsCodes[phone]
        if (sent == null || sent != c.str("code")?.trim()) throw Fail(400, "验证码错误")
        state().smsCodes.remove(phone)
        return phone
    }

    fun register() = with(Backend) {
        open("GetSysConfig") {
            bean(ConfigResult.serializer(), ConfigResult(id = 1, statisticsUrl = "${Backend.base}sleep_statistics/",
                sleepWeeklyUrl = "${Backend.base}sleep_weekly/", refundChallengeUrl = Backend.base + "h5/zeroChallenge",
                focusStatisticalUrl = Backend.base + Focus.PAGE_PATH.drop(1)))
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
            val did = c.need("did")
            bean(User.serializer(), logIn(findOrMake(Account.VISITOR, { it.did == did }) { this.did = did }).bean())
        }
        open("GetPhoneCode") { c ->
            val phone = checkPhone(c.need("phone"), c.str("areaCode") ?: "86")
            state().smsCodes[phone] = (100000 + random.nextInt(900000)).toString(); null
        }
        open("LoginByPhone") { c ->
            val phone = useCode(c)
            bean(User.serializer(), logIn(findOrMake(Account.PHONE, { it.phone == phone }) { this.phone = phone }).bean())
        }
        // A WeChat (1) or QQ (2) sign-in; the profile it brings is kept on the first login. A visitor
        // signing in (its token sent) brings the device's data: a new sign-in makes the visitor that
        // account, an account without data takes the visitor's, and where both have data the
        // answer is the conflict (not logged in), resolved by ResolvingConflicts.
        open("LoginNew") { c ->
            val type = c.str("loginType")?.toIntOrNull()?.takeIf { it == Account.WECHAT || it == Account.QQ }
                ?: throw Fail(400, "登录方式错误")
            val openId = openId(c)
            val found = state().accounts.find { it.signedIn(type, openId) }
            val visitor = c.account?.takeIf { it.loginType == Account.VISITOR }
            val profile: Account.() -> Unit = {
                c.str("nickName")?.takeIf { it.isNotBlank() }?.let { nickName = it }
                headimgurl = c.str("headimgurl").orEmpty()
                sex = c.str("sex")?.toIntOrNull() ?: 0
            }
            val account = when {
                visitor == null -> findOrMake(type, { it === found }) { signIn(type, openId); profile() }
                found == null -> visitor.apply {
                    loginType = type; did = null; licensed = false; signIn(type, openId); profile()
                }
                found.hasData() && visitor.hasData() -> return@open bean(User.serializer(), found.bean(conflict = visitor))
                else -> found.also { if (visitor.hasData()) { it.takeData(visitor); drop(visitor) } }
            }
            bean(User.serializer(), logIn(account).bean())
        }
        // The side kept (id: the account's or the visitor's); the visitor account goes either way.
        open("ResolvingConflicts") { c ->
            val type = c.str("loginType")?.toIntOrNull() ?: throw Fail(400, "缺少参数 loginType")
            val openId = openId(c)
            val found = state().accounts.find { it.signedIn(type, openId) } ?: throw Fail(400, "账号不存在")
            val visitor = c.account?.takeIf { it.loginType == Account.VISITOR } ?: throw Fail(400, "没有要迁移的数据")
            when (c.need("id")) {
                visitor.id -> found.takeData(visitor)
                found.id -> {}
                else -> throw Fail(400, "请选择要保留的数据")
            }
            drop(visitor)
            bean(User.serializer(), logIn(found).bean())
        }
        authed("GetUser") { c -> bean(User.serializer(), c.user.bean()) }
        authed("Logout") { c -> state().tokens.remove(c.user.token); c.user.token = null; null }
        // The account and all it holds are gone; its sign-ins make a new account next time.
        authed("Cancellation") { c -> drop(c.user); null }
        authed("BindingUToken") { c -> c.user.uToken = c.need("uToken"); null }
        authed("BindingGeTuiCid") { c -> c.user.cid = c.need("cid"); null }
        authed("BindingPhone") { c ->
            val phone = useCode(c)
            if (state().accounts.any { it.phone == phone && it !== c.user }) throw Fail(400, "该手机号已绑定其他账号")
            c.user.phone = phone; null
        }
        authed("BindingWx") { c -> bindOpenId(c, Account.WECHAT, "微信") }
        authed("BindingQq") { c -> bindOpenId(c, Account.QQ, "QQ") }
        authed("UntapePhone") { c -> unbind(c.user, c.user.phone, "手机号") { phone = null } }
        authed("UntapeWx") { c -> unbind(c.user, c.user.wx, "微信") { wx = null } }
        authed("UntapeQq") { c -> unbind(c.user, c.user.qq, "QQ") { qq = null } }
        authed("UpdateNickName") { c ->
            c.user.nickName = nickName(c.need("nickName")); null
        }
        authed("UpdateHeadimgurl") { c -> c.user.headimgurl = c.need("headimgurl"); null }
        authed("UpdateSex") { c ->
            c.user.sex = c.str("sex")?.toIntOrNull()?.takeIf { it in 1..2 } ?: throw Fail(400, "性别错误"); null
        }
        authed("UpdateLifeStage") { c ->
            c.user.lifeStage = lifeStage(c); null
        }
        authed("UpdateIndexStyle") { c ->
            c.user.indexStyle = c.str("indexStyle")?.toIntOrNull()?.takeIf { it in 0..1 }
                ?: throw Fail(400, "首页样式错误")
            null
        }
        authed("CompleteOneGuide") { c ->
            c.user.oneGuide = true
            bean(RewardResult.serializer(), RewardResult(reward = emptyList(), isError = false))
        }
        authed("CompleteTwoGuide") { c -> c.user.twoGuide = true; null }
        // The "ID card": the profile is set and check-in is done; an invite code is another account's ID.
        authed("UpdateLicense") { c ->
            val name = nickName(c.need("nickname"))
            val stage = lifeStage(c)
            c.str("inviteCode")?.trim()?.takeIf { it.isNotEmpty() }?.let { code ->
                if (state().accounts.none { it.id == code && it !== c.user }) throw Fail(400, "邀请码无效")
            }
            with(c.user) {
                nickName = name
                headimgurl = c.str("headimgurl").orEmpty()
                sex = c.str("sex")?.toIntOrNull() ?: 0
                lifeStage = stage
                licensed = true
            }
            bean(UpdateLicenseResult.serializer(), UpdateLicenseResult(emptyList()))
        }
    }

    private fun nickName(name: String) = name.trim().also {
        if (it.isEmpty()) throw Fail(400, "昵称不能为空")
        if (it.length > 20) throw Fail(400, "昵称不能超过20个字")
    }

    private fun lifeStage(c: Call) = c.str("lifeStage")?.toIntOrNull()?.takeIf { it in 1..6 } ?: throw Fail(400, "人生阶段错误")

    private fun bindOpenId(c: Call, type: Int, platform: String): Nothing? {
        val openId = openId(c)
        if (state().accounts.any { it.signedIn(type, openId) && it !== c.user }) throw Fail(400, "该${platform}已绑定其他账号")
        c.user.signIn(type, openId)
        return null
    }

    /** An account keeps one sign-in at least, or it could never be logged in again. */
    private fun unbind(account: Account, bound: String?, platform: String, clear: Account.() -> Unit): Nothing? {
        if (bound == null) throw Fail(400, "未绑定$platform")
        if (account.signIns() <= 1) throw Fail(400, "至少保留一种登录方式")
        account.clear()
        return null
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
