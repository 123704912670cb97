/*
 * Runs the home sleep page: after a login check it loads the dream-ball storage and the sleep
 * target, draws either the waiting or the sleeping look from a numeric state 1 to 5, and sends the
 * main button to start, cancel or end sleep. currentState, dreamBall, catTipsIndex and
 * refreshTimer are the state shared between click handlers, EventBus subscribers and lifecycle
 * callbacks. initView registers for events and sets state 1 before initData loads anything. After
 * that, the target load and endSleep drive setSleepState, and onResume redraws the dream ball and
 * restarts its 5-second refresh timer.
 */
package com.solnevik.sleep.pages.sleep

import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.opensource.svgaplayer.SVGAParser
import com.solnevik.sleep.R
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.event.CancelSleepEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.sleep.modules.DreamBallFragment
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.whitelist.WhiteListAppActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.guide.PGuide
import app.alarm.DateUtils
import com.solnevik.sleep.helpers.LocationHelper
import com.simple.proxy.ARProxy
import app.alarm.UserSession
import app.binding.SleepFragmentBinding
import androidx.lifecycle.lifecycleScope
import events.safeRegister
import fragments.showDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import svga.DreamBallParseCompletion
import text.SpanTextBuilder
import app.ui.helpers2.TipsCountdownTimer
import app.ui.base.BaseBindingPageFragment
import colors.setTextColorHex
import views.clickDebounce
import ext.gone
import com.solnevik.sleep.utils.logE
import extensions.showToast
import extensions.visible
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.guide.GuideStep
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import razerdp.basepopup.BasePopupWindow

/**
 * 首页
 */
class SleepFragment : BaseBindingPageFragment<SleepFragmentBinding>() {

