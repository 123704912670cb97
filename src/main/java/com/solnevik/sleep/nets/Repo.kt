package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.req.RepoActivateBody
import com.blankj.utilcode.util.DeviceUtils
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.beans.req.CidBody
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.event.DonateEvent
import events.EventBusHelper
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object Repo {

    val instance get() = this

    /**
     * 激活
     */
    suspend fun repoActivate(body: RepoActivateBody) {
        val body1 = withContext(Dispatchers.IO) {
            activateRepo(body)
        }
        // On failure the flag is left unset, so the activation is not recorded as successful.
        if (body1.respIsFail()) {
            return
        }
        KVConfig.editor().putBoolean("repo_activate_success", true).apply()

    }

    /**
     * 拉取目标并保存
     */
    suspend fun updateTarget(){
        val result =withContext(Dispatchers.IO) {
            ApiHelper.getSleepApi().getSleepTarget()
        }
        if (result.isFailure()) {
            ViewUtils.showToast(result.msg)
            return
        }
        // Throws if a successful response carries null data.
        SleepHelper.saveTarget(result.data!!)
    }

    // Calls the pages make through Repo, each on the endpoint it stands for.

    suspend fun getBoxNew() = ApiHelper.systemApi.getTreasureChestNewLabel()
    suspend fun setBoxRead() = ApiHelper.systemApi.setTreasureChestStatus(NullBody())
    suspend fun message() = ApiHelper.systemApi.getInteractiveMsg(1)
    suspend fun getCommunityMsgCount() = ApiHelper.communityApi.getMyMsgIndexData()
    suspend fun getUnReadChatNum() = ApiHelper.chatApi.getSlipPaperUnread()
    suspend fun getDormitoryCircleListUnRead() = ApiHelper.dormitoryApi.getDormitoryChatUnreadNum()
    suspend fun getDormitoryData() = ApiHelper.dormitoryApi.getDormitoryChatUnreadNum()
    suspend fun getHallDecor() = ApiHelper.dressUpApi.getAllHallDecoration()
    suspend fun getDecorInfo() = ApiHelper.dressUpApi.getHallDecoration()
    suspend fun getGoldCoin() = ApiHelper.hostelApi.getGoldNum()
    suspend fun getLodgerNum() = ApiHelper.lodgerApi.getIndexData()
    suspend fun getPopPic() = ApiHelper.userApi.getPopWindowPicture()
    suspend fun getVipRewardData() = ApiHelper.api.getVipRewardData()
    suspend fun getDreamBall() = ApiHelper.sleepApi.getSleepStorageData()
    suspend fun getSleepTaskStatus() = ApiHelper.sleepApi.getCustomizedPlanStatus()
    suspend fun getWeekData() = ApiHelper.sleepApi.getThisWeekSleepData()
    suspend fun startSleep() = ApiHelper.sleepApi.startSleep()
    suspend fun postEnd(body: TimeBody) = ApiHelper.sleepApi.stopSleep(body)
    suspend fun getFloat() = ApiHelper.awardApi.getMicroPaymentsWindow()
    suspend fun getDetainment() = ApiHelper.awardApi.getPeopleNumOpenSpell()
    suspend fun getDonateData() = ApiHelper.awardApi.getVipData()
    suspend fun getPrivilegeData() = ApiHelper.awardApi.getBreederPrivilegeData()
    suspend fun getRetentionPopover() = ApiHelper.awardApi.getRetentionPopover()
    suspend fun getBackDialog156() = ApiHelper.awardApi.getRetentionPopover156()
    suspend fun getSpellFloat() = ApiHelper.awardApi.getSpellOrderWindow()
    suspend fun spellOrderDetail() = ApiHelper.awardApi.getSpellOrderData()
    suspend fun createOrder(body: CreateOrderBody) = ApiHelper.awardApi.createDonateOrder(body)
    suspend fun receiveDailyAward(body: LongIdBody) = ApiHelper.awardApi.receiveDonateDailyData(body)

    /**
     * Hands a created order to the payment SDK its payType names (through PayHelper); the channel
     * is the label of the payment events, and onPaySuccess runs once the SDK reports success,
     * before the server is asked whether the order is paid.
     */
    fun pay(activity: Activity, payChannel: String, goodsId: Long, source: String, order: CreateOrderResult?, onPaySuccess: (() -> Unit)?) {
        order ?: return
        PayHelper.pay(activity, order, { TrackHelper.onEvent("R_PaymentFailure", payChannel) }) {
            TrackHelper.onEvent("R_PaymentSuccess", payChannel)
            onPaySuccess?.invoke()
            checkPayStatus(order.orderId) {}
        }
    }

    /** Asks the server whether the order is paid; when it is, runs onPaid, reloads the user and tells the screens (DonateEvent). */
    fun checkPayStatus(orderId: String, onPaid: () -> Unit) {
        MainScope().launch {
            val result = runCatching { withContext(Dispatchers.IO) { ApiHelper.awardApi.getDonateOrderStatus(OrderIdBody(orderId)) } }
                .getOrElse { return@launch }
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launch
            }
            ViewUtils.showToast("感谢饲养员大大的投喂")
            onPaid()
            refreshUser { EventBusHelper.postEvent(DonateEvent()) }
        }
    }

    suspend fun getAlarmClockList() = com.solnevik.sleep.nets.getAlarmClockList()

    /** The same, started from code that does not suspend (Java calls it as getAlarmClockList()). */
    @JvmName("getAlarmClockList")
    fun loadAlarmClockList() {
        MainScope().launch { runCatching { getAlarmClockList() } }
    }

    /** Reloads the apps allowed while sleeping (kept for AppUsageService). */
    fun getWhiteList() {
        MainScope().launch { runCatching { fetchWhiteList() } }
    }

    /** Refreshes the cached holiday calendar. */
    @JvmStatic
    fun loadCalendar(owner: LifecycleOwner) = loadCalendarData(owner, ::loadCalendarDataIgnore)

    /** Reloads the user, stores it and tells the screens (UpdateUserUIEvent). */
    suspend fun refreshUserOnStart() = refreshUserAndNotify(::refreshUserIgnore)

    /** Reloads and stores the app's config, then runs onSuccess on the main thread. */
    fun getConfig(onSuccess: () -> Unit) {
        MainScope().launch { runCatching { getConfigData(onSuccess) } }
    }

    /** Loads and caches the pop-ups' offers (MPW146Result), then runs onSuccess on the main thread. */
    fun getMPW146Config(onSuccess: () -> Unit) {
        MainScope().launch { runCatching { getMpw146Config(onSuccess) } }
    }

    fun refreshUser(block: (User) -> Unit) {
        MainScope().launch { runCatching { refreshUserAndNotify(block) } }
    }

    /** Loads and stores the user in the activity's scope, then hands it to onSuccess. */
    fun getUser(activity: Activity, onSuccess: (User) -> Unit) =
        activity.launchWithLoadingActivity(false, showToast = false) { getUserAndSave(onSuccess) }

    fun getUserInfo(activity: Activity, onSuccess: (User) -> Unit) = getUser(activity, onSuccess)

    /**
     * Loads and stores the sleep target in the owner's scope (when it has one), then hands it to
     * whichever success callback the caller named; a failure goes to the error callback.
     */
    fun getTarget(
        owner: Any?,
        error: ((Throwable) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        completion: ((TargetResult) -> Unit)? = null,
        onSuccess: ((TargetResult) -> Unit)? = null,
        onGet: ((TargetResult) -> Unit)? = null
    ) = scopeOf(owner).launch {
        try {
            getTarget { target ->
                completion?.invoke(target)
                onSuccess?.invoke(target)
                onGet?.invoke(target)
            }
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            NetHelper.handleError(e, false)
            error?.invoke(e)
            onError?.invoke(e)
        }
    }

    /** Binds the Umeng push token (the stored one unless given) to the account. */
    /**
     * The OAID from Umeng: kept in sp_config under "oaid" (the login and the headers read it), and the
     * device is activated once with it, its IMEI (null without the phone-state permission) and Android id.
     */
    fun reportActive(imei: String?, oaid: String?) {
        AppConfig.configStore.put("oaid", oaid)
        if (KVConfig.getStore().getBoolean("repo_activate_success", false)) return
        val androidId = runCatching { DeviceUtils.getAndroidID() }.getOrNull()
        MainScope().launch { runCatching { repoActivate(RepoActivateBody(imei, oaid, androidId)) } }
    }

    fun bindUToken(token: String? = SpConfig.uToken) {
        if (token.isNullOrEmpty()) return
        MainScope().launch { runCatching { ApiHelper.systemApi.bindUToken(UTokenBody(token)) } }
    }

    /** Binds the Getui client id to the account. */
    fun bindCID(cid: String) {
        MainScope().launch { runCatching { ApiHelper.systemApi.bindGeTuiCid(CidBody(cid)) } }
    }

    private fun scopeOf(owner: Any?): CoroutineScope = (owner as? LifecycleOwner)?.lifecycleScope ?: MainScope()
}
