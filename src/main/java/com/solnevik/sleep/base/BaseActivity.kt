/*
 * Base activity for the app's pages, covering the upgrade prompt, a group-buy (拼单) offer, a
 * micro-discount gift bag fallback, payment and a shared loading dialog. checkShowSpellDialog
 * filters out some users and fetches offer data on the top BaseActivity. It then shows either the
 * micro-discount dialog or a delayed spell dialog, whose button runs matchSpell or payForOrder.
 * Payment goes through PayTypeDialog, createOrder, PayHelper.pay and, 2.5 s later, checkPayStatus,
 * which refreshes the user and posts DonateEvent. The companion flag isCheckingSpell is shared by
 * every instance, while spellOrderDialog and loadingDialog belong to one instance; onCreate must
 * run before activityRef is read.
 */
package com.solnevik.sleep.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.alarm.DateUtils
import app.alarm.UserSession
import events.EventBusHelper
import imaging.loadImage as imgLoad
import ext.gone
import extensions.invisible
import messages.showMessage
import extensions.toast
import extensions.visible
import app.text.RandomSource
import app.ui.helpers.ClickRunnable
import app.ui.helpers.PriceUpdater
import app.ui.helpers.SpellOrderAnimEndListener
import app.ui.helpers.TickTask
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.resp.SpellOrderData
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.AppUpgradeDialog
import com.solnevik.sleep.dialogs.LoadingDialog
import com.solnevik.sleep.dialogs.MicroDiscountDialog
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.dialogs.SpellOrderDialog
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.updater.UpdateChecker
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * Open so pages extend it; onCreate, onPause, onResume and onStop call super first, and onDestroy
 * calls it last.
 */
open class BaseActivity : AppCompatActivity() {

    // 拼单弹窗
    private var spellOrderDialog: SpellOrderDialog? = null

    // 延迟执行
    private var pendingAction: (() -> Unit)? = null
    // 暂停
    private var isPaused = false

    // 保障本页面有效
    private var self: BaseActivity? = null



    /**
     * Returns early while paused, or if the saved cancel time falls on today per
     * DateUtils.isSameDay; any exception from parsing, activityRef or the update start is logged,
     * not rethrown.
     */
    fun checkUpgrade() {
        try {
            // 推入后台先不展示
            if (isPaused) return
            // 当天取消过则不再弹出
            val cTime = KVConfig.mmkv.getString("cancel_app_upgrade_time", "") ?: ""
            if (cTime.isNotEmpty()) {
                if (DateUtils.isSameDay(Calendar.getInstance(), DateUtils.parse(cTime, DateUtils.DATE_FORMAT))) return

            }
            // activityRef throws until onCreate has set self; that throw lands in the catch below.
            val dialog = AppUpgradeDialog(activityRef)
            // The update check receives lifecycleScope's context and this dialog as its ui.
            UpdateChecker.startUpdate(
                lifecycleScope.coroutineContext,
                ui = dialog
            )

        } catch (t: Throwable) {
            NetHelper.logError(t)
        }
    }

    companion object {
        /**
         * Lives in the companion, so one flag covers all BaseActivity instances and blocks a
         * second spell fetch while one runs.
         */
        private val isCheckingSpell = AtomicBoolean(false)
    }