    /**
     * Used inside loadSleepData's own handler, so any exception thrown while loading the target
     * goes to NetHelper.handleError with its flag set to true before the callback runs.
     */
    class NetErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetHelper.handleError(exception, true)
        }
    }

    // Runs the given callback once the popup has been dismissed.
    class PopupDismissListener(private val onDismissed: () -> Unit) : BasePopupWindow.OnDismissListener() {
        /**
         * Called by the popup library on dismiss; the wrapped lambda runs on each dismiss.
         */
        override fun onDismiss() {
            onDismissed.invoke()
        }
    }



    /**
     * Runs the sleep-target request on the IO dispatcher and returns its result unchanged to the
     * suspended caller.
     */
    suspend fun getTargetResult() = withContext(Dispatchers.IO) {
        ApiHelper.sleepApi.getSleepTarget()
    }



    /**
     * On a failed request the old dreamBall is kept and nothing is redrawn; on success a null data
     * also clears dreamBall, and refreshDreamBall then draws nothing.
     */
    private suspend fun getDreamBall() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.sleepApi.getSleepStorageData()
        }

        if (result.isFailure) {
            return
        }

        dreamBall = result.data
        refreshDreamBall()
    }

    /**
     * Reports the finished guide step, then either shows the next guide step right away or shows a
     * reward dialog. That happens on error flags or an empty reward list; otherwise
     * SleepRewardDismissListener gets the data, this fragment and the step. A failed request only
     * shows its message, and no guide step follows.
     */
    suspend fun completeOneGuide(step: GuideStep) {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.guideApi.completeOneGuide()
        }
        if (result.isFailure) {
            result.msg.showToast()
            return
        }

        // A successful result with null data throws here.
        val data = result.data!!
        if (data.isError == true) {
            pGuide.showStep(step)
            return
        }
        val reward = data.reward
        if (reward.isNullOrEmpty()) {
            pGuide.showStep(step)
            return
        }

        TrackHelper.track("GetNoviceRewards")

        GuideTargetEndDialog(requireActivity()).apply {
            updateRewards(data)
            setOnDismissListener(SleepRewardDismissListener(data, this@SleepFragment, step))
        }.show()
    }



    /**
     * Missing data or a null guest count returns early and leaves the lodger entry's visibility as
     * it was. A count above zero shows the entry and a cat tip with the number bold at 1.5x size,
     * e.g. 3 gives the sentence with a large "3" between the two brown parts.
     */
    private suspend fun getLodgerNum() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.getIndexData()
        }
        if (result.isFailure || result.data == null || result.data!!.guestListNum == null) {
            return
        }
        val num = result.data!!.guestListNum!!
        if (num > 0) {
            mainActivity?.setLodgerVisible(true)
            showCatTip(SpanTextBuilder().apply {
                appendSpan("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#6D574B")))
                appendSpans(
                    num.toString(),
                    StyleSpan(Typeface.BOLD),
                    RelativeSizeSpan(1.5F),
                    ForegroundColorSpan(Color.parseColor("#9199DF"))
                )
                appendSpan("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#6D574B")))
            })
        } else {
            mainActivity?.setLodgerVisible(false)
        }
    }


    private val locationHelper by lazy { LocationHelper() }
    /**
     * The last state passed to setSleepState, read by the btnState click handler; 1 and 2 are
     * waiting, 3 to 5 are sleeping variants.
     */
    private var currentState = 1

    /**
     * Stock cat tips cycled by showCatTip; the last entry is skipped while notifications are
     * enabled.
     */
    private val catTipsTexts = arrayListOf(
        R.string.cat_tips_0, R.string.cat_tips_1, R.string.cat_tips_2, R.string.cat_tips_3,
        R.string.cat_tips_4
    )

    /**
     * Index of the next stock tip; it wraps back to 0 once it reaches the list size.
     */
    private var catTipsIndex = 0
    /**
     * Only one countdown is kept; showCatTip cancels the previous one before replacing it, and
     * onDestroy cancels the current one.
     */
    private var catTipsCountDown: TipsCountdownTimer? = null
    /**
     * Lazy, because requireActivity only works once the fragment is attached.
     */
    val pGuide: PGuide by lazy { PGuide(requireActivity()) }


    override fun initListener() {
        // The sleep-time panel only reacts while sleep mode is off, so the target cannot be
        // changed during sleep.
        binding.viewSetTime.clickDebounce {
            TrackHelper.trackClick("ShowSleepTime")
            if (!SleepHelper.sleepModeOn.get()) {
                val onLogin: (User) -> Unit = SetTargetClickHandler(this)
                // runCatching swallows the IllegalArgumentException thrown when the top activity
                // is not a FragmentActivity. When not logged in, onLogin runs only if
                // LoginActivity returns a User under "extra_user" for request 111.
                runCatching {
                    if (UserSession.isLogin()) {
                        onLogin(UserSession.user()!!)
                    } else {
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                        if (activity !is FragmentActivity) {
                            throw IllegalArgumentException("context must be extends FragmentActivity")
                        }
                        ARProxy.navTo(activity, LoginActivity::class.java)
                            .startActivityForResult(111) { _, _, data -> data?.getParcelableExtra<User>("extra_user")?.let(onLogin) }
                    }
                }
            }
        }
        binding.ivSound.clickDebounce {
            // Both track maps are merged only to test whether any track exists; duplicate keys
            // just overwrite, which does not change the emptiness check.
            val trackMust = mutableMapOf<WhiteNoiseResult.DetailsData, Int>()
            MusicHelper.trackVolumes.also { trackMust.putAll(it) }
            MusicHelper.trackLevels.also { trackMust.putAll(it) }
            //当没有音轨时,跳转音频界面
            if (trackMust.isEmpty()) {
                WhiteNoiseActivity.start(requireActivity())
            } else {
                //存在音轨，按照控制逻辑播放
                if (MusicHelper.initialized.get() || MusicHelper.released.get()) {
                    MusicHelper.trackVolumes.forEach { entry: Map.Entry<WhiteNoiseResult.DetailsData, Int> ->
                        MusicHelper.soundCompat.stop(entry.value)
                    }
                    MusicHelper.initialized.set(false)

                    MusicHelper.trackLevels.forEach { entry: Map.Entry<WhiteNoiseResult.DetailsData, Int> ->
                        MusicHelper.soundCompat.stop(entry.value)
                    }
                    MusicHelper.released.set(false)
                } else {
                    MusicHelper.trackVolumes.forEach { entry: Map.Entry<WhiteNoiseResult.DetailsData, Int> ->
                        MusicHelper.setVolume(entry.value, entry.key.toFloatVolume())
                        MusicHelper.initialized.set(true)
                    }
                    MusicHelper.trackLevels.forEach { entry: Map.Entry<WhiteNoiseResult.DetailsData, Int> ->
                        MusicHelper.setVolume(entry.value, entry.key.toFloatVolume())
                        MusicHelper.released.set(true)
                    }
                }
                // Runs after either branch so the lobby's radio display matches the new playback
                // state.
                binding.mainLayout.syncRadioPlayback()
            }
        }
        binding.btnState.clickDebounce {
            // States 1 and 2 both start the sleep flow, 3 asks before cancelling, 4 and 5 end
            // sleep; any other value is only logged.
            when (currentState) {
                1 -> {
                    startSleepFlow()
                }
                2 -> {
                    startSleepFlow()
                }
                3 -> {
                    val dialog = CommonAlertDialog()
                    showDialog(dialog, parentFragmentManager)
                    // Filling is posted to run after showDialog has been called, so the dialog is
                    // set up on a later main-loop pass.
                    binding.root.post { initCancelSleepDialog(dialog) }
                }

                4 -> {
                    endSleep()
                }
                5 -> {
                    endSleep()
                }
                else -> {
                    "btnStateClick - else".logE()
                }
            }
        }
        // Same login gate as the sleep-time panel, but it runs whether or not sleep mode is on.
        binding.tvClock.clickDebounce {
            val onLogin: (User) -> Unit = InitListenerAction(this)
            runCatching {
                if (UserSession.isLogin()) {
                    onLogin(UserSession.user()!!)
                } else {
                    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    if (activity !is FragmentActivity) {
                        throw IllegalArgumentException("context must be extends FragmentActivity")
                    }
                    ARProxy.navTo(activity, LoginActivity::class.java)
                        .startActivityForResult(111) { _, _, data -> data?.getParcelableExtra<User>("extra_user")?.let(onLogin) }
                }
            }
        }
        //预估宝箱奖励
        binding.ivRewardBox.clickDebounce {
            TrackHelper.trackClick("PredictReward_Click")
            // Opened from the box with an empty dismiss callback.
            showEstimatePop {}
        }
        //梦想球
        binding.svgDreamBall.clickDebounce {
            TrackHelper.trackClick("SaveReward_Click")
            showDialog(DreamBallFragment(), parentFragmentManager)
        }
        binding.btnAppWhiteList.clickDebounce {
            // 检查使用情况访问权限
            val isUsagePermissionGranted = AppUsageService.hasUsageAccess()
            // Without usage access the user gets the usage-permission dialog instead of the white
            // list; the tracking call below runs in both cases.
            if (!isUsagePermissionGranted) {
                val dialog = CommonAlertDialog()
                showDialog(dialog, parentFragmentManager)
                binding.root.post { initUsagePermissionDialog(dialog) }
            } else {
                //跳转到应用白名单
                val context = requireActivity()
                context.startActivity(
                    Intent(
                        context, WhiteListAppActivity::class.java
                    )
                )
            }
            TrackHelper.trackClickWithValue("ClickWhiteList", "首页进入")
        }
    }

    override fun initView() {
        // Registration comes first so events posted while the page is building are received;
        // setSleepState(1) then draws the waiting look.
        EventBus.getDefault().safeRegister(this)
        setSleepState(1)
        if (PermissionHelper.isNotificationEnabled()) TrackHelper.trackClick("OpenMessage") else TrackHelper.trackClick("CloseMessage")
        //日期处理
        val weekday = DateUtils.getCurrentWeekday().toList()
        // Takes the first two characters of the weekday text; a text shorter than two characters
        // throws here.
        binding.charFirst.text = weekday[0].toString()
        binding.charSecond.text = weekday[1].toString()
        binding.tvDate.text = DateUtils.monthDayFormat.format(Calendar.getInstance().time)
        // Passing null makes showCatTip pick the next stock tip.
        binding.ivCat.clickDebounce { showCatTip(null) }
    }

    /**
     * Also re-run on LoginEvent; after login it loads data with the permission check as the
     * completion callback.
     */
    override fun initData() {
        val onLogin: (User) -> Unit = { loadSleepData(onSleepDataLoaded()) }
        runCatching {
            if (UserSession.isLogin()) {
                onLogin(UserSession.user()!!)
            } else {
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (activity !is FragmentActivity) {
                    throw IllegalArgumentException("context must be extends FragmentActivity")
                }
                ARProxy.navTo(activity, LoginActivity::class.java)
                    .startActivityForResult(111) { _, _, data -> data?.getParcelableExtra<User>("extra_user")?.let(onLogin) }
            }
        }
    }

    //检测权限
    fun showPermissionDialog() {
        // The dialog is shown first and its sure callback set afterwards; confirming goes on to
        // the same start-sleep action as startSleepFlow.
        val dialog = PermissionDialog()
        showDialog(dialog, parentFragmentManager)
        dialog.onSureListener = {
            //开始睡眠
            ShowChargeAdviceDialogAction(this).invoke()
        }
    }

    /** Fills the cancel-sleep dialog (SleepAlertRunnable's cancel mode). */
    private fun initCancelSleepDialog(dialog: CommonAlertDialog) = SleepAlertRunnable(dialog, this, 1).run()

    /** Fills the usage-access dialog of the white-list button (SleepAlertRunnable's mode 0). */
    private fun initUsagePermissionDialog(dialog: CommonAlertDialog) = SleepAlertRunnable(dialog, this, 0).run()

    /**
     * 获取目标数据
     */
    fun loadSleepData(onLoaded: (() -> Unit)?) {
        //请求梦想球数据
        launchWithLoadingFragment(null) { getDreamBall() }
        //刷新目标， 回调
        lifecycleScope.launch(CoroutineExceptionHandler { context, e ->
            NetErrorHandler().handleException(context, e)
            // On an error the callback still runs after the error is handled, so the permission
            // check in onSleepDataLoaded happens even when the target load fails. getTarget
            // receives the same callback for the normal path.
            onLoaded?.invoke()
        }, CoroutineStart.DEFAULT) { getTarget(onLoaded) }
    }


    /**
     * 数据加载完成后检查权限
     */
    private fun onSleepDataLoaded(): () -> Unit {
        // The check uses the same three permissions startSleepFlow requires, and the dialog
        // appears if any one is missing.
        return {
            //判断权限
            if (!PermissionUtils.isGrantedDrawOverlays() ||
                !AppUsageService.hasUsageAccess() ||
                !PermissionHelper.isNotificationEnabled()
            ) {
                // When the fragment's view is gone, view is null and no dialog is shown.
                view?.post {
                    showPermissionDialog()
                }
            }
        }
    }

    /**
     * 开始睡眠流程
     */
    private fun startSleepFlow() {
        // 判断是否在充电
        if (!SleepHelper.isCharging() && !KVConfig.isChargeAdviceIgnored()) {
            // When the phone is not charging and the advice was not ignored, the charge advice
            // dialog comes first and its dismissal continues with the start-sleep action.
            // runCatching drops any failure while showing it.
            runCatching {
                val chargeAdviceDialog = ChargeAdviceDialog()
                showDialog(chargeAdviceDialog, parentFragmentManager)
                chargeAdviceDialog.onDismissCallback = ShowChargeAdviceDialogAction(this)
            }
        } else {
            // Charging or ignored advice skips straight to the permission test: all three granted
            // starts directly, otherwise the permission dialog is shown and its confirmation
            // starts.
            if (PermissionUtils.isGrantedDrawOverlays() && AppUsageService.hasUsageAccess()
                && PermissionHelper.isNotificationEnabled()
            ) {
                ShowChargeAdviceDialogAction(this).invoke()
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * 显示请假卡剩余时间
     */
    fun updateLeaveCardTips() {
        // A null or empty missing time hides the leave-card label. Otherwise the time left until
        // it is split by DateUtils.splitDuration, and the first two parts are shown as hours and
        // minutes.
        val missingTime = MainActivity.target?.missingTime
        if (missingTime.isNullOrEmpty()) {
            binding.tvSickNote.gone()
            return
        }
        val time = MainActivity.target?.missingTime!!
        binding.run {
            try {
                tvSickNote.visible()
                val calendar = DateUtils.parseDate(time, DateUtils.dateTimeFormat)
                val list = DateUtils.splitDuration(Calendar.getInstance(), calendar)
                tvSickNote.text = SpanTextBuilder().apply {
                    appendSpan("请假卡生效中:", ForegroundColorSpan(Color.parseColor("#6D574B")))
                    appendSpan(
                        String.format("%s小时%s分", list[0], list[1]),
                        ForegroundColorSpan(Color.parseColor("#F69A9A"))
                    )
                }
            } catch (e: Throwable) {
                // A parse or format error is passed to NetHelper.handleError; the label stays
                // visible with whatever text it had.
                NetHelper.handleError(e, true)
            }
        }
    }

    /**
     * 切换睡眠状态
     */
    fun setSleepState(state: Int) {
        // Stores the state before drawing so the button handler matches the UI. 1 and 2 look the
        // same, 3 and 4 differ only in label, and 5 uses white text. A value outside 1 to 5 is
        // stored but changes nothing on screen.
        currentState = state
        when (state) {
            1 -> {
                SleepHelper.sleepModeOn.set(false)
                showWaitingUi()
                binding.btnState.run {
                    text = "开始睡眠"
                    setTextColorHex("#6D574B")
                    setBackgroundResource(R.drawable.bg_btn_go_sleep_blue)
                }
                binding.btnAppWhiteList.gone()
            }
            2 -> {
                SleepHelper.sleepModeOn.set(false)
                showWaitingUi()
                binding.btnState.run {
                    text = "开始睡眠"
                    setTextColorHex("#6D574B")
                    setBackgroundResource(R.drawable.bg_btn_go_sleep_blue)
                }
                binding.btnAppWhiteList.gone()
            }
            3 -> {
                SleepHelper.sleepModeOn.set(true)
                showSleepingUi()
                binding.btnState.run {
                    text = "取消睡眠"
                    setTextColor(Color.parseColor("#6D574B"))
                    setBackgroundResource(R.drawable.bg_btn_go_sleep_blue)
                }
                // In states 3 and 4 the white-list button and overlay appear only when the white
                // list is active; otherwise the button keeps its current visibility.
                if (SleepHelper.isWhiteListActive()) {
                    binding.btnAppWhiteList.visible()
                    WindowHelper.showWrapSleepView()
                }
            }
            4 -> {
                SleepHelper.sleepModeOn.set(true)
                showSleepingUi()
                binding.btnState.run {
                    text = "放弃睡眠"
                    setTextColor(Color.parseColor("#6D574B"))
                    setBackgroundResource(R.drawable.bg_btn_go_sleep_blue)
                }
                if (SleepHelper.isWhiteListActive()) {
                    binding.btnAppWhiteList.visible()
                    WindowHelper.showWrapSleepView()
                }
            }
            5 -> {
                SleepHelper.sleepModeOn.set(true)
                showSleepingUi()
                binding.btnState.run {
                    text = "起床啦~"
                    setTextColor(Color.WHITE)
                    setBackgroundResource(R.drawable.bg_btn_get_up_white)
                }
                // State 5 always shows the white-list button, without checking isWhiteListActive
                // or adding the overlay.
                binding.btnAppWhiteList.visible()
            }
        }
    }

    /**
     * 显示猫Tip
     */
    fun showCatTip(content: CharSequence?) {
        // Null or empty content counts as a click on the animal and takes a stock tip. E.g. with
        // five tips and notifications on, index 4 resets to 0, tip 0 is shown and the index
        // becomes 1, so the cycle only covers 0 to 3.
        var tip = content
        if (tip.isNullOrEmpty()) {
            TrackHelper.trackClick("ClickAnimal")
            if (catTipsIndex >= catTipsTexts.size) catTipsIndex = 0
            // 已开启通知时不再显示最后一条提示
            if (catTipsIndex == catTipsTexts.lastIndex && PermissionHelper.isNotificationEnabled()) catTipsIndex = 0
            tip = getString(catTipsTexts[catTipsIndex])
            catTipsIndex++
        }
        binding.tvCatTips.visible()
        binding.tvCatTips.text = tip
        // The old countdown is cancelled before a new one starts, so only one runs for the visible
        // tip.
        catTipsCountDown?.cancel()
        catTipsCountDown = TipsCountdownTimer(this)
        catTipsCountDown?.start()
    }

    /**
     * 显示睡眠中的页面
     */
    private fun showSleepingUi() {
        // runCatching swallows any failure from the main activity's button action; false is passed
        // while sleeping.
        runCatching { activity?.let(OtherButtonsVisibilityAction(this, false)) }
        binding.run {
            tvTime.gone()
            textTime.gone()
            viewSetTime.setBackgroundResource(R.drawable.bg_sleep_gray_radius)
            tvSleepTime.setBackgroundResource(R.drawable.bg_btn_gray_radius)
            tvWakeTime.setBackgroundResource(R.drawable.bg_btn_gray_radius)
            viewBackground.setBackgroundResource(R.drawable.bg_start_sleep_animation)
            tvSleepTime.setTextColorHex("#CAC9F9")
            tvWakeTime.setTextColorHex("#CAC9F9")
            tvClock.setTextColorHex("#718AE8")
            tvClock.setBackgroundResource(R.drawable.bg_alarm_sleep)
            mainLayout.isDay = false
            mainLayout.invalidate()
            mainLayout.playLobbyAnimation("dream_sound_sleeping.svga")

            // While sleeping the main pager cannot be swiped and the nap and back-to-sleep icons
            // are hidden.
            mainActivity?.run {
                binding.pager.isUserInputEnabled = false
                binding.ivGoNap.gone()
                binding.ivGoNapTips.gone()
                binding.ivBackSleep.gone()
            }
        }
    }

    /**
     * 显示待睡眠页面
     */
    private fun showWaitingUi() {
        runCatching { activity?.let(OtherButtonsVisibilityAction(this, true)) }
        binding.run {
            tvTime.visible()
            textTime.visible()
            viewSetTime.setBackgroundResource(R.drawable.bg_sleep_time_radius)
            tvSleepTime.setBackgroundResource(R.drawable.bg_home_time_2)
            tvWakeTime.setBackgroundResource(R.drawable.bg_home_time_2)
            viewBackground.setBackgroundResource(R.drawable.bg_wait_sleep_animation)
            tvSleepTime.setTextColor(Color.WHITE)
            tvWakeTime.setTextColor(Color.WHITE)
            tvClock.setTextColorHex("#94B2EE")
            tvClock.setBackgroundResource(R.drawable.bg_alarm_wake)
            mainLayout.isDay = true
            mainLayout.invalidate()
            mainLayout.playLobbyAnimation("dream_sound_wait_sleep.svga")
            mainActivity?.run {
                // Swipe and the nap icon come back only when the pager is not on page 1;
                // ivGoNapTips and ivBackSleep are not shown again here.
                if (binding.pager.currentItem != 1) {
                    binding.pager.isUserInputEnabled = true
                    binding.ivGoNap.visible()
                }
            }
        }
    }

    // 引导窗
    val guideEnabled = AtomicBoolean(false)

    /**
     * 更新目标事件更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTargetEvent(event: UpdateTargetEvent) {
        // The guide flag is stored before the reload; the reload passes no callback, so no
        // permission check follows.
        guideEnabled.set(event.isGuide)
        loadSleepData(null)
    }

    /**
     * 获取梦想球
     */
    var dreamBall: DreamBallResult? = null

    /**
     * 梦想球刷新定时器
     */
    private var refreshTimer: Timer? = null

    /**
     * locationHelper is lazy, so releasing it here creates it first if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshTimer?.cancel()
        catTipsCountDown?.cancel()
        locationHelper.release()
    }

    /**
     * 页面可见
     */
    override fun onResume() {
        // Redraws from the cached dreamBall at once, then restarts the timer; startRefreshTimer
        // cancels any earlier timer, so repeated resumes do not stack timers.
        super.onResume()
        //刷新梦想球
        refreshDreamBall()
        //启动定时刷新
        startRefreshTimer()
        binding.mainLayout.syncRadioPlayback()
    }

    /**
     * 刷新梦想球
     */
    private fun refreshDreamBall() {
        // Nothing is drawn when dreamBall or storage is null. The nums are summed: 0, including an
        // empty list, shows the empty image, and anything else decodes the animation again. E.g.
        // nums 2 and 0 sum to 2, so the animation plays.
        dreamBall?.run {
            storage?.run {
                sumOf { it.num }.let { num ->
                    val max = sumOf { it.maxNum ?: 0 }
                    if (num == 0) {
                        binding.svgDreamBall.setImageResource(R.drawable.dream_ball_null)
                    } else {
                        SVGAParser.shareParser().decodeFromAssets(
                            "svg/dream_ball.svga",
                            DreamBallParseCompletion(binding.svgDreamBall)
                        )
                    }
                }
            }
        }
    }

    /**
     * 开启刷新定时器
     */
    fun startRefreshTimer() {
        // An earlier timer is cancelled first so only one runs. The task fires on the Timer's own
        // thread after 1000 ms and then every 5000 ms, and hops to the UI thread because
        // refreshDreamBall touches views.
        refreshTimer?.run {
            cancel()
            refreshTimer = null
        }
        refreshTimer = Timer()
        // 设置定时任务，1秒后开始，每5秒执行一次
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                requireActivity().runOnUiThread {
                    refreshDreamBall()
                }
            }
        }, 1000, 5000)
    }

    /**
     * 获取主Activity
     */
    val mainActivity
        get() = (activity as? MainActivity)

    //预估奖
    fun showEstimatePop(onDismiss: () -> Unit) {
        val pop = EstimateRewardPop(requireActivity())
        pop.setPopupGravity(48)
        // The pop is given the bind action and the host activity cast to BaseActivity for its data
        // request; the dismiss wrapper is added afterwards.
        pop.getData(requireActivity() as BaseActivity, ShowEstimatePopBindAction(pop, this))
        pop.setOnDismissListener(PopupDismissListener(onDismiss))
    }

    /**
     * 结束睡眠
     */
    fun endSleep() {
        // The end-sleep request runs on IO inside a loading coroutine. A failure only shows its
        // message. Status -1 means no sleep is in progress, so the page only resets to state 2.
        // Any other result also removes both sleep overlays and stops usage monitoring.
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) { postEndNewResult() }
            when {
                result.isFailure -> {
                    result.msg.showToast()
                }
                // A successful result with null data throws here.
                result.data!!.status == -1 -> {
                    "没有正在进行的睡眠".showToast()
                    SleepHelper.sleepModeOn.set(false)
                    setSleepState(2)
                }

                else -> {
                    val todayReportObj = result.data!!

                    SleepHelper.sleepModeOn.set(false)
                    setSleepState(2)
                    WindowHelper.removeAllSleepViews()
                    WindowHelper.removeWrapSleepView()
                    // 停止应用监控服务
                    AppUsageService.stopMonitor(requireActivity())

                    // The report page opens only when the result says the sleep is done; the
                    // reload and tracking below run either way.
                    if (todayReportObj.isSleepDone()) {
                        TodayReportActivity.start(
                            requireActivity(),
                            todayReportObj
                        )
                    }

                    loadSleepData(null)
                    // Only operation types 2 and 3 are tracked; other values record nothing.
                    when (todayReportObj.operationType) {
                        2 -> {
                            TrackHelper.trackClick("SleepSuccess")
                        }
                        3 -> {
                            TrackHelper.trackClick("SleepFailed")
                        }

                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelEvent(event: CancelSleepEvent) {
        // Replays the main button, so the outcome depends on currentState: 3 opens the cancel
        // dialog, 4 or 5 ends sleep, 1 or 2 starts the flow.
        binding.btnState.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Reruns the login gate and data load, which now takes the logged-in path.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        // Keeps the lobby's radio display in step when the sound timer fires.
        binding.mainLayout.syncRadioPlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSleepEvent(event: StopSleepEvent) {
        // Ends sleep the same way as the main button in states 4 and 5.
        endSleep()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SleepFragmentBinding {
        // Inflated without attaching; the parent only supplies layout parameters.
        return SleepFragmentBinding.inflate(inflater, parent, false)
    }

    companion object {
        /** The zero the Java handlers of this page read (SleepAlertRunnable, SleepRewardDismissListener). */
        const val ZERO_VALUE = 0

        /**
         * Static so Java callers can reach it. When the reward has guests, the lodger count is
         * fetched in a loading coroutine; onDismiss runs at once, without waiting for that fetch.
         */
        @JvmStatic
        fun handleRewardDismiss(
            data: RewardResult,
            fragment: SleepFragment,
            onDismiss: () -> Unit
        ) {
            if ((data.guest != null && data.guest!!.isNotEmpty())) fragment.launchWithLoadingFragment(null) {
                fragment.getLodgerNum()
            }
            onDismiss()
        }
    }
}
