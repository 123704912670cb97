/*
 * Hosts the app's home screen: a two-page ViewPager2 holding the sleep and nap fragments, with
 * overlay buttons that open settings, white noise, the dream hostel, reports, the dormitory,
 * donations and challenges. initView sets up the pager, a screen-state receiver, the EventBus
 * subscription and the button animations. initListeners attaches the clicks, and many of them go
 * through requireLogin, which runs the action with the current user or opens the login page first.
 * initData, rerun on every LoginEvent, loads calendar, config and user data, then restarts a
 * one-second Timer running UiRefreshTask. The @Subscribe handlers run on the main thread and
 * refresh badges, tips and the selected page.
 */
package com.solnevik.sleep.pages

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.opensource.svgaplayer.SVGAParser
import com.simple.spiderman.SpiderMan
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.ShowNapTipsEvent
import com.solnevik.sleep.beans.event.SwitchMainPageEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.BoxDialog
import com.solnevik.sleep.dialogs.NewUserDiscountDialog
import com.solnevik.sleep.dialogs.RegisterAndLoginDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapFragment
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.SleepFragment
import com.solnevik.sleep.pages.sleep.modules.DreamBallFragment
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.receivers.ScreenStateReceiver
import app.alarm.DateUtils
import com.simple.proxy.ARProxy
import app.alarm.UserSession
import app.binding.MainActivityBinding
import extensions.click
import ext.gone
import extensions.toast
import extensions.visible
import app.main.listener.MainPagerListener
import app.main.listener.UiRefreshTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.solnevik.sleep.nets.loadCalendarData
import events.registerSafely
import extensions.show
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import app.touch.StatusBarUtils
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : ViewBindingActivity<MainActivityBinding>() {
    companion object {
        @Volatile
        @JvmField
        var target: TargetResult? = null

        /** The target under the name the sleep tab reads and publishes it by. */
        var targetResult: TargetResult?
            get() = target
            set(value) {
                target = value
            }
    }

    /**
     * Lazy, so the parser is built on the first SVGA play, when the activity is already usable as
     * its Context.
     */
    private val svgParser: SVGAParser by lazy { SVGAParser(this) }

    /**
     * 是否隐藏“未登录”的提示，点击关闭后不再显示
     */
    private var hideNotLogin: Boolean = false
    /**
     * True means there is no unread activity. getActivityList sets it from the server's isRead,
     * and the ivActivityNotRead dot is shown only while it is false.
     */
    var activityRead: Boolean = true
    private var screenStateReceiver: ScreenStateReceiver? = null
    /**
     * Owned by this activity. initData cancels and replaces it, showDonateView cancels it for VIPs
     * and when the banner is closed, and onDestroy cancels it.
     */
    var timer: Timer? = null
    /**
     * The last successful dormitory unread result, kept so the dormitory button can open at once
     * without a new request.
     */
    private var dormitoryCircleResult: DormitoryCircleUnReadResult? = null
    /**
     * Set once the user closes the donate banner, after which refreshUi stops redrawing it. It is
     * an AtomicBoolean, so the flag stays consistent when read on a thread other than the one that
     * set it.
     */
    val donateClosed = AtomicBoolean(false)

    override fun initView() {
        StatusBarUtils.compat(this)

        // Subscribes this activity to the default EventBus, so the @Subscribe handlers below
        // receive events.
        EventBus.getDefault().registerSafely(this)

        // Listens for screen-off and user-present (unlock) broadcasts. The receiver is kept in a
        // field so onDestroy can unregister the same instance.
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenStateReceiver = ScreenStateReceiver()
        registerReceiver(screenStateReceiver!!, intentFilter)

        // Page 0 is the sleep page and page 1 the nap page. MainPagerListener is given this
        // activity for page changes.
        binding.pager.adapter = MainPagerAdapter(this)
        binding.pager.registerOnPageChangeCallback(MainPagerListener(this))

        // 菜单按钮避开状态栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivMenu) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Opposite offsets: the nap button swings between -40 and 0 px, and the back button
        // between 40 and 0 px.
        shakeView(binding.ivGoNap, -40f)
        shakeView(binding.ivBackSleep, 40f)

        // Only the launching intent is handled here; intents that arrive later come through
        // onNewIntent.
        handleIntent(intent)

        showLoading()
    }

    /**
     * 已登录时直接回调当前用户，未登录时先打开登录页
     */
    private fun requireLogin(onLogin: (User) -> Unit) {
        // runCatching discards any exception from this path, including the
        // IllegalArgumentException below, so onLogin simply does not run.
        runCatching {
            if (UserSession.isLoggedIn()) {
                onLogin(UserSession.currentUser!!)
            } else {
                // Login is started from the current top activity, not necessarily this one, with
                // request code 111. onLogin runs only if the result carries an "extra_user" User,
                // so a login page that returns no user triggers nothing.
                val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (topActivity !is FragmentActivity) {
                    throw IllegalArgumentException("context must be extends FragmentActivity")
                }
                ARProxy.navTo(topActivity, LoginActivity::class.java).startActivityForResult(111) { _, _, data -> data?.getParcelableExtra<User>("extra_user")?.let(onLogin) }
            }
        }
    }

    override fun initListeners() {
        // A local copy of binding used by all the click lambdas below.
        val binding = binding
        binding.ivMenu.click {
            requireLogin {
                // 转到设置页
                SettingNewActivity.start(hostActivity())
            }
        }
        binding.ivWhiteNoise.click {
            requireLogin {
                // 转到白噪音音乐页
                WhiteNoiseActivity.launch(this)
            }
            // Tracked on every tap, even when requireLogin diverts to the login page instead of
            // opening white noise.
            TrackHelper.track("ClickWhiteNoise")
        }
        binding.ivDream.click {
            requireLogin {
                // 转到梦境小屋页
                DreamHostelActivity.launch(this)
            }
            TrackHelper.track("ClickGame")
        }
        binding.ivReport.click {
            requireLogin {
                // 转到睡眠报告页
                if (it.isVisitorsLogin == true) {
                    LoginActivity.start(this, false)
                } else {
                    WebActivity.start(this, AppConfig.statisticsUrl, "睡眠数据")
                }
            }
            TrackHelper.track("ClickSleepReport")
        }
        binding.ivGoNap.click {
            // Tapping the nap button also hides its tip; only ShowNapTipsEvent shows the tip
            // again.
            binding.ivGoNapTips.gone()
            // 转到小憩页
            binding.pager.currentItem = 1
        }
        binding.ivBackSleep.click {
            // 转到睡眠页
            binding.pager.currentItem = 0
        }
        binding.ivActivity.click {
            showActivityDialog()
            TrackHelper.track("ClickActive")
        }
        binding.btnLogin.click {
            LoginActivity.start(this, false)
        }
        binding.ivHideNotLogin.click {
            this.hideNotLogin = true;
            binding.groupNotLogin.gone()
        }
        binding.ivDormitory.click {
            TrackHelper.track("ClickBedroomEntrance")
            binding.ivDormitoryTips.gone()
            // Users who are not logged in, or are visitors, go to the login page with extra_type
            // 0, and no dormitory data is fetched.
            if (!UserSession.isLoggedIn() || UserSession.currentUser?.isVisitorsLogin == true) {
                startActivity(
                    Intent(this, LoginActivity::class.java).apply {
                        putExtra("extra_type", 0)
                    }
                )
                return@click
            }
            // Uses the cached result when there is one. Otherwise it fetches first and opens from
            // the success callback, so while sleep mode is on the tap does nothing.
            dormitoryCircleResult?.run {
                openDormitory(this@MainActivity, this)
                return@click
            }
            getDormitoryData {
                openDormitory(this@MainActivity, it)
            }
        }
        binding.ivPackage.click {
            // 梦球开盒
            val boxDialog = BoxDialog(this)
            boxDialog.onCancelCallback = {
                DreamBallFragment().show(supportFragmentManager)
            }
            boxDialog.onConfirmCallback = {
                showActivityDialog()
            }
            boxDialog.show()
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) { ApiHelper.medalApi.getAchievementIsRead() }
                if (result.isFailure()) {
                    return@launchWithLoadingActivity
                }
                boxDialog.showRedPoint = result.data!!.noRead ?: false
                boxDialog.binding.recyclerView.j("medal")
            }

        }

        binding.ivDonate1.click {
            // The user is resolved from the UserSession cache, or else decoded from the JSON
            // stored under "user", and the result is written back to the cache. If nothing is
            // stored the user is null, counts as not a visitor, and the donate page opens.
            var loginUser = UserSession.cachedUser
            if (loginUser == null) {
                val userStr = KVConfig.kv().getString("user", "")
                loginUser = if (userStr.isNullOrEmpty()) null else NetHelper.KTJson.decodeFromString<User>(userStr)
                UserSession.cachedUser = loginUser
            }
            if (loginUser?.isVisitorsLogin == true) {
                LoginActivity.start(this, false)
            } else {
                DonateActivity.start(this, "HomePage")
            }
        }
        binding.ivDonate2.click {
            // The second donate view reuses the first view's handler, so both behave the same.
            binding.ivDonate1.performClick()
        }
        binding.ivChallenge.click {
            SquareActivity.start(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The route extra is passed to RouterHelper first, even when it is null. Only intents with
     * both a scheme and data go on. For example, a data URI whose path contains "openweb" and
     * whose uri query holds an https address opens that address in WebActivity.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val routerUrl = intent.getStringExtra("extra_route_url")
        RouterHelper.route(this, routerUrl, null)
        intent.scheme ?: return
        intent.dataString ?: return
        // 外部链接 openweb?uri=... 用内置网页打开
        val path = intent.data?.path
        if (path != null && path.contains("openweb")) {
            intent.data?.getQueryParameter("uri")?.let {
                if (isWebUrl(it)) {
                    WebActivity.start(this, it, "外部跳转")
                }
            }
        }
    }

    /**
     * The scheme is compared in lowercase. A URL with no scheme returns false, so only http and
     * https reach WebActivity.
     */
    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    /**
     * A null or empty myDormitoryId opens the building page. Otherwise the user's own dormitory
     * opens with its id as "extra_id", and a view event is tracked.
     */
    private fun openDormitory(mainActivity: MainActivity, result: DormitoryCircleUnReadResult) {
        if (result.myDormitoryId.isNullOrEmpty()) {
            // 没有宿舍时进入建造宿舍页
            mainActivity.startActivity(Intent(mainActivity, DormitoryBuildingActivity::class.java))
        } else {
            val dormitoryId = result.myDormitoryId
            // 进入自己的宿舍
            val intent = Intent(mainActivity, OurDormitoryActivity::class.java)
            intent.putExtra("extra_id", dormitoryId)
            mainActivity.startActivity(intent)

            ThinkingHelper.trackEvent("寝室页展现", null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unregisters the receiver and cancels the timer so that neither outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        screenStateReceiver?.let {
            unregisterReceiver(it)
        }
        timer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(guideCompleteEvent: GuideCompleteEvent) {
        // Waits 500 ms after the guide completes before showing the new-user discount dialog.
        binding.rootView.postDelayed({
            NewUserDiscountDialog(this).show()
        }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(donateEvent: DonateEvent) {
        showDonateView()
    }

    /**
     * Chooses one of three banner states. A VIP hides the banner and stops the timer. With no
     * new-user deadline, or one already passed, ivDonate1 plays the discount animation. Before the
     * deadline, ivDonate2 plays the new-user animation with a countdown in which elements 0, 1 and
     * 2 of splitDuration are shown as hours, minutes and seconds; for example [1, 5, 9] becomes
     * "01:05:09". Any exception is passed to SpiderMan.show instead of propagating.
     */
    fun showDonateView() {
        val binding = binding
        try {
            if (UserSession.currentUser?.isVip == true) {
                // 如果为VIP，则去掉Banner
                binding.donateLayout.gone()
                timer?.cancel()
                timer = null
                return
            }
            // Closing the banner hides it, stops the timer and sets donateClosed, so refreshUi no
            // longer shows it again.
            binding.ivCloseDonate.click {
                binding.donateLayout.gone()
                timer?.cancel()
                timer = null
                donateClosed.set(true)
            }
            val newUserDeadline = UserSession.currentUser?.newUserTime
            if (newUserDeadline.isNullOrEmpty()) {
                binding.ivDonate1.visible()
                DonateSvga.play(binding.ivDonate1, "svg/main_discount_donate.svga", svgParser)
                binding.ivDonate2.gone()
                binding.tvNewUserTime.gone()
                timer?.cancel()
                return
            }
            // The deadline is parsed with dateTimeFormat. Once the current time is after it, the
            // banner falls back to the discount state.
            val calendar = DateUtils.parseDate(newUserDeadline, DateUtils.dateTimeFormat)
            val now = Calendar.getInstance()
            if (now.after(calendar)) {
                binding.ivDonate1.visible()
                DonateSvga.play(binding.ivDonate1, "svg/main_discount_donate.svga", svgParser)
                binding.ivDonate2.gone()
                binding.tvNewUserTime.gone()
                timer?.cancel()
            } else {
                binding.ivDonate2.visible()
                DonateSvga.play(binding.ivDonate2, "svg/main_new_user.svga", svgParser)
                binding.ivDonate1.gone()
                binding.tvNewUserTime.visible()
                val splitDuration = DateUtils.splitDuration(now, calendar)
                val sHours = String.format("%02d", splitDuration[0])
                val sMin = String.format("%02d", splitDuration[1])
                val sSec = String.format("%02d", splitDuration[2])
                binding.tvNewUserTime.text = String.format("%s:%s:%s", sHours, sMin, sSec)
            }
        } catch (e: Throwable) {
            SpiderMan.show(e)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // A login reruns the whole initData chain, which reloads the data and restarts the timer.
        initData()
    }

    /**
     * 左右来回平移的属性动画，用于提示按钮
     */
    private fun shakeView(target: View, customRotate: Float) {
        // TRANSLATION_X goes through the keyframes offset, 0, offset over 1200 ms and repeats
        // forever, starting as soon as it is created.
        ObjectAnimator.ofFloat(
            target,
            View.TRANSLATION_X,
            customRotate, 0f, customRotate
        ).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(updateDormitoryEvent: UpdateDormitoryEvent) {
        // Refreshes the dormitory unread badge and the cached result; the request is skipped while
        // sleep mode is on.
        getDormitoryData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(refreshLodgerEvent: RefreshLodgerEvent) {
        // Fetches lodger data again so that the lodger badge matches the server.
        getLodgerNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNapTipsEvent(showNapTipsEvent: ShowNapTipsEvent) {
        binding.ivGoNapTips.visible()
        binding.ivDormitoryTips.visible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPageEvent(switchMainPageEvent: SwitchMainPageEvent) {
        // The index goes to the pager unchanged: 0 for sleep, 1 for nap.
        binding.pager.currentItem = switchMainPageEvent.index
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the dormitory unread state on every resume, except while sleep mode is on.
        getDormitoryData()
    }

    override fun createBinding(): MainActivityBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * 睡眠页只显示去小憩按钮，小憩页只显示返回睡眠按钮
     */
    fun onMainPageSelected(position: Int) {
        // Position 0 is the sleep page and any other position counts as the nap page. Leaving the
        // sleep page also hides the nap tip.
        if (position == 0) {
            binding.ivBackSleep.gone()
            binding.ivGoNap.visible()
        } else {
            binding.ivBackSleep.visible()
            binding.ivGoNap.gone()
            binding.ivGoNapTips.gone()
        }
    }

    /** Each tick of UiRefreshTask: the donate banner's new-user countdown, until the banner is closed. */
    fun refreshUi() {
        if (!donateClosed.get()) showDonateView()
    }

    fun backToSleepPage() {
        binding.pager.currentItem = 0
    }

    /**
     * The group shows only for visitor users and only until the user closes it through
     * hideNotLogin. A missing user hides it. The user is resolved with the same
     * cache-then-stored-JSON fallback used elsewhere.
     */
    fun updateNotLoginGroup() {
        val binding = binding
        if (hideNotLogin) {
            binding.groupNotLogin.gone()
            return
        }
        val group = binding.groupNotLogin
        var loginUser = UserSession.cachedUser
        if (loginUser == null) {
            val userStr = KVConfig.kv().getString("user", "")
            loginUser = if (userStr.isNullOrEmpty()) null else NetHelper.KTJson.decodeFromString<User>(userStr)
            UserSession.cachedUser = loginUser
        }
        group.visibility = if (loginUser?.isVisitorsLogin == true) View.VISIBLE else View.GONE

    }

    private fun getActivityList() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getActivityList()
            }
            if (result.isFailure()) {
                result.msg.toast()
                return@launchWithLoadingActivity
            }
            val activityResult = result.data!!
            // A null isRead counts as read, so the dot stays hidden.
            this@MainActivity.activityRead = activityResult.isRead ?: true
            binding.ivActivityNotRead.visibility =
                if (activityRead) View.GONE else View.VISIBLE
        }
    }

    private fun getDormitoryData(onSuccess: ((DormitoryCircleUnReadResult) -> Unit)? = null) {
        // In sleep mode no request is made and onSuccess is never called.
        if (SleepHelper.sleepModeOn.get()) {
            return
        }
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryChatUnreadNum() }
            if (result.isFailure()) {
                return@launchWithLoadingActivity
            }
            // The result is cached even when there is no callback, so later dormitory taps can
            // reuse it. The badge shows when num is above 0, and a null num counts as 0.
            dormitoryCircleResult = result.data!!
            onSuccess?.invoke(dormitoryCircleResult!!)
            if ((dormitoryCircleResult?.num ?: 0) > 0) {
                binding.ivChumCircleUnRead.visible()
            } else {
                binding.ivChumCircleUnRead.gone()
            }
        }
    }

    private fun getLodgerNum() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.lodgerApi.getIndexData() }
            if (result.isFailure()) {
                return@launchWithLoadingActivity
            }
            // A null guestListNum leaves the lodger badge as it was.
            result.data?.guestListNum?.let {
                setLodgerVisible(it > 0)
            }
        }
    }

    fun setLodgerVisible(isHaveApply: Boolean) {
        binding.ivMainLodger.visibility = if (isHaveApply) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // Everything below runs only for a logged-in user, or after the login page returns one.
        // getActivityList and getDormitoryData run right away, while the dialog and timer steps
        // wait for Repo.getUser's callback.
        requireLogin {
            Repo.loadCalendarData(this) {}
            Repo.getConfig {}
            Repo.getUser(this) {
                updateNotLoginGroup()
                val currentDate = DateUtils.format(Calendar.getInstance(), DateUtils.dateFormat)
                // Holds the date string of the last visitor prompt. For example, if it equals
                // today's formatted date, no dialog is shown. The value is written when the dialog
                // is dismissed, so the prompt appears at most once per date.
                val lastLogin = KVConfig.kv().getString("visitor_login_time", "")

                var loginUser = UserSession.cachedUser
                if (loginUser == null) {
                    val userStr = KVConfig.kv().getString("user", "")
                    loginUser = if (userStr.isNullOrEmpty()) null else NetHelper.KTJson.decodeFromString<User>(userStr)
                    UserSession.cachedUser = loginUser
                }

                // 游客每天首次进入时提示登录
                if (loginUser?.isVisitorsLogin == true && currentDate != lastLogin) {
                    val shareDialog = RegisterAndLoginDialog()
                    shareDialog.show(this.supportFragmentManager)
                    shareDialog.setLeftText("暂不登录", leftClick = {
                        shareDialog.dismiss()
                    })
                    shareDialog.setRightText("前往登录", rightClick = {
                        shareDialog.dismiss()
                        LoginActivity.start(this, false)
                    })
                    shareDialog.onDismiss = {
                        KVConfig.kv().putString("visitor_login_time", currentDate).apply()
                    }
                }

                // Cancelling the previous timer keeps only one running when initData runs again,
                // for example on each LoginEvent. UiRefreshTask first runs after 100 ms and then
                // every 1000 ms.
                timer?.cancel()
                timer = Timer()
                timer?.schedule(UiRefreshTask(this), 100.toLong(), 1000.toLong())
            }
            getActivityList()
            getDormitoryData()
        }
    }

    private fun showActivityDialog() {
        // The dialog is opened with the "首页顶部" source label. Closing it fetches the activity list
        // again, so the unread dot matches the server.
        val dialog = ActivityDialog.newInstance("首页顶部")
        dialog.show(supportFragmentManager)
        dialog.setOnClose {
            getActivityList()
        }
        hideLoading()
    }

    /** Plays an SVGA asset in an image view, decoded by the given parser. */
    private object DonateSvga {
        /**
         * Decoding runs asynchronously, and the drawable is set only on success. onError does
         * nothing, so the view keeps its previous image.
         */
        fun play(view: ImageView, path: String, parser: SVGAParser) {
            parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.setImageDrawable(SVGADrawable(videoItem))
                }

                override fun onError() {}
            })
        }
    }

    /**
     * A fixed two-page adapter. FragmentStateAdapter creates the fragments when the pager needs
     * them, using the positions given below.
     */
    class MainPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 gives a NapFragment.
            return if (position == 0) SleepFragment() else NapFragment()
        }
    }
}