    fun checkShowSpellDialog(
        trackEvent: String?,
        notShow: (() -> Unit)? = null
    ) {
        // Only the VIP case calls notShow. The unguided and visitor cases return silently. With no
        // user at all, isGuided()==false and isVisitorsLogin==true are both false, so a null user
        // passes all three checks.
        if (UserSession.getCurrentUser()?.isVip() == true) {
            notShow?.invoke()
            return
        }
        // 未完成引导的用户不展示
        if (UserSession.getCurrentUser()?.isGuided() == false) return
        // 游客登录不展示
        if (UserSession.getCurrentUser()?.isVisitorsLogin == true) return
        // The fetch runs on whatever activity is on top. If that is not a BaseActivity, nothing
        // happens and notShow is not called.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is BaseActivity) {
            if (isCheckingSpell.get()) return
            isCheckingSpell.set(true)
            // onFail clears the flag so a failed launch does not block every later check.
            topActivity.launchWithLoadingActivity(false, onFail = {
                isCheckingSpell.set(false)
            }) {
                val result =
                    withContext(Dispatchers.IO) { ApiHelper.getAwardApi().getSpellOrderData() }
                // Cleared before the result is handled, so a later call can fetch again even if
                // showing the dialog fails.
                isCheckingSpell.set(false)
                if (result.isFailure) {
                    result.msg.showMessage()
                } else {
                    // Only an explicit false counts as closed. A null isOpenSpellOrder takes the
                    // else branch and shows the spell dialog.
                    val spellOrder = result.data!!
                    // 没有开启拼单功能
                    if (spellOrder.isOpenSpellOrder == false) {
                        // With no session user, the JSON stored under "user" is decoded and cached
                        // back into UserSession before the VIP test.
                        var currentUser = UserSession.currentUser
                        if (currentUser == null) {
                            val userStr = KVConfig.mmkv.getString("user", "")
                            if (!userStr.isNullOrEmpty()) {
                                currentUser =
                                    NetHelper.json.decodeFromString<User>(userStr)
                                UserSession.currentUser = currentUser
                            }
                        }
                        // 用户不存在或者不是VIP
                        if (currentUser == null || !currentUser.isVip()) {
                            launchWithLoadingActivity(false) {
                                showMicroDiscountDialog(notShow)
                            }
                        }
                    } else {
                        // A null delay means immediate display. trackEvent is passed on, so a
                        // later payment from this dialog records its source events.
                        showSpellDelayed(spellOrder.openSpellOrderDelay ?: 0L,
                            spellOrder.spellOrderData,trackEvent)
                    }
                }
            }
        }
    }

    /**
     * A failed request returns without calling notShow; notShow runs only when the window reports
     * it cannot be shown.
     */
    private suspend fun showMicroDiscountDialog(
        notShow: (() -> Unit)?
    ) {
        val result =
            withContext(Dispatchers.IO) { ApiHelper.getAwardApi().getMicroPaymentsWindow() }
        if (result.isFailure) {
            return
        }
        val window = result.data!!
        if (window.canShow()) {
            val dialog = MicroDiscountDialog(activityRef)
            dialog.show()
            dialog.showData(window)
            // Confirm pays with showType 2, so checkPayStatus records "P.GiftBag.BuySuccess" as a
            // plain event name.
            dialog.onConfirm = {
               payForOrder(window.orderData?.id, "P.GiftBag.BuySuccess", 2)
            }
            // Dismissing the dialog hides the loading dialog of this instance.
            dialog.setOnDismissListener{
                hideLoading()
            }

            TrackHelper.track("P.GiftBag.Show", mapOf(Pair("Enter", "首页")))
        } else {
            notShow?.invoke()

        }
    }

    //----------------------------------拼单------------------------------------------
    /**
     * 延迟展示拼单弹窗
     * @param delay 延迟时间
     * @param data 拼单数据
     * @param trackEvent 埋点事件
     */
     fun showSpellDelayed(delay: Long, data: SpellOrderData?, trackEvent: String?) {
        // The post is not tied to this activity's lifecycle. The delay is in milliseconds, and
        // showSpellDialog picks the top activity when it fires.
        data ?: return // 没有拼单数据时不显示弹窗
        Handler(Looper.getMainLooper()).postDelayed({
            showSpellDialog(data, trackEvent)
        }, delay)
    }

    /**
     * 显示拼单弹窗
     * @param data 拼单数据
     * @param trackEvent 埋点事件
     */
    private fun showSpellDialog( data: SpellOrderData, trackEvent: String?) {
        // With no top activity, no dialog is built.
        ActivityUtils.getTopActivity()?.let { at ->
            spellOrderDialog = SpellOrderDialog(at).apply {
                // data.isOk is read at click time. matchSpell sets it to true, so the first click
                // on an unmatched order matches and the next click pays.
                onBtnClick = {
                    if (data.isOk == false) {
                        TrackHelper.trackEvent("GB.ClickMatching")
                        val currentActivity = ActivityUtils.getTopActivity()
                        if (currentActivity is BaseActivity) {
                            currentActivity.launchWithLoadingActivity(false) {
                                matchSpell(data)
                            }
                        }
                    } else {
                        // A null id is tracked as an empty string; payForOrder then toasts and
                        // stops.
                        val id = data.id?.toString() ?: ""
                        TrackHelper.trackEventValue("GB.ClickPay", id)
                        payForOrder(data.id, trackEvent,1)
                    }
                }
            }
            spellOrderDialog?.show()
            spellOrderDialog?.let { dialog ->
                val dialogView = dialog.binding
                dialogView.ivMine.imgLoad(UserSession.getCurrentUser()?.headimgurl)
                dialogView.tvMineName.text = UserSession.getCurrentUser()?.nickName

                // 倒计时
                val endTime = data.endTime
                if (!endTime.isNullOrEmpty()) {
                    // The countdown ticks every 100 ms after a 100 ms start delay; the Timer is
                    // kept on the dialog.
                    dialog.timer = Timer().apply {
                        schedule(TickTask(dialog, endTime), 100, 100)
                    }
                }
                // A null isOk gets the unmatched layout below, but the check further down needs an
                // explicit false, so null gets no auto-posted click.
                if (data.isOk == true) {
                    TrackHelper.trackEvent("GB.Show-B")
                    dialog.showOrderData(data)
                } else {
                    TrackHelper.trackEvent("GB.Show-A")
                    dialogView.ivOtherHead.setImageResource(R.mipmap.award_dialog_null_head)
                    dialogView.tvTip.text =
                        "恭喜店长开启拼单折扣福利,与其他店长匹配拼单,获得饲养员通行证专属折扣价！"
                    dialogView.ivPriceBg.setImageResource(R.mipmap.head_price_default)
                    dialogView.tvMatchStatus.text = "待匹配"
                    dialogView.tvPrice.animationDuration = 1000L
                    dialogView.tvPrice.addCharOrder(RandomSource())
                    dialogView.tvHidePrice.visible()
                    dialogView.tvHidePrice.text = "??"
                    dialogView.tvYuan.gone()
                    dialogView.tvPayText.text = "匹配领取专属折扣价"
                    dialogView.tvOriginBuy.invisible()
                    dialogView.ivOtherTip.gone()
                    dialogView.tvPaid.gone()
                }
            }
            if (data.isOk == false) {
                spellOrderDialog?.let { dialog ->
                    val dialogView = dialog.binding
                    // Posts ClickRunnable on the pay button 100 ms after display, only for orders
                    // that are explicitly unmatched.
                    dialogView.btnPay.postDelayed(ClickRunnable(dialogView), 100)
                }
            }
        }
    }

    /**
     * 匹配拼单
     * @param data 拼单数据
     */
    private suspend fun matchSpell(data: SpellOrderData) {
        // 匹配拼单
        val result =
            withContext(Dispatchers.IO) { ApiHelper.getAwardApi().matchingSpellOrder(NullBody()) }
        // On failure the data stays unmatched, so the button keeps starting a match.
        if (result.isFailure) {
            result.msg.toast()
            return
        }
        // 更新数据
        data.isOk = true
        spellOrderDialog?.let { dialog ->
            val newData = result.data!!
            val dialogView = dialog.binding
            dialogView.tvHidePrice.gone()
            dialogView.tvPrice.visible()
            val price = newData.originalPrice ?: 0.0
            // Prices under 1 keep their decimals and others are truncated: 0.5 shows "0.5", 29.9
            // shows "29", and a null price shows "0.0".
            dialogView.tvPrice.setText(if (price < 1) price.toString() else price.toInt().toString())
            dialogView.tvYuan.visible()
            // PriceUpdater runs 100 ms later, and the animation-end listener attached below
            // completes the match display.
            dialogView.tvPrice.postDelayed(PriceUpdater(dialogView, newData), 100)
            // 显示文字匹配中
            dialogView.tvMatchStatus.text = "匹配中"
            // 动画结束监听
            val p_ = SpellOrderAnimEndListener(dialog, newData)
            dialogView.tvPrice.addAnimatorListener(p_)
        }

    }

    /**
     * 显示支付方式弹窗
     * @param shopId 商品id
     * @param trackEvent 埋点事件
     * @param showType 展示类型 1 拼单 2 微额礼包
     */
     fun payForOrder(shopId: Long?, trackEvent: String?, showType:Int) {
        // A null id stops here with a toast, before any dialog is shown.
        shopId ?: let {
            "商品id为空".toast()
            return
        }
        // The pay-type dialog is attached to the top activity, not necessarily this one.
        ActivityUtils.getTopActivity()?.let { at ->
            PayTypeDialog(at).apply {
                show()
                onPayClick = onPayClick@{
                    val id = shopId ?: let {
                        "商品id为空".toast()
                        return@onPayClick
                    }
                    val currentActivity = ActivityUtils.getTopActivity()
                    if (currentActivity != null) {
                        if (currentActivity is BaseActivity) {
                            // Type code 2 is labelled "Alipay" and any other code "Wechat"; the
                            // raw code goes into CreateOrderBody unchanged.
                            val payType = if (it == 2) "Alipay" else "Wechat"
                            val body = CreateOrderBody(id, it)
                            currentActivity.launchWithLoadingActivity {
                                // Loading runs on the top activity, while this@BaseActivity is
                                // passed so the later steps use this instance's spellOrderDialog.
                                createOrder(currentActivity, body, payType, this@BaseActivity, shopId,trackEvent, showType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建订单
     */
    private suspend fun createOrder(
        topAct: Activity,
        body: CreateOrderBody,
        payTypeText: String,
        activity: BaseActivity,
        shopId: Long?,
        trackEvent: String?,
        showType: Int
    ) {
        val result =
            withContext(Dispatchers.IO) { ApiHelper.getAwardApi().createDonateOrder(body) }
        (topAct as BaseActivity).dismissLoading()
        if (result.isFailure) {
            result.msg.toast()
        } else {
            val orderId = result.data!!
            // The first callback handles a failed payment and the second a successful one.
            PayHelper.pay(topAct, orderId, {
                TrackHelper.trackEventValue("R_PaymentFailure", payTypeText)
                "开通好像失败了，再试一次吧".toast()
            }, {
                TrackHelper.trackEventValue("R_PaymentSuccess", payTypeText)
                // Only the spell dialog held by the instance that started payment is dismissed.
                activity.spellOrderDialog?.dismiss()
                 // 延迟后再去检查支付结果
                Handler(Looper.getMainLooper()).postDelayed({
                    (topAct as BaseActivity).launchWithLoadingActivity {
                        // The status check runs 2500 ms after payment success, using the id from
                        // the created order.
                        activity.checkPayStatus(trackEvent, showType, shopId, OrderIdBody(orderId.id))
                    }
                }, 2500)
            })
        }
    }



    /**
     * 检查支付状态
     */
    private suspend fun checkPayStatus(
        trackEvent: String?,
        showType: Int,
        shopId: Long?,
        orderIdBody: OrderIdBody
    ) {
        val result =
            withContext(Dispatchers.IO) { ApiHelper.getAwardApi().getDonateOrderStatus(orderIdBody) }
        if (result.respIsFail()) {
            result.msg.toast()
        } else {
            "感谢饲养员大大的投喂".toast()
            // Events are recorded only for a non-empty trackEvent. showType 1 logs the source and
            // a shop event with product id, entry and channel; any other type logs trackEvent as
            // an event name.
            if (!trackEvent.isNullOrEmpty()) {
                if (showType == 1) {
                    TrackHelper.trackEventValue("PaySuccess_Source", trackEvent)
                    TrackHelper.track(
                        "PaySuccess_Shop",
                        mapOf(
                            Pair("PID", shopId?.toString()),
                            Pair("Enter", trackEvent),
                            Pair("channel", AppConfig.channel)
                        )
                    )
                } else {
                    TrackHelper.trackEvent(trackEvent)
                }
            }
            // DonateEvent is posted from the refreshUser callback, after the refresh.
            Repo.refreshUser {
                EventBusHelper.postEvent(DonateEvent())
            }

        }
    }
//----------------------------------拼单------------------------------------------


    //----------------------------------loading------------------------------------------
    @Volatile
    private var loadingDialog: LoadingDialog? = null

    /**
     * Hides without releasing the dialog, so the next showLoading reuses it; all loading methods
     * lock on this instance.
     */
    @Synchronized
    open fun hideLoading() {
        loadingDialog?.hide()
    }

    /**
     * Dropping the reference makes the next showLoading build a new dialog.
     */
    @Synchronized
    open fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Synchronized
    open fun showLoading() {
        try {
            // A dialog is never created or shown for a finishing or destroyed activity; any
            // exception goes to handleException with true.
            if (!isFinishing && !isDestroyed) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this)
                    // Any dismissal of the loading dialog also clears pendingAction.
                    loadingDialog?.setOnDismissListener {
                        pendingAction = null
                    }
                }
                // Skips show() when the dialog is already visible, so repeated calls do not show
                // it twice.
                if (loadingDialog != null && !loadingDialog!!.isShowing) {
                    loadingDialog?.show()
                }
            }
        } catch (t: Throwable) {
            NetHelper.handleException(t, true)
        }
    }
    /** The loading dialog shows no text, so text is not shown. */
    open fun showLoading(text: String) = showLoading()
    //----------------------------------loading-----------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the reference activityRef returns; before this, activityRef throws.
        self = this
    }

    override fun onDestroy() {
        try {
            // Errors from dismissing during teardown are logged, so super.onDestroy still runs.
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (t: Throwable) {
            NetHelper.logError(t)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Read by checkUpgrade to keep the upgrade dialog from appearing while backgrounded.
        isPaused = true
        // Every pause drops the loading dialog.
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onStop() {
        super.onStop()

        // Only a hidden, not visible, dialog is released on stop.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            dismissLoading()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate.
     */
    val activityRef: BaseActivity
        get() = self ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")

    /** This activity, under the name the pages call it by. */
    fun currentActivity(): BaseActivity = this

    /** Before this page opens another one: the soft keyboard is put away. */
    fun prepareLaunch() = com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
}
