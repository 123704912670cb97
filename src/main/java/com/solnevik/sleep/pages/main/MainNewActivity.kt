/*
 * Drives the home screen: it binds the user's profile, today's sleep target, the clock, the weekly
 * chart, the alarm line and entry buttons that open other pages. initView registers for EventBus
 * events and screen broadcasts and reads the launch intent, initData binds the cached user and
 * target before Repo replaces both, and initListener wires the buttons. Network loads run through
 * launchSafe with the Repo call on Dispatchers.IO, and their results are written back into the
 * binding; the @Subscribe handlers repeat those loads when events arrive. Starting sleep goes
 * through performStartSleep's charging and permission checks before postStart hands off to
 * SleepHelper, and startForSleep routes other screens into that path.
 */
package com.solnevik.sleep.pages.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import coil.load
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.commonsdk.UMConfigure
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.UpdateAlarmEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.event.UpdateWeekDataEvent
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.BoxNewDialog
import com.solnevik.sleep.dialogs.NewUserDialog
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchSafe
import com.solnevik.sleep.ktx.onLoginClick
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.MyAlarmClockActivity
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.model.ModelSettingActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import com.solnevik.sleep.pages.style.ChoiceHomeStyleDialog
import com.solnevik.sleep.pages.target.SetTargetNewActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.receivers.ScreenStateReceiver
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.widgets.ClockView
import com.solnevik.sleep.widgets.OtherMedalsView
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.WeekSleepView
import app.floating.FloatBuilder
import floatwindow.FloatManager
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.MainNewActivityBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import density.dpToPx
import spans.SpanBuilder
import app.touch.StatusBarUtils
import app.countdown.SecondCountdownTask
import app.countdown.SecondLodgerViewUpdater
import app.countdown.SecondPopupDismissHandler
import app.alarm.DateUtils
import app.alarm.UserSession
import ext.gone
import extensions.onClick
import extensions.onSingleClick
import extensions.toast
import extensions.visible
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class MainNewActivity : ViewBindingActivity<MainNewActivityBinding>() {
    /**
     * True from the moment the first-run guide chain is built until the last step's onComplete
     * runs.
     */
    var guideShowing = false
    var interruptDialog: TargetInterruptDialog? = null
    /**
     * The last dormitory result from getDormitoryData; the dormitory button reads it to decide
     * which page to open, and while it is null a tap only fetches it.
     */
    var dormitoryStatus: DormitoryCircleUnReadResult? = null
    var isFirst = false
    var homeStyleDialog: ChoiceHomeStyleDialog? = null
    /**
     * Set before Repo.getTarget and cleared in both its error and success callbacks; onResume
     * skips its message check while a request is in flight.
     */
    val targetRequesting = AtomicBoolean(false)
    /**
     * Read from the launching intent on first access, so an intent that arrives later through
     * onNewIntent does not change it.
     */
    val extraFrom: String? by lazy { intent.getStringExtra("extra_from") }
    val pGuide: PGuide by lazy { PGuide(activity) }
    /**
     * Set from UpdateTargetEvent; when it is true, the guide in getTarget starts at the
     * start-button step and skips the first two steps.
     */
    val isGuide = AtomicBoolean(false)
    /**
     * The same tag is used to build the group-buy float in getFloat and to dismiss it there, on
     * DonateEvent and from the float's close button.
     */
    val spellFloatTag = "main_spell_float"
    /**
     * Each new group-buy float cancels the previous timer before scheduling a new one, and
     * onDestroy cancels the last one, so at most one countdown task is left running.
     */
    private var spellTimer: Timer? = null
    /**
     * Set in initListener to reload the box flag; nothing in this class calls it.
     */
    var refreshAction: (() -> Unit)? = null
    /** Unlock and screen-off while sleeping bring up the sleep windows (as the oldest home registered it). */
    private val screenStateReceiver = ScreenStateReceiver()

    /**
     * Subscribes to EventBus, registers the screen receiver and handles the launching intent;
     * onDestroy unregisters the receiver, so the two calls must stay paired.
     */
    override fun initView() {
        EventBusHelper.register(EventBus.getDefault(), this)
        // ACTION_SCREEN_OFF and ACTION_USER_PRESENT are delivered only to receivers registered at
        // runtime, which is why registration happens here and not in the manifest.
        registerReceiver(screenStateReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        })
        StatusBarUtils.setup(this)
        // The home-view tracking event is sent only when the launching intent carried extra_from.
        extraFrom?.let {
            ThinkingHelper.track("首页展现", it)
        }
        App.instance!!.initThirdSdk()
        // Configures the binding's brv with five entries; the last one gets empty handlers, and
        // e() is called after all of them are set.
        binding.brv.apply {
            k(2131493338).apply {
                f = 2
                g = 1
                b(BrvBackground3)
                e = BrvWhiteNoiseLambda(this@MainNewActivity)
            }
            k(2131493338).apply {
                f = 2
                g = 1
                b(BrvBackground5)
                e = BrvNapLambda(this@MainNewActivity)
            }
            k(2131493339).apply {
                f = 3
                g = 1
                b(BrvBackground7)
                e = BrvClockLambda(this@MainNewActivity)
            }
            k(2131493339).apply {
                f = 3
                g = 1
                b(BrvBackground9)
                e = BrvLoginLambda(this@MainNewActivity)
            }
            k(2131493339).apply {
                f = 3
                g = 1
                b { }
                e = { }
            }
            e()
        }
        // The route extra is handled before the start type is checked, so a routed page is opened
        // before a requested sleep start begins.
        handleIntent(intent)
        // A start type of 2 is what startForSleep puts on its intent; any other value, or a
        // missing extra, which defaults to 1, just shows the home screen.
        if (intent.getIntExtra("extra_start_type", 1) == 2) {
            performStartSleep()
        }
    }

    /**
     * Binds cached data first so the screen is filled at once, then getTarget and loadUser replace
     * it with server data when their requests answer.
     */
    override fun initData() {
        UserSession.getUser()?.let {
            bindUserViews(it)
        }
        // 绑定缓存的目标
        SleepHelper.withTarget(MainNewActivityBindCacheTarget1(this))
        // Besides the target, this call starts the first-run guide when the user qualifies, then
        // loads the week data and binds the views.
        getTarget(true)
        loadUser()
        // The handler returns false, so it runs only once, the first time the main queue goes
        // idle, which moves the lodger count and the two config loads off the first frame.
        Looper.myQueue().addIdleHandler {
            getLodgerNum()
            Repo.getConfig(IdleHandlerUpdate(this))
            Repo.getMPW146Config(IdleHandlerPost(this))
            false
        }
        // getFloat returns early for users who are not logged in or have not finished both guides;
        // onGuideCompleteEvent calls it again later.
        getFloat()
        getBoxNew()
        // 检查新版本（当天取消过则不弹出）
        checkUpgrade()
    }

    override fun initListener() {
        binding.apply {
            ivGift.onClick {
                val dialog = ActivityDialog.newInstance("首页顶部")
                EventBusHelper.showDialog(dialog, supportFragmentManager)
                dialog.setOnClose { }
                dismissLoading()
                TrackHelper.onEventValue("A.Active.Show", "Home Page")
                TrackHelper.onEvent("ClickActive")
            }
            ivMedal.onClick {
                RankActivity.start(activity, "首页顶部")
                TrackHelper.onEventValue("R.RankList.Show", "Home Page")
            }
            //开始睡眠
            btnStart.onClick {
                // Goes through the charging advice and permission checks before any sleep starts;
                // the companion's startForSleep may call postStart directly instead.
                performStartSleep()
            }
            ivSetting.onClick {
                SetTargetNewActivity.start(activity, true)
                TrackHelper.onEvent("ShowSleepTime")
            }
            avatarView.onClick {
                SettingNewActivity.start(activity)
            }
            btnHostel.onClick {
                DreamHostelActivity.launch(activity)
                TrackHelper.onEvent("ClickGame")
            }
            //宿舍楼/宿舍
            btnDormitory.onLoginClick {
                // A null status means no dormitory result has been loaded yet; that tap only
                // fetches it, with a loading view, and the user must tap again to navigate.
                val status = dormitoryStatus
                if (status == null) {
                    getDormitoryData(true)
                } else {
                    // Users with no dormitory id are sent to the building list, while users with
                    // one open their own dormitory and the id is passed as extra_id.
                    if (status.myDormitoryId.isNullOrEmpty()) {
                        activity.startActivity(Intent(activity, DormitoryBuildingActivity::class.java))
                        ThinkingHelper.track("寝室楼展现", "首页")
                    } else {
                        val context: Context = activity
                        val myDormitoryId = dormitoryStatus!!.myDormitoryId!!
                        if (myDormitoryId.isNotEmpty()) {
                            val intent = Intent(context, OurDormitoryNewActivity::class.java)
                            intent.putExtra("extra_id", myDormitoryId)
                            context.startActivity(intent)
                            ThinkingHelper.track("寝室页展现", null)
                        }
                    }
                }
                // The click event is tracked on every tap, including taps that only fetch the
                // dormitory status.
                TrackHelper.onEvent("ClickBedroomEntrance")
            }
            //小盒子
            btnBox.onClick {
                // The box is marked as read on the server as soon as the dialog opens; getBoxNew
                // is what updates the gift badge.
                BoxNewDialog(this@MainNewActivity).show()
                setBoxRead()
                TrackHelper.onEvent("T.Menu.click")
            }
            btnCommunity.onClick {
                CommunityMainActivity.start(activity)
                TrackHelper.onEvent("CM.Enter.Click")
            }
            btnMine.onClick {
                SettingNewActivity.start(activity)
                TrackHelper.onEvent("T.MyPage.click")
            }
            //预估奖励
            ivRewardBox.onClick {
                // The pop loads its data first and is shown only from the getData callback, so
                // nothing is displayed if that callback never runs.
                val pop = EstimateRewardPop(this@MainNewActivity)
                pop.setPopupGravity(48)
                pop.getData(this@MainNewActivity) { pop.showPopupWindow() }
                pop.setOnDismissListener(SecondPopupDismissHandler { })
                TrackHelper.onEvent("PredictReard_Click")
            }
            //我的闹钟
            viewAlarm.onClick {
                MyAlarmClockActivity.start(activity, "首页")
                TrackHelper.onEventValue("A.Alarm.Show", "Home Click")
            }
            weekSleepView.onClick {
                WebActivity.startSleepData(activity, "首页大卡")
            }
            ivNewReport.onClick {
                // When the config or its weekly report URL is null, the tap does nothing.
                KVConfig.getConfig()?.sleepWeeklyUrl?.let {
                    WebActivity.start(activity, it, "睡眠周报", "首页")
                }
            }
            ivVisit.onClick {
                VisitListActivity.start(activity, "APP首页", "首页顶部")
            }
            ivModel.onClick {
                activity.startActivity(Intent(activity, ModelSettingActivity::class.java))
            }
            // onSingleClick is used here; the URL may be null when no config is cached, and it is
            // passed on as it is.
            btnZeroChallenge.onSingleClick {
                WebActivity.start(
                    activity,
                    KVConfig.getConfig()?.refundChallengeUrl,
                    from = "首页"
                )
            }
        }
        // Only getBoxNew is wrapped, so whoever invokes refreshAction refreshes just the box
        // badge.
        refreshAction = {
            getBoxNew()
        }
    }

    override fun createBinding(): MainNewActivityBinding {
        // The root is inflated with a null parent and attachToRoot false, and the binding is built
        // from that root.
        val rootView = layoutInflater.inflate(2131492950, null, false)
        return MainNewActivityBinding.bind(rootView)
    }

    // 拼团浮窗/开通浮窗的内容视图
    fun checkDonateViewStatus(view: View) {
        // Sets up the donate float's content view: close and open buttons plus a countdown that
        // runs until the user's newUserTime.
        val ivDonate = view.findViewById<ImageView>(2131296929)
        val ivCloseDonate = view.findViewById<View>(2131296913)
        val tvCountdown = view.findViewById<TextView>(R.id.tv_countdown)
        ivCloseDonate.onClick {
            FloatManager.dismiss("donateView", false)
        }
        ivDonate.onClick {
            DonateActivity.start(activity, "HomePage")
        }
        val newUserTime = UserSession.getUser()?.newUserTime
        // A missing time or one already in the past shows the fixed label with tighter letter
        // spacing; only a future time starts the live countdown.
        if (newUserTime.isNullOrEmpty()) {
            tvCountdown.text = "立即开通"
            tvCountdown.letterSpacing = -0.2f
        } else {
            val calendar = DateUtils.parseDate(newUserTime, DateUtils.dateTimeFormat)
            if (Calendar.getInstance().after(calendar)) {
                tvCountdown.text = "立即开通"
                tvCountdown.letterSpacing = -0.2f
            } else {
                // refreshCountdown keeps rescheduling itself every second until the end time
                // passes.
                refreshCountdown(calendar, view)
            }
        }
    }

    /**
     * Fills every target-dependent view from one TargetResult: the clock range, the alarm and
     * wait-time lines, the day type, the total and consecutive day counts, the week chart range,
     * the retroactive button and the mode icon. It is called after each successful getTarget, so
     * it must tolerate being run again on the same views, and the retroactive click handler is
     * replaced with one bound to the new target each time.
     */
    fun bindViews(target: TargetResult) {
        val binding = binding
        binding.clockView.setTimes(target.startTime, target.endTime)
        refreshAlarm()
        refreshWaitTime()
        // Only isTarget == true counts as a sleep day; both false and null pick the rest-day text.
        val dayType = if (target.isTarget == true) "睡眠日" else "休息日"
        binding.tvDayType.text = SpanBuilder().apply {
            addSpan("今天是", ForegroundColorSpan(Color.parseColor("#8A92DC")))
            addSpan(dayType, ForegroundColorSpan(Color.parseColor("#FB9E9E")))
            addSpan("哦！", ForegroundColorSpan(Color.parseColor("#8A92DC")))
        }
        // Visitor accounts see a login warning in place of the total day count.
        if (UserSession.getUser()?.isVisitorsLogin == true) {
            binding.tvSleepDays.text = "当前未登录账号,数据存在丢失风险"
        } else {
            binding.tvSleepDays.text = String.format("已在梦境旅店自律睡眠%s天", target.sleepTotalDays)
        }
        binding.tvContinuousDays.text = SpanBuilder().apply {
            addSpan("已连续自律", ForegroundColorSpan(Color.parseColor("#6D574B")))
            // A null sleepDays shows as 0; any fraction is dropped by toInt before the number is
            // turned into text.
            addSpan(
                (target.sleepDays ?: 0).toInt().toString(),
                ForegroundColorSpan(Color.parseColor("#FFEAB5"))
            )
            addSpan("天", ForegroundColorSpan(Color.parseColor("#6D574B")))
        }
        // The times are set as plain properties, so the explicit invalidate below is what makes
        // the chart redraw with them.
        binding.weekSleepView.startTime = target.startTime
        binding.weekSleepView.endTime = target.endTime
        binding.weekSleepView.invalidate()
        // The retroactive button is visible only when isClockCalendar is true.
        binding.ivRetroactive.visibility = if (!target.isClockCalendar) View.GONE else View.VISIBLE
        binding.ivRetroactive.onClick(MainNewActivityBindViews11(this, target))
        // The mode icon is picked by isNormal alone.
        binding.ivModel.setImageResource(if (target.isNormal) 2131231973 else 2131231972)
    }

    /**
     * 获取目标时间
     */
    fun getTarget(firstEnter: Boolean) {
        // The flag is set before the request starts so onResume sees the request as in flight
        // right away.
        targetRequesting.set(true)
        Repo.getTarget(activity, error = {
            targetRequesting.set(false)
        }) { target ->
            dismissLoading()
            targetRequesting.set(false)
            val user = UserSession.getUser()
            // The guide runs only for a cached user for whom canShowGuideOne or canShowGuideTwo is
            // true, and every successful reload checks this again.
            if (user != null && (user.canShowGuideOne() || user.canShowGuideTwo())) {
                ThinkingHelper.track("新用户首页引导", null)
                // Cleared only in step4's onComplete, which every path through the chain reaches
                // last.
                guideShowing = true
                // The steps are built last to first because each step's onComplete has to
                // reference the next step.
                val step4 = GuideStep()
                step4.onComplete = {
                    guideShowing = false
                    // the guide's end is told to the server (as MainNewActivityCompleteOneGuide1 does), so it shows once
                    launchSafe(false) {
                        // oneGuide is saved locally only when the server call did not fail, so a
                        // failed call leaves the guide eligible to show again.
                        if (!withContext(Dispatchers.IO) { ApiHelper.guideApi.completeOneGuide() }.isFailure) {
                            UserSession.getUser()?.let { it.oneGuide = true; UserSession.saveUser(it) }
                        }
                    }
                }
                step4.setTarget(binding.btnHostel, null)
                step4.addTip(2131493199, 0)
                step4.addLayer(2131493467)
                // step3 points at the start button and shows two tips, then hands over to step4.
                val step3 = GuideStep()
                step3.onComplete = {
                    pGuide.show(step4)
                }
                step3.setTarget(binding.btnStart, 2131493202)
                step3.addTip(2131493466, 3)
                step3.addTip(2131493198, 0)
                // Three entry points: a user with only guide two left goes straight to step4, a
                // run flagged by isGuide starts at step3, and anyone else gets the full chain from
                // step1.
                if (!user.canShowGuideOne() && user.canShowGuideTwo()) {
                    pGuide.show(step4)
                } else if (isGuide.get()) {
                    pGuide.show(step3)
                } else {
                    // step2 points at the settings icon; step1 only shows a layer and has no
                    // target view.
                    val step2 = GuideStep()
                    step2.onComplete = {
                        pGuide.show(step3)
                    }
                    step2.setTarget(binding.ivSetting, null)
                    step2.addTip(2131493465, 0)
                    val step1 = GuideStep()
                    step1.onComplete = {
                        pGuide.show(step2)
                    }
                    step1.addLayer(2131493464)
                    TrackHelper.onEvent("ShowNewGameCourse")
                    // Posted to the root so step1 shows after the pending layout pass, once the
                    // target views have been measured.
                    binding.root.post {
                        pGuide.show(step1)
                    }
                }
            }
            // These three run on every successful load whether or not the guide started, and
            // bindViews runs last.
            getWeekData()
            // 检查目标状态
            SleepHelper.withTarget(MainNewActivityCheckTargetStatus1(this))
            bindViews(target)
        }
        // Started next to the target request rather than inside its callback, so it runs even when
        // the target load fails; its result is not read here.
        launchSafe(false) {
            withContext(Dispatchers.IO) {
                Repo.getSleepTaskStatus()
            }
        }
    }

    /**
     * Opens any in-app route extra, then any external deep link of the openweb form.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // The route extra is passed to RouterHelper even when it is null.
        val url = intent.getStringExtra("extra_route_url")
        RouterHelper.route(this, url, "首页")
        // Intents without a scheme or data, such as ordinary launches, stop after routing.
        if (intent.scheme == null) return
        if (intent.dataString == null) return
        val path = intent.data?.path
        // Only a path that starts with openweb and carries a uri query parameter opens the web
        // page; any other link is ignored.
        if (path != null && path.startsWith("openweb")) {
            intent.data?.getQueryParameter("uri")?.let {
                WebActivity.start(this, it, "外部跳转", "外部打开")
            }
        }
    }

    /**
     * Gathers the checks needed before a sleep session starts; startAction is the single
     * continuation passed down to them.
     */
    fun performStartSleep() {
        val startAction = {
            postStart()
        }
        // Unplugged devices outside preview mode first see the charging advice, and the permission
        // check runs only once that dialog is dismissed. Otherwise the permission check runs
        // straight away.
        if (!SleepHelper.isCharging()) {
            if (!KVConfig.isPreview()) {
                val dialog = ChargeAdviceDialog()
                EventBusHelper.showDialog(dialog, supportFragmentManager)
                dialog.onDismissCallback = {
                    requirePermission(startAction)
                }
            } else {
                requirePermission(startAction)
            }
        } else {
            requirePermission(startAction)
        }
        // BeginSleep is tracked as soon as the flow begins, before the charging and permission
        // checks decide whether sleep actually starts.
        TrackHelper.onEvent("BeginSleep")
    }

    /**
     * Starts sleep through SleepHelper with no checks of its own; callers are expected to have
     * passed requirePermission already.
     */
    fun postStart() {
        launchSafe {
            SleepHelper.startSleep(this@MainNewActivity)
        }
    }

    /**
     * Ticks the countdown text once a second until the end time, then switches to the fixed label
     * and stops.
     */
    fun refreshCountdown(end: Calendar, contentView: View) {
        val txt = contentView.findViewById<TextView>(R.id.tv_countdown)
        val now = Calendar.getInstance()
        // Once the end has passed, the fixed label is set and no new tick is posted, which is what
        // ends the loop.
        if (now.after(end)) {
            txt.text = "立即开通"
            txt.letterSpacing = -0.2f
            return
        }
        // Letter spacing is reset because the fixed label sets it to -0.2.
        txt.letterSpacing = 0f
        txt.visible()
        // The first three values from splitDuration are each padded to two digits, so [1, 5, 9] is
        // shown as 01:05:09.
        val arr = DateUtils.splitDuration(now, end)
        val timesStr = String.format(
            "%s:%s:%s",
            "%02d".format(arr[0]),
            "%02d".format(arr[1]),
            "%02d".format(arr[2])
        )
        txt.text = timesStr
        // The next tick is posted on the TextView itself, and each tick recomputes from the
        // current time instead of counting down.
        txt.postDelayed({
            refreshCountdown(end, contentView)
        }, 1000)
    }

    /**
     * Each loop event redraws the clock, updates the wait time and checks whether the running task
     * was interrupted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLoopEvent(event: AppLoopEvent) {
        binding.clockView.invalidate()
        refreshWaitTime()
        // 检查任务是否中断
        SleepHelper.withTarget(MainNewActivityCheckTaskInterrupt1(this))
    }

    /**
     * After a donation, the user and the box badge are reloaded and both floats are closed; any
     * error from closing them is logged, not thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        loadUser()
        getBoxNew()
        try {
            FloatManager.dismiss("donateView", false)
            FloatManager.dismiss(spellFloatTag, false)
        } catch (e: Throwable) {
            NetHelper.log(e)
        }
    }

    /**
     * Visitors are skipped. For everyone else both guide flags are saved as done first, which
     * getFloat requires before it will load the float.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(event: GuideCompleteEvent) {
        if (UserSession.getUser()?.isVisitorsLogin == true) {
            return
        }
        UserSession.getUser()?.let {
            it.oneGuide = true
            it.twoGuide = true
            UserSession.saveUser(it)
        }
        // The pop picture and the float load 500 ms later, after the guide has finished.
        binding.root.postDelayed({
            getPopPic()
            getFloat()
        }, 500L)
    }

    /**
     * Handles intents delivered to a running instance the same way initView handles the launching
     * one, including start type 2 from startForSleep.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null)
            return
        handleIntent(intent)
        if (intent.getIntExtra("extra_start_type", 1) == 2) {
            performStartSleep()
        }
    }

    /**
     * The dialog is shown first and then given its data; closing it refreshes the lodger count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLodgerEvent(event: ReceiveLodgerEvent) {
        val lodger = event.lodger
        if (lodger != null) {
            val dialog = ReceiveLodgerDialog(activity)
            dialog.show()
            dialog.setData(lodger)
            dialog.setOnDismissListener {
                getLodgerNum()
            }
        }
    }

    /**
     * On every resume: a one-time OAID fetch, a throttled message check, the home-style dialog
     * check and refreshes of the dormitory, community and chat counts.
     */
    override fun onResume() {
        super.onResume()
        // The OAID fetch runs only on API 29 or newer and only until the callback sets the flag;
        // any exception is logged.
        if (!KVConfig.isOAID() && Build.VERSION.SDK_INT >= 29) {
            try {
                UMConfigure.getOaid(App.instance!!) {
                    KVConfig.setOAID(true)
                }
            } catch (e: Throwable) {
                NetHelper.log(e)
            }
        }
        // The check is skipped while getTarget is running, and the stored time is not updated
        // then.
        if (!targetRequesting.get()) {
            App.instance!!
            val current = System.currentTimeMillis()
            // 600000 ms is ten minutes. The time is written on every checked resume, so resumes at
            // 0, 5 and 16 minutes call Repo.message only at 16, which is 11 minutes after the
            // resume at 5.
            if (current - KVConfig.mmkv.getLong("update_target_time", 0L) > 600000L) {
                launchSafe(false) { Repo.message() }
            }
            KVConfig.mmkv.putLong("update_target_time", System.currentTimeMillis()).apply()
        }
        // Posted to the root, so the style dialog check runs after the current frame's work.
        whenReady {
            showHomeStyleDialog()
        }
        // getDormitoryData returns at once while a sleep session is running.
        getDormitoryData(false)
        getCommunityMsgCount()
        getUnReadChatNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from initView; the timer is cancelled so its countdown task
        // stops once the activity is gone.
        unregisterReceiver(screenStateReceiver)
        spellTimer?.cancel()
    }

    /**
     * Any loading view still showing is dismissed when the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        dismissLoading()
    }

    /**
     * The guide flag is stored before reloading, since getTarget reads isGuide to choose the first
     * guide step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTarget(event: UpdateTargetEvent) {
        isGuide.set(event.isGuide)
        getTarget(false)
    }

    fun refreshAlarm() {
        val next = SleepHelper.alarmAtTime
        // An empty alarmAtTime shows the alarm-off text; otherwise the time is shown with a
        // suffix.
        if (next.isEmpty())
            binding.tvAlarm.text = "闹钟未打开"
        else
            binding.tvAlarm.text = String.format("%s响起", next)
    }

    /**
     * Binds the avatar, name, level, VIP icon and medals; it runs with cached data in initData and
     * again after every loadUser.
     */
    fun bindUserViews(user: User) {
        binding.apply {
            avatarView.setAvatar(user.headimgurl, 0, 0)
            avatarView.setBorderUrl(user.pictureFrame)
            avatarView.setMedalUrl(user.titlePicture)
            // Visitors get an empty name and a level badge that opens login; logged-in users get
            // their name, LV.<level> and click handlers on both.
            if (user.isVisitorsLogin == true) {
                tvUserName.text = ""
                tvLv.text = "点击登录"
                tvLv.setBackgroundResource(R.drawable.bg_level_visitor)
                tvLv.onClick {
                    LoginActivity.start(activity, false)
                }
            } else {
                tvUserName.text = user.nickName
                tvLv.text = String.format("LV.%s", user.level)
                tvLv.setBackgroundResource(R.drawable.bg_level)
                tvUserName.onClick {
                    SettingNewActivity.start(activity)
                }
                tvLv.onClick(MainNewActivityBindUserViews13(this))
            }
            // The VIP icon changes with isVip but always opens the donate page when tapped.
            if (user.isVip) {
                ivMainVip.setImageResource(R.drawable.icon_vip_already)
            } else {
                ivMainVip.setImageResource(R.drawable.icon_vip_main)
            }
            ivMainVip.onClick {
                DonateActivity.start(activity, "HomePage")
            }
            ivUserMedal.onClick {
                MedalActivity.start(activity)
            }
            // Without extra titles the default level icon is shown and otherMedalsView is left as
            // it was; with them, titlePicture decides whether the main medal shows and loads.
            if (user.otherTitlePicture.isNullOrEmpty()) {
                ivUserMedal.setImageResource(R.drawable.icon_level_normal)
            } else {
                if (user.titlePicture.isNullOrEmpty()) {
                    ivUserMedal.gone()
                } else {
                    ivUserMedal.visible()
                    ivUserMedal.load(user.titlePicture)
                }
                // A null list is turned into an empty one before it is passed to the medal row.
                otherMedalsView.setItems(user.otherTitlePicture ?: emptyList())
                otherMedalsView.setOnClick {
                    MedalActivity.start(activity)
                    TrackHelper.onEvent("MedalClick")
                }
            }
        }
    }

    /**
     * 权限齐全时直接执行，否则弹出权限弹窗
     */
    fun requirePermission(action: () -> Unit) {
        // Three checks must all pass: overlay drawing, usage access unless the white-list mode is
        // off, and notifications enabled.
        if (PermissionUtils.isGrantedDrawOverlays() &&
            (AppUsageService.hasUsageAccess() || !SleepHelper.isWhiteListModel()) &&
            PermissionHelper.isNotificationEnabled()
        ) {
            action.invoke()
            return
        }
        // When a check fails, the action runs from the dialog's confirm callback, not right away.
        val dialog = PermissionDialog()
        EventBusHelper.showDialog(dialog, supportFragmentManager)
        // The action is not checked against the permissions again when it runs from here.
        dialog.onSureListener = {
            action.invoke()
        }
    }

    /**
     * 获取宿舍楼数据
     */
    fun getDormitoryData(showLoading: Boolean) {
        // Nothing is loaded while a sleep session is running, so dormitoryStatus keeps its
        // previous value.
        if (SleepHelper.isSleeping.get()) return
        // showLoading is true only from the dormitory button's first tap; the loading view is
        // dismissed whether the result succeeds or fails.
        launchSafe(showLoading) {
            val result = withContext(Dispatchers.IO) {
                Repo.getDormitoryCircleListUnRead()
            }
            dismissLoading()
            // On failure the stored status and the red dot stay as they were.
            if (result.isFailure) return@launchSafe
            val data = result.data!!
            // Stored for the dormitory button's next tap.
            dormitoryStatus = data
            // The unread dot shows only for a count above zero.
            if (data.num > 0) {
                binding.ivChumCircleUnRead.visible()
            } else {
                binding.ivChumCircleUnRead.gone()
            }
        }
    }

    /**
     * 获取悬浮窗
     */
    fun getFloat() {
        // Needs a logged-in user; the !! that follows relies on isLogin meaning a cached user
        // exists.
        if (!UserSession.isLogin()) return
        val user = UserSession.getUser()!!
        // A null guide flag counts as done; only an explicit false blocks the float.
        if (user.oneGuide != false && user.twoGuide != false) {
            // VIP users never get the group-buy float, and any float that is already showing is
            // removed.
            if (UserSession.getUser()?.isVip == true) {
                FloatManager.dismiss(spellFloatTag, false)
                return
            }
            launchSafe(false) {
                val result = withContext(Dispatchers.IO) {
                    Repo.spellOrderDetail()
                }
                dismissLoading()
                // A failed request shows the server message as a toast and leaves the current
                // float as it is.
                if (result.isFailure) {
                    result.msg.toast()
                    return@launchSafe
                }
                val data = result.data!!
                // Any status other than 1, a missing order or an empty end time removes the float
                // instead of building it.
                if (data.status != 1) {
                    FloatManager.dismiss(spellFloatTag, false)
                    UserSession.withUser { }
                    return@launchSafe
                }
                val spellOrderData = data.spellOrderData
                if (spellOrderData == null) {
                    FloatManager.dismiss(spellFloatTag, false)
                } else {
                    val endTime = spellOrderData.endTime
                    if (endTime.isNullOrEmpty()) {
                        FloatManager.dismiss(spellFloatTag, false)
                    } else {
                        // The float is built with the shared tag, so every dismiss call that uses
                        // spellFloatTag can find it.
                        val floatBuilder = FloatBuilder(this@MainNewActivity)
                        floatBuilder.withFloatTag(spellFloatTag)
                        floatBuilder.setLayout(R.layout.spell_float_view) { view ->
                            view?.findViewById<View>(2131296653)?.onSingleClick {
                                DonateActivity.start(activity, "HomePage")
                            }
                            view.findViewById<TextView>(2131297964)?.let { tvCountdown ->
                                spellTimer?.cancel()
                                // The countdown task runs every 100 ms after a 100 ms delay, and
                                // it is given the end time and the text view to update.
                                spellTimer = Timer()
                                spellTimer?.schedule(
                                    SecondCountdownTask(this@MainNewActivity, endTime, tvCountdown),
                                    100L,
                                    100L
                                )
                            }
                            // The close button removes only this float; spellTimer keeps running
                            // until the next float replaces it or onDestroy cancels it.
                            view.findViewById<View>(2131296914)?.onSingleClick {
                                FloatManager.dismiss(spellFloatTag, false)
                            }
                        }
                        floatBuilder.resultSide()
                        // The offset is negative 16 dp horizontally and negative 90 dp vertically,
                        // converted to pixels for this activity's display.
                        floatBuilder.setOffset(
                            -dpToPx(this@MainNewActivity, 16f).toInt(),
                            -dpToPx(this@MainNewActivity, 90f).toInt()
                        )
                        // build is called only after the layout, side and offset are set.
                        floatBuilder.build()
                    }
                }
            }
        }
    }

    /**
     * Repo.getUserInfo is given this activity, and its callback rebinds all user views.
     */
    fun loadUser() {
        Repo.getUserInfo(this) { user ->
            bindUserViews(user)
        }
    }

    /**
     * Login, user-UI update and donation events all end up in loadUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(event: RefreshLodgerEvent) {
        getLodgerNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        loadUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAlarmEvent(event: UpdateAlarmEvent) {
        refreshAlarm()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(event: UpdateDormitoryEvent) {
        getDormitoryData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWeekDataEvent(event: UpdateWeekDataEvent) {
        getWeekData()
    }

    /**
     * The gift badge shows only while the server reports the box as new; a failed request leaves
     * the badge as it was.
     */
    fun getBoxNew() {
        launchSafe(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getBoxNew()
            }
            dismissLoading()
            if (result.isFailure) return@launchSafe
            binding.ivBoxGift.visibility = if (result.data!!.isNew) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the waiting-guest message when there is at least one guest, and hides it otherwise.
     */
    fun getLodgerNum() {
        launchSafe(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getLodgerNum()
            }
            dismissLoading()
            if (result.isFailure) return@launchSafe
            // A missing count returns without changing the views.
            val guestListNum = result.data?.guestListNum ?: return@launchSafe
            val binding = binding
            // A count of 0 hides both views; a count of 3 shows the message with 3 in the
            // highlight colour.
            if (guestListNum < 1) {
                binding.ivMainLodger.gone()
                binding.tvLodgerText.gone()
            } else {
                binding.ivMainLodger.gone()
                binding.tvLodgerText.visible()
                binding.tvLodgerText.text = SpanBuilder().apply {
                    addSpan("在你睡眠的时候,旅店来了", ForegroundColorSpan(Color.parseColor("#634F44")))
                    addSpan(guestListNum.toString(), ForegroundColorSpan(Color.parseColor("#9199DF")))
                    addSpan("名客人,快去安排他们入住吧~", ForegroundColorSpan(Color.parseColor("#634F44")))
                }
                // SecondLodgerViewUpdater receives the binding five seconds after the message
                // appears.
                binding.root.postDelayed(SecondLodgerViewUpdater(binding), 5000L)
            }
        }
    }

    /**
     * 获取本周数据
     */
    fun getWeekData() {
        // On failure the chart keeps its previous data; null details are passed as an empty list.
        launchSafe(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getWeekData()
            }
            if (!result.isFailure) {
                binding.weekSleepView.setData(result.data?.detailsData.orEmpty())
            }
        }
    }

    /** Reloads the target (the idle-time start-up loading calls it). */
    fun refreshData() = getTarget(false)

    // 刷新等待时间
    private fun refreshWaitTime() {
        SleepHelper.withTarget(RefreshWaitTimeLambda(this))
    }

    /**
     * Fire-and-forget: the result is not read, so the badge stays until getBoxNew runs again.
     */
    private fun setBoxRead() {
        launchSafe(false) {
            withContext(Dispatchers.IO) {
                Repo.setBoxRead()
            }
        }
    }

    /**
     * Shows the new-user picture dialog only after a successful request; it is called 500 ms after
     * the guides complete.
     */
    private fun getPopPic() {
        launchSafe(false) {
            val result = withContext(Dispatchers.IO) {
                Repo.getPopPic()
            }
            if (result.isFailure) return@launchSafe
            // The dialog is shown first, then given the picture data.
            NewUserDialog(this@MainNewActivity).run {
                show()
                loadPicture(result.data!!)
            }
        }
    }

    /**
     * The result is not read in this class.
     */
    private fun getCommunityMsgCount() {
        launchSafe(false) {
            withContext(Dispatchers.IO) {
                Repo.getCommunityMsgCount()
            }
        }
    }

    /**
     * The result is not read in this class.
     */
    private fun getUnReadChatNum() {
        launchSafe(false) {
            withContext(Dispatchers.IO) {
                Repo.getUnReadChatNum()
            }
        }
    }

    /**
     * Runs the block on the root view's queue, after the work already queued there.
     */
    private fun whenReady(block: () -> Unit) {
        binding.root.post(block)
    }

    /**
     * The style dialog is offered only while neither the guide flag nor the dialog flag is saved
     * in mmkv.
     */
    private fun showHomeStyleDialog() {
        if (!KVConfig.mmkv.getBoolean("is_show_home_style_guide", false) &&
            !KVConfig.mmkv.getBoolean("is_show_home_style_dialog", false)
        ) {
            UserSession.withUser(HomeStyleUserCallback(this))
        }
    }

    companion object {
        /**
         * Plain launch with no extras, so neither a sleep start nor routing happens.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainNewActivity::class.java))
        }

        /**
         * Lets other screens start sleep: the running home screen starts it directly, otherwise
         * home is opened with start type 2.
         */
        fun startForSleep() {
            val current = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            // When home is on top, postStart runs at once without the charging and permission
            // checks that performStartSleep would apply.
            if (current != null && current is MainNewActivity) {
                current.postStart()
                return
            }
            // The application context is used only when no activity is on top.
            val intent =
                if (current == null)
                    Intent(App.get(), MainNewActivity::class.java)
                else
                    Intent(current, MainNewActivity::class.java)
            // initView or onNewIntent reads this value and runs performStartSleep with its checks.
            intent.putExtra("extra_start_type", 2)
            com.blankj.utilcode.util.ActivityUtils.startActivity(
                intent
            )
        }
    }
}
