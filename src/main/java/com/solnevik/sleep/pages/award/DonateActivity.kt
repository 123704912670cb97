/*
 * Runs the pass purchase page: it shows the purchase cards, their rewards, daily and monthly gift
 * packs and purchase rules, and sends the chosen card to order creation and payment. Loading runs
 * as a chain: bindData calls getVipData, which fills donateDataResult and then calls
 * getPrivilegeData, which rebuilds the whole recycler. The recycler is therefore drawn only after
 * both responses have arrived. Tapping a card stores it in selectedDonate, which updateBuyButton
 * and the buy click read. Countdown text is driven by a Timer or by a repeating main-thread post,
 * and onDestroy stops both. On back press, the page may show one of two retention dialogs before
 * it closes.
 */
package com.solnevik.sleep.pages.award

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.item.DonatePrivilegeItem
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.BackDialog156Result
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.BackDialog156
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.binders.DonatePrivilegeBinder
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import com.solnevik.sleep.pages.login.LoginActivity

import app.binding.ActivityDonateBinding
import xc.DonateDailyDelegate
import xc.DonateItemDelegate
import xc.PrivilegeTopDelegate
import xc.RewardItemDelegate
import app.drawable.bitmap.ZigzagPatternDrawable
import events.registerSafely
import common.showSafely
import floatwindow.FloatManager
import listeners.DonateScrollListener
import tasks.DetainmentTimerTask
import app.touch.StatusBarUtils
import app.alarm.DateUtils
import app.alarm.UserSession
import extensions.click
import ext.gone
import extensions.invisible
import extensions.showToast
import ext.throttleClick
import extensions.visible
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DonateActivity : ViewBindingActivity<ActivityDonateBinding>() {

    /**
     * Null when the page was opened without a non-empty track event (see start). Both the
     * page-show tracking and CreateOrderBody.entrance_scenario read it.
     */
    val trackEvent by lazy {
        intent.getStringExtra("extra_track_event")
    }

    /**
     * Key passed to FloatManager.dismiss. The float is dismissed for VIP users in bindData and
     * again after an order is created.
     */
    val floatKey = "donate_float"

    //通行证详情数据
    var privilegeDataResult: PrivilegeDataResult? = null

    //付款方式，默认微信
    var payType = 1

    //当前选取的通行证
    var selectedDonate: DonateDataResult.DonateData? = null
    /**
     * These views are not part of the binding. They are supplied later by the card delegate's
     * countdownListener, so every write to them uses ?. and does nothing until they are set.
     */
    var countdownView: View? = null
    var hourView: TextView? = null
    var minuteView: TextView? = null
    var secondView: TextView? = null

    //会员通行证信息
    var donateDataResult: DonateDataResult? = null

    //挽留数据
    var retentionPopover: RetentionPopoverResult? = null

    //当前选取的通行证id
    var selectedDonateId: Long? = null

    //是否是拼单特惠
    var isSpellOrder = false

    //拼单数据
    var spellFloatResult: SpellFloatResult? = null
    /**
     * Only one countdown should write the hour, minute and second views at a time. For that reason
     * scheduleCountdown and startForeverCountdown both cancel this timer before they take over,
     * and onDestroy cancels it as well.
     */
    var countdownTimer: Timer? = null
    /**
     * Lazy, so every post and removeCallbacks call uses the same Runnable instance.
     * removeCallbacks only matches that exact instance.
     */
    val backDialog156TimerRun by lazy { Runnable { startForeverCountdown() } }
    var retentionTimer: Timer? = null

    //10元挽留优惠
    var backDialogResult: BackDialog156Result? = null

    /**
     * Stays null until getDetainment's request returns, whether that request succeeded or failed.
     * checkRetentionPopover keeps waiting while it is null.
     */
    var loadResult: BaseResult<DetainmentDataResult>? = null

    //打开红包的结果
    var openRetentionResult: BaseResult<Unit>? = null

    override fun createBinding(): ActivityDonateBinding {
        return ActivityDonateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.immersive(this)
        //付费页展现
        trackEvent?.let {
            ThinkingHelper.trackShow("付费页展现", it)
        }
        // Falls back to the user JSON stored in prefs when there is no cached user. A successful
        // decode is written back to UserSession.cachedUser. An empty or missing string leaves the
        // user null, so the page is treated as not a visitor.
        var user = UserSession.cachedUser
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (string.isNullOrEmpty()) {
                user = null
            } else {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.cachedUser = user
            }
        }
        // Visitor logins are sent to the login page. The return happens before EventBus
        // registration and view setup, so nothing else in initView runs for them.
        if (user?.isVisitorsLogin == true) {
            startActivity(Intent(this, LoginActivity::class.java).apply {
                putExtra("extra_type", 0)
            })
            finish()
            return
        }
        // Registration is needed for onDonateEvent to receive refreshes.
        EventBus.getDefault().registerSafely(this)
        binding.apply {
            bindUserViews()
            buildRecyclerView()
            ivBack.click {
                onBackPressed()
            }
        }
        // Keeps the countdown bar's content below the status bar. It takes the status bar inset
        // height as the bar's top padding and keeps the other paddings unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.countdownView) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
        binding.donateRecycler.background = ZigzagPatternDrawable().apply {
            setBackgroundColor(Color.parseColor("#E4E8FF"))
        }
        // Hides the bottom buy bar for users who already hold the forever card.
        controlBottomVisible()
    }

    private fun bindUserViews() {
        Repo.getUser(this) { user ->
            binding.avatarView.bind(user)
        }
    }

    override fun initData() {
        bindData()
        // The retention popover is fetched only for non-VIP users. When it is not fetched,
        // retentionPopover stays null and onBackPressed skips that dialog.
        if (!UserSession.isVip()) {
            getRetentionPopover()
        }
    }

    private fun getRetentionPopover() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                Repo.getRetentionPopover()
            }
            // On failure the field keeps its previous value, which is null on first load.
            if (!result.isFailure) {
                retentionPopover = result.data
            }
        }
    }

    override fun initListener() {
        binding.apply {
            // The two payment rows behave like a radio pair. Each one sets payType and keeps the
            // two checkboxes mutually exclusive.
            viewWX.throttleClick {
                payType = 1
                cbWechat.isChecked = true
                cbAlipay.isChecked = false
            }
            viewZFB.throttleClick {
                payType = 2
                cbWechat.isChecked = false
                cbAlipay.isChecked = true
            }
            // Selects the first row by default, which matches payType's initial value of 1.
            viewWX.performClick()

            btnOpen.throttleClick {
                //购买按钮
                val goodsId = if (binding.permanentVipDesc.visibility != View.VISIBLE) {
                    selectedDonateId
                } else if (spellFloatResult?.status == 1) {
                    spellFloatResult?.spellOrderData?.id ?: selectedDonateId
                } else {
                    selectedDonateId
                }
                createOrder(payType, goodsId, "0")
                ThinkingHelper.trackClick("付费页购买点击", null)
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindData() {
        // Starts the donate-data then privilege-data chain, which ends by rebuilding the recycler.
        getVipData()
        binding.btnOpen.text = "特惠购买"
        var user = UserSession.cachedUser
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (string.isNullOrEmpty()) {
                user = null
            } else {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.cachedUser = user
            }
        }
        // VIP users get the float dismissed. Everyone else fetches the spell float, which can
        // switch the buy button into group-order mode.
        if (user?.isVip == true) {
            FloatManager.dismiss(floatKey, false)
        } else {
            getFloat()
        }
        // Both requests run in the background without a loading indicator. Their results are used
        // later, by the retention dialog and by the back-press dialog.
        getDetainment()
        getBackDialog156()
    }

    private fun getFloat() {
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getSpellFloat()
            }
            // On failure the previous spellFloatResult and isSpellOrder values are kept, and the
            // button is not refreshed.
            if (result.isFailure) {
                return@launchWithLoadingActivity
            }
            spellFloatResult = result.data
            isSpellOrder = result.data?.status == 1
            // Has no effect if no card has been selected yet, because updateBuyButton returns when
            // selectedDonate is null.
            updateBuyButton()
        }
    }

    private fun getDetainment() {
        launchWithLoadingActivity(false) {
            // The whole result is stored, failures included. checkRetentionPopover only tests it
            // for null.
            loadResult = withContext(Dispatchers.IO) {
                Repo.getDetainment()
            }
        }
    }

    private fun getBackDialog156() {
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getBackDialog156()
            }
            if (!result.isFailure) {
                backDialogResult = result.data
            }
        }
    }

    /**
     * 控制底部布局
     */
    fun controlBottomVisible() {
        binding.bottomBar.visibility = if (UserSession.isForeverVip()) View.GONE else View.VISIBLE
    }

    /**
     * 更新购买按钮
     */
    fun updateBuyButton() {
        // Nothing is selected until bindRewardList runs, so early calls return without touching
        // the views.
        val data = selectedDonate ?: return
        binding.apply {
            // A card with addMonth of 999 or more is handled as the forever card. For example,
            // addMonth 12 falls to the last branch and shows "立即购买" with no price line.
            permanentVipDesc.visibility = if (data.addMonth >= 999) View.VISIBLE else View.GONE
            //永久卡
            if (data.addMonth >= 999) {
                if (!isSpellOrder) {
                    btnOpen.text = "特惠购买"
                    tvSpellPrice.gone()
                    val deductionData = data.deductionData
                    val deductionData156 = data.deductionData156
                    // deductionData takes priority over deductionData156. Only deductionData
                    // starts the live deduction countdown; the 156 deduction shows just the
                    // deducted amount.
                    if (deductionData != null) {
                        tvSpellPrice.visible()
                        btnOpen.text = String.format("%s购买", data.price)
                        tvSpellPrice.text = String.format("已抵扣%s元", deductionData.price)
                        updateDeductionCountdown(deductionData)
                    } else if (deductionData156 != null) {
                        tvSpellPrice.visible()
                        btnOpen.text = String.format("%s购买", data.price)
                        tvSpellPrice.text = String.format("已抵扣%s元", deductionData156.price)
                    } else {
                        viewMicroTime.gone()
                        tvMicroTime.gone()
                        tvSpellPrice.gone()
                    }
                } else {
                    //拼单
                    btnOpen.text = "拼单特惠"
                    tvSpellPrice.visible()
                    // A missing group-order price shows as 0.0. Prices below 1 keep their
                    // decimals, for example 0.9 gives "仅需0.9元". Larger prices are truncated to an
                    // integer, so 9.9 gives "仅需9元".
                    val price = spellFloatResult?.spellOrderData?.price ?: 0.0
                    tvSpellPrice.text = String.format(
                        "仅需%s元",
                        if (price < 1.0) price.toString() else price.toInt().toString()
                    )
                }
            } else {
                btnOpen.text = "立即购买"
                tvSpellPrice.gone()
            }
        }
    }

    /**
     * 更新最新的抵扣倒计时
     */
    fun updateDeductionCountdown(data: DonateDataResult.DonateData.DeductionData) {
        binding.apply {
            try {
                // A parse failure of endTime is caught below and reported. When that happens the
                // countdown views are left as they were.
                val endCal = DateUtils.parseDate(data.endTime, DateUtils.dateTimeFormat)
                val now = Calendar.getInstance()
                val diff = endCal.timeInMillis - now.timeInMillis
                // 86400000 ms is one day. More than a day left shows whole days only, using
                // integer division: 2.5 days gives "剩余2天", and there is no per-second refresh.
                if (diff > 86400000L) {
                    viewMicroTime.gone()
                    tvMicroTime.visible()
                    tvMicroTime.text = String.format("剩余%s天", diff / 86400000)
                } else if (diff <= 0L) {
                    viewMicroTime.gone()
                    tvMicroTime.gone()
                    tvSpellPrice.gone()
                    getVipData()
                } else {
                    viewMicroTime.visible()
                    tvMicroTime.gone()
                    // Indices 0 to 2 of the split duration fill the day, hour and minute text
                    // views.
                    val list = DateUtils.splitDuration(now, endCal)
                    tvDay.text = String.format("%02d", list[0])
                    tvHour.text = String.format("%02d", list[1])
                    tvMinute.text = String.format("%02d", list[2])
                    // Each call under one day schedules the next call one second later. The loop
                    // ends once a later call lands in the expired or more-than-a-day branch, or
                    // throws.
                    root.postDelayed({
                        updateDeductionCountdown(data)
                    }, 1000L)
                }
            } catch (e: Throwable) {
                NetHelper.reportError(e)
            }
        }
    }

    override fun onBackPressed() {
        //查看是否存在10元优惠弹窗
        val result = backDialogResult
        // Checks run in order: the 156 back dialog comes first when canShow allows it, and only
        // then the retention red-envelope dialog. Whichever one shows consumes the back press.
        if (result != null && result.canShow()) {
            showBackDialog156()
            return
        }

        //查看是否存在抵扣弹窗
        val popover = retentionPopover
        if (popover != null && popover.isShow) {
            val current = retentionPopover
            // The red envelope is offered only while it is unopened and the user is not a VIP. In
            // every other case the page closes normally.
            if (current != null && !current.isOpen && !UserSession.isVip()) {
                showDetainmentNewDialog()
                return
            }
        }
        super.onBackPressed()
    }

    private fun showBackDialog156() {
        if (backDialogResult != null) {
            val dialog = BackDialog156()
            // The dialog is shown before setData, so its data is set right after it is handed to
            // the fragment manager.
            dialog.showSafely(supportFragmentManager)
            dialog.setData(backDialogResult!!)
            // Orders the first forever card with the current payType. If there is no forever card,
            // the id is null and createOrder only shows a toast.
            dialog.onOpen = {
                val foreverVip = donateDataResult?.donateData?.firstOrNull { it.isForeverVip }
                createOrder(payType, foreverVip?.id, "0")
            }
            ThinkingHelper.trackShow("10元优惠劵弹窗", null)
        }
    }

    private fun showDetainmentNewDialog() {
        val result = retentionPopover
        // Without popover data, the page just closes.
        if (result == null) {
            finish()
        } else {
            val dialog = DetainmentNewDialog(this)
            dialog.show()
            TrackHelper.event("RE.RedEnvelopes.Show")
            // Opening the envelope waits for the detainment result before revealing the deduction
            // (see checkRetentionPopover).
            dialog.openCallback = {
                checkRetentionPopover(dialog, result)
            }
            // Using the envelope orders the first card that carries a deductionData156.
            dialog.useCallback = {
                dialog.dismiss()
                val foreverVip = donateDataResult?.donateData?.firstOrNull { it.deductionData156 != null }
                createOrder(payType, foreverVip?.id, "0")
            }
            dialog.cancelCallback = {
                dialog.dismiss()
                finish()
            }
        }
    }

    /**
     * Timers run on their own threads and are cancelled here so they stop touching views after
     * destroy. For non-VIP users, the retention float check and the challenge offer (once a day) run
     * one second later through App.
     */
    override fun onDestroy() {
        // The forever-countdown loop is removed before super.onDestroy, so no further post touches
        // the binding after the activity is gone.
        binding.root.removeCallbacks(backDialog156TimerRun)
        super.onDestroy()
        countdownTimer?.cancel()
        retentionTimer?.cancel()
        if (!UserSession.isVip()) {
            App.postDelayed(1000L) {
                App.checkRetentionFloat()
                OnDestroyCallback()
            }
        }
    }

    /**
     * Delivered on the main thread. It reloads the user, the data chain and the bottom bar. When
     * the user now holds the forever card, the immediate rebuild leaves out the purchase section,
     * because buildRecyclerView checks isForeverVip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        bindUserViews()
        bindData()
        controlBottomVisible()
        if (UserSession.isForeverVip()) {
            buildRecyclerView()
        }
    }

    /**
     * 绑定选中通行证的奖励列表
     */
    fun bindRewardList(recyclerView: RecyclerView, position: Int) {
        // Guarded by size, so a position at or past the end of the list leaves the selection and
        // reward list unchanged.
        val donateData = donateDataResult?.donateData.orEmpty()
        if (donateData.size > position) {
            val data = donateData[position]
            // Both the selected card and its id are updated here. updateBuyButton and the buy
            // click read them.
            selectedDonate = data
            selectedDonateId = data.id
            val rewardList = ArrayList<Any>()
            rewardList.addAll(data.rewardData.orEmpty())
            // A new layout manager and adapter are attached on every selection, so the reward row
            // always shows only the selected card's rewards.
            recyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val adapter = MultiTypeAdapter(rewardList)
            adapter.register(DonateDataResult.DonateData.RewardData::class.java, RewardItemDelegate())
            recyclerView.adapter = adapter
        }
    }

    private fun scheduleCountdown(endTime: String) {
        // Stops the forever-card loop and any earlier timer, so this countdown is the only writer
        // of the hour, minute and second views.
        binding.root.removeCallbacks(backDialog156TimerRun)
        countdownTimer?.cancel()
        //开启倒计时
        countdownTimer = Timer().apply {
            // The first tick comes after 100 ms and then one every second. TimerTask runs on the
            // timer's own thread, so the view updates are posted with runOnUiThread.
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        try {
                            val list = DateUtils.splitDuration(
                                Calendar.getInstance(),
                                DateUtils.parseDate(endTime, DateUtils.dateTimeFormat)
                            )
                            // Indices 1 to 3 of the split duration fill the hour, minute and
                            // second views. Index 0 is not shown here.
                            hourView?.text = String.format("%02d", list[1])
                            minuteView?.text = String.format("%02d", list[2])
                            secondView?.text = String.format("%02d", list[3])
                        } catch (e: Throwable) {
                            NetHelper.reportError(e)
                        }
                    }
                }
            }, 100L, 1000L)
        }
    }

    fun startForeverCountdown() {
        try {
            //停止轮询
            countdownTimer?.cancel()
            // Returns without re-posting when there is no forever card or it has no 156 end time.
            // This also ends the 120 ms loop.
            val forever = donateDataResult?.donateData?.firstOrNull { it.isForeverVip } ?: return
            val endTime = forever.deductionData156?.endTime
            if (endTime.isNullOrEmpty()) {
                return
            }
            countdownView?.visibility = View.VISIBLE
            val startCal = Calendar.getInstance()
            val endCal = DateUtils.parseDate(endTime, DateUtils.dateTimeFormat)
            val list = DateUtils.splitDuration(startCal, endCal)
            hourView?.text = String.format("%02d", list[1])
            minuteView?.text = String.format("%02d", list[2])
            secondView?.text = String.format("%02d", list[3])
            // Re-posts itself every 120 ms on the root view. The loop stops only through an early
            // return or through removeCallbacks in scheduleCountdown or onDestroy.
            binding.root.postDelayed(backDialog156TimerRun, 120L)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    fun createOrder(
        payType: Int,
        goodsId: Long?,
        source: String,
        onPaySuccess: (() -> Unit)? = null
    ) {
        // Every purchase path funnels through here. A null id, for example when no card is
        // selected or no matching card exists, shows a toast and sends no request.
        if (goodsId == null) {
            showToast("商品id为空")
            return
        }
        // A payType of 2 picks the second channel string, and any other value picks the first.
        val payChannel = if (payType == 2) "Alipay" else "Wechat"
        val body = CreateOrderBody(goodsId, payType, entrance_scenario = trackEvent)

        //生成订单
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                Repo.createOrder(body)
            }
            // A failed order shows the server message. In that case the float stays and payment is
            // not started.
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            FloatManager.dismiss(floatKey, false)
            //唤起支付流程
            Repo.pay(this@DonateActivity, payChannel, goodsId, source, result.data, onPaySuccess)
        }
    }

    /**
     * Called again after each privilege load and from onDonateEvent, so every section is rebuilt
     * from the current fields on each call.
     */
    fun buildRecyclerView() {
        binding.donateRecycler.apply {
            h()
            //付费卡权益
            k(R.layout.layout_recycler_vip_privilege).d = {
                val discreteScroller = it.a(R.id.discreteScroller) as DiscreteScrollView?
                val pageIndicatorView1 = it.a(R.id.pageIndicatorView1) as PageIndicatorView?
                val privilegeList = privilegeDataResult?.detailsData.orEmpty()

                //每8个权益为一页
                val mutableList = ArrayList<Any>()
                for (start in 0..privilegeList.size - 1 step 8) {
                    val end = if (start + 8 > privilegeList.size) privilegeList.size else start + 8
                    mutableList.add(DonatePrivilegeItem(privilegeList.subList(start, end)))
                }
                mutableList.addAll(privilegeList)
                val multiTypeAdapter = MultiTypeAdapter(mutableList)
                val scrollAdapter = InfiniteScrollAdapter(multiTypeAdapter)
                val privilegeBinder = DonatePrivilegeBinder()
                privilegeBinder.itemClickListener2 = { item ->
                    discreteScroller?.smoothScrollToPosition(mutableList.indexOf(item))
                }
                multiTypeAdapter.register(DonatePrivilegeItem::class.java, privilegeBinder)
                multiTypeAdapter.register(PrivilegeDataResult.DetailsData::class.java, PrivilegeTopDelegate())
                discreteScroller?.adapter = scrollAdapter

                val transformer = ScaleTransformer.Builder()
                    //两边的scale最小正常大小的0.9倍
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
                discreteScroller?.setItemTransformer(transformer)
                pageIndicatorView1?.setCount(mutableList.size)
                discreteScroller?.d(DonateScrollListener(discreteScroller, scrollAdapter, pageIndicatorView1))
            }

            //永久卡用户不再显示购买
            if (!UserSession.isForeverVip()) {
                val donateItem = k(R.layout.layout_recycler_vip_kt_item1)
                donateItem.b = "type_donate"
                donateItem.d = { h ->
                    val selectedPurchaseVip = h.a(R.id.monthVipOpen)!!
                    val superVipNum = h.a(R.id.superVipNum)!! as TextView
                    val receiveAll = h.a(R.id.receiveAll)!!
                    val conDaily = h.a(R.id.conDaily)!!
                    val dailySpecialRecyclerView = h.a(R.id.dailySpecialRecyclerView)!! as RecyclerView
                    val monthlySpecialRecyclerView = h.a(R.id.monthlySpecialRecyclerView)!! as RecyclerView
                    buildDonateRv(dailySpecialRecyclerView) { position ->
                        bindRewardList(monthlySpecialRecyclerView, position)
                        updateBuyButton()
                    }

                    if (donateDataResult?.isVip == true) {
                        selectedPurchaseVip.gone()
                    } else {
                        selectedPurchaseVip.visible()
                        runCatching {
                            //处理挽留优惠倒计时
                            val expirationTime = donateDataResult?.retentionPopoverData?.expirationTime
                            // Countdown choice: an unexpired retention expiration time is counted
                            // down first. Otherwise an unexpired new-user time shows the new-user
                            // offer and counts down to it. Otherwise the countdown is hidden. Any
                            // parse error is reported and leaves the views as they were.
                            if (!expirationTime.isNullOrEmpty() && Calendar.getInstance().before(
                                    DateUtils.parseDate(expirationTime, DateUtils.dateTimeFormat)
                                )
                            ) {
                                countdownView?.visible()
                                scheduleCountdown(expirationTime)
                            } else {
                                //新人特惠
                                val newUserTime = donateDataResult?.newUserTime
                                if (!newUserTime.isNullOrEmpty() && !Calendar.getInstance().after(
                                        DateUtils.parseDate(newUserTime, DateUtils.dateTimeFormat)
                                    )
                                ) {
                                    superVipNum.text = "新人专享永久卡特惠开通"
                                    receiveAll.gone()
                                    countdownView?.visible()
                                    scheduleCountdown(donateDataResult?.newUserTime!!)
                                } else {
                                    superVipNum.text = "永久卡限量幸运折扣"
                                    receiveAll.visible()
                                    conDaily.gone()
                                    countdownView?.gone()
                                }
                            }
                        }.onFailure {
                            NetHelper.reportError(it)
                        }
                    }

                    //默认选中的奖励列表
                    run {
                        // Starts at 1. If no card is marked default, first throws, the empty catch
                        // keeps position 1, and the second card is bound. If the card list is
                        // null, return@run skips binding entirely.
                        var position = 1
                        try {
                            val data = donateDataResult?.donateData?.first { it.isDefault } ?: return@run
                            donateDataResult?.donateData?.let {
                                position = it.indexOf(data)
                            }
                        } catch (e: Throwable) {
                        }
                        bindRewardList(monthlySpecialRecyclerView, position)
                        updateBuyButton()
                    }
                }
            }

            //每日礼包
            k(R.layout.recycler_mon_daily).d = { h ->
                val donateDailyData = donateDataResult?.donateDailyData.orEmpty()
                val desc = StringBuilder()
                donateDailyData.forEachIndexed { index, data ->
                    desc.append(data.num, data.name)
                    if (index != donateDailyData.size - 1) {
                        desc.append("和")
                    }
                }
                h.c(R.id.desc, String.format("每日可在本页面领取%s", desc.toString()))
                val rvDaily = h.a(R.id.rvDaily)!! as RecyclerView
                val list = ArrayList<Any>()
                list.addAll(donateDailyData)
                val multiTypeAdapter = MultiTypeAdapter(list)
                val dailyDelegate = DonateDailyDelegate().apply {
                    // Passes an empty event name, so the tracking call in everyDayAwardItemClick
                    // receives "".
                    onItemClick = { data, position ->
                        everyDayAwardItemClick(multiTypeAdapter, data, position, "")
                    }
                }
                multiTypeAdapter.register(DonateDataResult.DonateDailyData::class.java, dailyDelegate)
                rvDaily.adapter = multiTypeAdapter
            }

            //月度专属礼包
            k(R.layout.recycler_mon_month).d = { h ->
                val donateMonthData = donateDataResult?.donateMonthData.orEmpty()
                val rvDaily = h.a(R.id.rvDaily)!! as RecyclerView
                val list = ArrayList<Any>()
                list.addAll(donateMonthData)
                val multiTypeAdapter = MultiTypeAdapter(list)
                val monthDelegate = DonateDailyDelegate().apply {
                    onItemClick = { data, position ->
                        everyDayAwardItemClick(multiTypeAdapter, data, position, "")
                    }
                }
                multiTypeAdapter.register(DonateDataResult.DonateDailyData::class.java, monthDelegate)
                rvDaily.adapter = multiTypeAdapter
            }

            k(R.layout.recycler_mon_item6).b { }

            //购买说明
            k(R.layout.recycler_mon_item5).d = { h ->
                h.c(R.id.tvRule, StringBuilder().apply {
                    append("1、月卡通行证有效期为30天,年卡有效期为365天;")
                    append("\n")
                    append("2、永久卡通行证折扣为限时限量活动,如未抢购到折扣,则需要原价开通;")
                    append("\n")
                    append("3、通行证为虚拟产品,开通后不支持退款；")
                    append("\n")
                    append("4、通行证价格可能会因为业务需要进行调整,请以最新显示的价格为准;")
                    append("\n")
                    append("5、如有其他疑问或开通遇到问题,请联系QQ:${donateDataResult?.vipQqName}进行处理,客服在线时间:周一至周五9:30~18:00。")
                }.toString())
            }

            //空白占位符
            k(R.layout.recycler_vip_item100)
            g()
        }
    }

    /**
     * 通行证列表
     */
    private fun buildDonateRv(recyclerView: RecyclerView, onSelected: (Int) -> Unit) {
        // With no cards, no adapter is attached and selectedDonateId is left unchanged.
        val donateData = donateDataResult?.donateData.orEmpty()
        val list = ArrayList<Any>()
        if (donateData.isNotEmpty()) {
            // Preselects the default card's id. It is null when no card is default, until
            // bindRewardList sets it.
            selectedDonateId = donateData.firstOrNull { it.isDefault }?.id
            list.addAll(donateData)
            val multiTypeAdapter = MultiTypeAdapter(list)
            val itemDelegate = DonateItemDelegate().apply {
                // After the selection is handled, every row is refreshed so the cards can redraw
                // their selected state.
                onItemClick = { position ->
                    onSelected(position)
                    multiTypeAdapter.notifyItemRangeChanged(0, list.size)
                }
                // A card's own buy button orders that card directly, regardless of the current
                // selection.
                onBuyClick = { data ->
                    createOrder(payType, data.id, "0")
                }
                // The second card's countdown views drive the forever-card countdown; given again,
                // they restart it.
                countdownListener = { countdown, hour, minute, second ->
                    countdownView = countdown
                    hourView = hour
                    minuteView = minute
                    secondView = second
                    startForeverCountdown()
                }
            }
            multiTypeAdapter.register(DonateDataResult.DonateData::class.java, itemDelegate)
            recyclerView.adapter = multiTypeAdapter
        }
    }

    fun everyDayAwardItemClick(
        adapter: MultiTypeAdapter,
        data: DonateDataResult.DonateDailyData,
        position: Int,
        event: String
    ) {
        // Only an explicit false for isDonate blocks the claim. A null value falls through to the
        // claim check.
        if (donateDataResult?.isDonate == false) {
            showToast("饲养员才可以领取每日礼包~")
        } else if (data.isReceive != true && data.id != null) {
            // The tracking value falls back from itemsId to name, and then to an empty string.
            val itemsId = data.itemsId ?: data.name ?: ""
            TrackHelper.eventWithValue(event, itemsId)
            val body = LongIdBody(data.id!!)
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    Repo.receiveDailyAward(body)
                }
                if (result.isFailure) {
                    showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                // The item is marked received locally and only its row is redrawn. The list is not
                // reloaded.
                data.isReceive = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 领取红包后展示抵扣结果
     */
    fun checkRetentionPopover(dialog: DetainmentNewDialog, result: RetentionPopoverResult) {
        // While the detainment result has not arrived, the dialog runs its countdown and then
        // calls this method again. It keeps retrying until loadResult is set.
        if (loadResult == null) {
            dialog.startCountdown {
                checkRetentionPopover(dialog, result)
            }
        } else {
            val dialogBinding = dialog.binding
            dialogBinding.ivTip.visible()
            dialogBinding.tvTipDesc.visible()
            dialogBinding.tvTipDesc.text = "恭喜获得最高抵扣红包！"
            dialogBinding.ivOpen.invisible()
            dialogBinding.btnUse.visible()
            dialogBinding.tvUseDesc.visible()
            dialogBinding.viewTime.visible()
            dialogBinding.ivCancel.visible()
            // The waiting countdown is stopped before the deduction is shown, so that it cannot
            // trigger another retry.
            dialog.countDownTimer?.cancel()
            dialogBinding.deductionPrice.text = result.deductionPrice.toString()
            // The expiry timer starts only when an expiration time exists. Its ticks begin at once
            // and repeat every second.
            if (!result.expirationTime.isNullOrEmpty()) {
                dialog.timer = Timer().apply {
                    schedule(DetainmentTimerTask(dialog, result), 0L, 1000L)
                }
            }
        }
    }

    fun getVipData() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                Repo.getDonateData()
            }
            // A failure shows the message and ends the chain, so neither the privilege data nor
            // the recycler is refreshed.
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // The donate data is stored before the privilege request starts, so the rebuild that
            // follows sees both.
            donateDataResult = result.data
            getPrivilegeData()
        }
    }

    private fun getPrivilegeData() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                Repo.getPrivilegeData()
            }
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            privilegeDataResult = result.data
            // This is where the chain ends. Privilege data is stored only on success, and
            // buildRecyclerView runs only then.
            buildRecyclerView()
        }
    }

    companion object {
        fun start(context: Context, trackEvent: String?) {
            val intent = Intent(context, DonateActivity::class.java)
            // Null or empty trackEvent adds no extra and sends no entry event. The page then reads
            // its trackEvent as null.
            if (!trackEvent.isNullOrEmpty()) {
                TrackHelper.eventWithValue("RewardEntry", trackEvent)
                intent.putExtra("extra_track_event", trackEvent)
            }
            context.startActivity(intent)
        }

        /** The launcher under the name the plan preview calls. */
        fun launchDonate(context: Context, trackEvent: String?) = start(context, trackEvent)
    }
}
