/*
 * Drives the home screen: it builds a pannable scene of hall decorations, a bed figure and tagged
 * objects, loads the user, target, decorations, dream ball and counters from Repo, and starts or
 * ends a sleep session. initView registers with EventBus and binds a built-in decoration set
 * before initData asks the server, and every later bindHallData from getDecor is followed by
 * setSceneViewClick so the tagged objects get their handlers again. refreshTarget is the hub: it
 * recomputes sleepState from the shared sleep-mode flag, rebuilds the bed, refreshes the wait text
 * and starts the sleep-task status request. It runs again after a start, an end, a re-record and
 * several events. Atomic flags keep endSleep from sending overlapping requests and mark when a
 * target request is in flight.
 */
package com.solnevik.sleep.pages.main

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import coil.load
import com.blankj.utilcode.util.PermissionUtils
import com.lzf.easyfloat.EasyFloat
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.event.ReceiveLodgerEvent
import com.solnevik.sleep.beans.event.RefreshLodgerEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.AllHallDecorResult.TypeData
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData.ChildData
import com.solnevik.sleep.beans.resp.SleepTaskStatusResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.BoxNewDialog
import com.solnevik.sleep.dialogs.ChargeAdviceDialog
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.RouteHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.onLoginClick
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.clock.MyAlarmClockActivity
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.focus.FocusModeActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.nap.NapNewActivity
import com.solnevik.sleep.pages.record.DreamlandRecordListActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.pages.sleep.TodayReportActivity
import com.solnevik.sleep.pages.sleep.modules.EstimateRewardPop
import com.solnevik.sleep.pages.target.ExclusiveSleepTaskActivity
import com.solnevik.sleep.pages.target.SleepTaskIntroduceActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.services.AppUsageService
import com.solnevik.sleep.services.SleepIngService
import com.solnevik.sleep.widgets.dressup.FigureChildView
import com.solnevik.sleep.widgets.guide.PGuide
import events.registerSafely
import common.showSafely
import app.binding.MainNewBinding
import density.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spans.SpanBuilder
import app.touch.StatusBarUtils
import utils.DateHelper
import cache.UserCache
import ext.gone
import views.setSafeSingleClick
import extensions.setSingleClick
import extensions.toast
import extensions.visible
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.schedule
import app.countdown.SecondPopupDismissHandler
import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.dialogs.RerecordSleepDialog
import com.solnevik.sleep.nets.ApiHelper

/**
 * Home activity; its binding is always a MainNewBinding, which is why the code casts binding to
 * that type wherever it reaches views.
 */
class MainNew2Activity: ViewBindingActivity<MainNewBinding>() {

    //是否展开
    private var expanded = false

    /**
     * Decoration list from the last successful getDecor; stays null until the server answers,
     * since the built-in set from initView is never stored here.
     */
    internal var hallDecorData: List<TypeData>? = null //棚体装饰详情
    /**
     * openSleepTaskPage reads this and does nothing at all while it is null, so the sleep-task
     * entry does not respond until a status has been set.
     */
    internal var sleepTaskStatus: SleepTaskStatusResult? = null //专属助眠状态
    internal var isFirstLoad = false
    /**
     * Written only by launchWhenDreamBall on a successful reply; a failed reply keeps the previous
     * value, and updateDreamBallView leaves the view as it is while this is null.
     */
    internal var dreamBall: DreamBallResult? = null //梦球信息
    /**
     * Null means the dormitory data has not loaded yet; the dormitory button then fetches it with
     * a loading indicator instead of opening a page.
     */
    private var dormitoryUnread: DormitoryCircleUnReadResult? = null //宿舍未读信息
    /**
     * 1 means not sleeping and 2 means sleeping, as refreshTarget sets it from isSleeping; the
     * sleep button starts a sleep only for 1 and ends one for any other value, and
     * updateMusicState picks the radio animation from it.
     */
    internal var sleepState = 1
    /**
     * Read lazily from the launching intent, so a value passed later through onNewIntent is not
     * seen; initView uses it only for one tracking call.
     */
    private val extraFrom: String? by lazy { intent.getStringExtra("extra_from") }
    internal var defaultBoardWidth = 484
    internal var defaultBoardHeight = 313
    /**
     * Set to true right before Repo.getTarget and back to false in both its error and completion
     * callbacks, so it is true only while a target request is pending.
     */
    private val targetLoading = AtomicBoolean(false)
    /**
     * Guards endSleep: true from the moment an end request is sent until postEnd gets a reply or
     * the launch reports an error.
     */
    private val endingSleep = AtomicBoolean(false)
    private val guideView: PGuide by lazy { PGuide(getActivity()) }
    /**
     * Holds isGuide from the latest UpdateTargetEvent; each such event overwrites it before the
     * target reloads.
     */
    private val guideFlag = AtomicBoolean(false)
    /**
     * Float-window tag shared by onDonateEvent, the guide-completion handler and the close button
     * in bindSpellFloatView, so all three close the same window.
     */
    internal val spellFloatTag = "main_spell_float"

    /**
     * Runs before initData: it registers for events, binds a fixed decoration set so the scene
     * shows at once, adds the target and sleep-task layouts, centres the view and wires the scene
     * clicks.
     */
    override fun initView() {
        // Registers this activity for the @Subscribe handlers below; it must come first so events
        // posted while the screen starts are not missed.
        EventBus.getDefault().registerSafely(this)
        StatusBarUtils.setup(this)
        extraFrom?.let {
            ThinkingHelper.track("首页展现", it)
        }
        // The double bang throws if the application instance is not set yet, so this screen relies
        // on the App having been created first.
        App.instance!!.initSdk()

        (binding as MainNewBinding).sceneView.let { sceneView ->
            //棚体相关装饰
            val decorationData = ArrayList<TypeData>()
            // Built-in hall decoration: each ChildData places an image of imgWidth by imgHeight at
            // x, y in the 1500 by 817 hall space bound below. The type values woodenFish,
            // activity_news, closet, window, clock, dreamBall and radio are the same strings
            // setSceneViewClick looks up as tags, so renaming one here stops its click. The dream
            // bubble uses an svga file path instead of a resource id.
            decorationData.add(
                TypeData(
                    0,
                    data = DetailsData(childList = listOf(
                        ChildData(
                            resId = 2131232022,
                            imgWidth = 1500,
                            imgHeight = 522,
                            x = 0,
                            y = 295
                        ),
                        ChildData(
                            resId = 2131232041,
                            imgWidth = 1500,
                            imgHeight = 314,
                            x = 0,
                            y = 0
                        ),
                        ChildData(
                            resId = 2131232039,
                            imgWidth = 85,
                            imgHeight = 54,
                            x = 535,
                            y = 375
                        ),
                        ChildData(
                            resId = 2131232019,
                            imgWidth = 165,
                            imgHeight = 95,
                            x = 350,
                            y = 435
                        ),
                        //===================================木鱼==================================
                        ChildData(
                            resId = 2131232044,
                            imgWidth = 77,
                            imgHeight = 54,
                            x = 800,
                            y = 402,
                            type = "woodenFish"
                        ),
                        //===================================木鱼==================================
                        ChildData(
                            resId = 2131232018,
                            imgWidth = 115,
                            imgHeight = 37,
                            x = 28,
                            y = 68
                        ),
                        ChildData(
                            resId = 2131232031,
                            imgWidth = 59,
                            imgHeight = 44,
                            x = 73,
                            y = 140
                        ),
                        ChildData(
                            resId = 2131232032,
                            imgWidth = 46,
                            imgHeight = 51,
                            x = 186,
                            y = 150,
                            type = "activity_news"
                        ),
                        ChildData(
                            resId = 2131232033,
                            imgWidth = 41,
                            imgHeight = 82,
                            x = 70,
                            y = 277
                        ),
                        ChildData(
                            resId = 2131232034,
                            imgWidth = 135,
                            imgHeight = 96,
                            x = 157,
                            y = 263
                        ),
                        ChildData(
                            resId = 2131232035,
                            imgWidth = 132,
                            imgHeight = 123,
                            x = 43,
                            y = 442
                        ),
                        ChildData(
                            resId = 2131232036,
                            imgWidth = 60,
                            imgHeight = 47,
                            x = 191,
                            y = 447
                        ),
                        ChildData(
                            resId = 2131232038,
                            imgWidth = 127,
                            imgHeight = 98,
                            x = 524,
                            y = 263
                        ),
                        ChildData(
                            resId = 2131232023,
                            imgWidth = 59,
                            imgHeight = 97,
                            x = 714,
                            y = 288
                        ),
                        ChildData(
                            resId = 2131232024,
                            imgWidth = 60,
                            imgHeight = 42,
                            x = 895,
                            y = 99
                        ),
                        //===================================衣柜==================================
                        ChildData(
                            resId = 2131232025,
                            imgWidth = 111,
                            imgHeight = 169,
                            x = 835,
                            y = 175,
                            type = "closet"
                        ),
                        //===================================衣柜==================================
                        ChildData(
                            resId = 2131232026,
                            imgWidth = 48,
                            imgHeight = 151,
                            x = 963,
                            y = 193
                        ),
                        ChildData(
                            resId = 2131232027,
                            imgWidth = 56,
                            imgHeight = 82,
                            x = 1032,
                            y = 127
                        ),
                        ChildData(
                            resId = 2131232028,
                            imgWidth = 81,
                            imgHeight = 130,
                            x = 1108,
                            y = 166
                        ),
                        ChildData(
                            resId = 2131232029,
                            imgWidth = 38,
                            imgHeight = 60,
                            x = 1202,
                            y = 107
                        ),
                        ChildData(
                            resId = 2131232030,
                            imgWidth = 155,
                            imgHeight = 97,
                            x = 1235,
                            y = 247
                        ),
                        //===================================窗户==================================
                        ChildData(
                            resId = 2131232042,
                            imgWidth = 177,
                            imgHeight = 117,
                            x = 581,
                            y = 114,
                            type = "window"
                        ),
                        //===================================窗户==================================
                        ChildData(
                            resId = 2131232043,
                            imgWidth = 110,
                            imgHeight = 118,
                            x = 1390,
                            y = 116
                        ),
                        ChildData(
                            resId = 2131232020,
                            imgWidth = 37,
                            imgHeight = 41,
                            x = 536,
                            y = 263,
                            type = "clock"
                        ),
                        ChildData(
                            resId = 2131231714,
                            imgWidth = 72,
                            imgHeight = 82,
                            x = 575,
                            y = 232,
                            type = "dreamBall"
                        ),
                        //===================================收音机==================================
                        ChildData(
                            resId = 2131231984,
                            imgWidth = 145,
                            imgHeight = 195,
                            x = 635,
                            y = 382,
                            z = 201,
                            type = "radio"
                        ),
                        //===================================收音机==================================
                        ChildData(
                            filePath = "svg/dream_bubble.svga",
                            imgWidth = 72,
                            imgHeight = 70,
                            x = 445,
                            y = 230,
                            z = 201,
                            type = "dreamBubble",
                            isSelected = false
                        ),
                    )),
                )
            )
            // The hall size matches the widest pieces: the first two images are 1500 wide at x 0,
            // so they cover the full hall width.
            sceneView.bindHallData(AllHallDecorResult().apply {
                hallWide = 1500
                hallHigh = 817
                hallDecorationData = decorationData
            })
            // The trailing string of each added layout is a tag; target is the one
            // setSceneViewClick finds, while the sleep-task entry is reached by view id in
            // refreshTarget.
            sceneView.addLayout(2131493475, 169, 172, 374, 114, 200, "target")
            sceneView.addLayout(2131493474, 195, 155, 424, 214, 201, "sleepTask")
            // 场景居中显示
            sceneView.post {
                (sceneView.parent as? View)?.let { parent ->
                    parent.scrollTo((sceneView.width - parent.width) / 2, 0)
                }
            }
            // Posted inside itself, so it runs after the views added above have been attached to
            // the scene.
            setSceneViewClick()
        }

        // A start type of 2 starts a sleep right away; the default of 1 and any other value leave
        // the screen idle.
        intent?.let {
            when(it.getIntExtra("extra_start_type", 1)) {
                2 -> {
                    startSleep()
                }
            }
        }
    }

    /**
     * Loads server data after initView has built the scene: decorations, the target, then the
     * user. The cached user is bound first so the header fills at once, and the network result
     * from loadUser replaces it later.
     */
    override fun initData() {
        getDecor()
        refreshTarget()
        UserCache.withUser {
            bindUserViews(it)
        }
        loadUser()
        // Returning false removes the idle handler after its first run, so the lodger count loads
        // once, the first time the main queue goes idle.
        Looper.myQueue().addIdleHandler {
            getLodgerNum()
            false
        }
    }

    /**
     * Wires every button of the home layout; each handler either opens a screen or dialog, or
     * toggles local view state, and most also send a tracking event.
     */
    override fun initListeners() {
        (binding as MainNewBinding).apply {
            btnHostel.setSingleClick {
                DreamHostelActivity.launch(getActivity())
                TrackHelper.onEvent("T.Hotel.click")
            }
            btnBox.setSingleClick {
                BoxNewDialog(this@MainNew2Activity).show()
                TrackHelper.onEvent("T.Menu.click")
            }
            btnMine.setSingleClick {
                SettingNewActivity.start(getActivity())
                TrackHelper.onEvent("T.MyPage.click")
            }
            // The reward popup is shown only from the getData callback, so it never appears before
            // its data has arrived.
            ivRewardBox.setSingleClick {
                val pop = EstimateRewardPop(this@MainNew2Activity)
                pop.setPopupGravity(48)
                pop.getData(this@MainNew2Activity) { pop.showPopupWindow() }
                pop.setOnDismissListener(SecondPopupDismissHandler { })
                TrackHelper.onEvent("PredictReard_Click")
            }
            // Reads sleepState at click time, so it acts on whatever refreshTarget last set; after
            // a start it stays 1 until the target reloads.
            sleepButton.setSingleClick {
                when(sleepState) {
                    1 -> startSleep()
                    else -> endSleep()
                }
            }
            // The board and the shop ignore taps while sleep mode is on.
            boardView.setSingleClick {
                if (!isSleeping()) SettingNewActivity.start(getActivity())
            }
            btnFlipClock.setSingleClick {
                FlipClockActivity.launch(getActivity(), 2, "")
                TrackHelper.onEvent("H.Clock.click")
            }
            btnSleepingMusic.setSingleClick {
                WhiteNoiseActivity.start(getActivity())
                TrackHelper.onEvent("T.Audio.click")
            }
            btnAlarm.setSingleClick {
                MyAlarmClockActivity.start(getActivity(), "首页")
                TrackHelper.onEvent("FS.Clock.click")
            }
            ivShop.setSingleClick {
                if (!isSleeping()) DreamHostelActivity.launchToStore(getActivity(), "首页")
            }
            // While dormitoryUnread is null this click only fetches data and opens nothing; a
            // later click uses the loaded result. An empty dormitory id opens the building list,
            // any other id opens that dormitory's page.
            btnDormitory.onLoginClick {
                if(dormitoryUnread == null) {
                    refreshDormitoryData(true)
                } else {
                    if(dormitoryUnread?.myDormitoryId.isNullOrEmpty()) { //未加入宿舍楼
                        val context = getActivity()
                        context.startActivity(Intent(context, DormitoryBuildingActivity::class.java))
                        ThinkingHelper.track("寝室楼展现", "首页")
                    } else {
                        val context = getActivity()
                        val dormitoryId = dormitoryUnread!!.myDormitoryId!!
                        if (dormitoryId.isNotEmpty()) {
                            val intent = Intent(context, OurDormitoryNewActivity::class.java)
                            intent.putExtra("extra_id", dormitoryId)
                            context.startActivity(intent)
                            ThinkingHelper.track("寝室页展现", null)
                        }
                    }
                }
                // Tracked on every path, including the one that only fetches data.
                TrackHelper.onEvent("ClickBedroomEntrance")
            }
            btnCommunity.setSingleClick {
                CommunityMainActivity.start(getActivity())
                TrackHelper.onEvent("CM.Enter.Click")
            }
            ivMusic.setSingleClick { WhiteNoiseActivity.start(getActivity()) }
            ivNap.setSingleClick { NapNewActivity.start(getActivity(), false) }
            // Uses the in-memory user if there is one, otherwise decodes the user JSON saved in
            // key-value storage and caches it. A visitor account goes to login; a real account, or
            // no user at all, opens the web report.
            ivReport.setSingleClick {
                var user = UserCache.cachedUser
                if (user == null) {
                    val userJson = KVConfig.getKv().getString("user", "")
                    if (!userJson.isNullOrEmpty()) {
                        user = NetHelper.json.decodeFromString<User>(userJson)
                        UserCache.cachedUser = user
                    }
                }
                if(user?.isVisitorsLogin == true) {
                    LoginActivity.start(getActivity(), false)
                } else {
                    WebActivity.openReport(getActivity(), "首页")
                }
            }
            ivFlip.setSingleClick { FlipClockActivity.launch(getActivity(), 1, "首页") }
            // Toggles the four shortcut icons together and swaps the expand icon, so all four
            // always share one visibility matching expanded.
            ivExpand.setSingleClick {
                expanded = !expanded
                ivMusic.visibility = if(expanded) View.VISIBLE else View.GONE
                ivReport.visibility = if(expanded) View.VISIBLE else View.GONE
                ivFocusMode.visibility = if(expanded) View.VISIBLE else View.GONE
                ivDreamland.visibility = if(expanded) View.VISIBLE else View.GONE
                ivExpand.setImageResource(if(expanded) 2131231839 else 2131231841)
            }
            ivFocusMode.setSafeSingleClick {
                FocusModeActivity.start(getActivity())
            }
            ivDreamland.setSafeSingleClick {
                DreamlandRecordListActivity.start(getActivity())
            }
            // The challenge URL comes from the stored config; when no config is loaded, null is
            // passed on to WebActivity.
            btnZeroChallenge.setSafeSingleClick {
                val config = KVConfig.getConfig()
                val refundChallengeUrl = config?.refundChallengeUrl
                WebActivity.startIntentWithUrl(getActivity(), refundChallengeUrl, from = "首页")
            }
        }
    }

    override fun createBinding(): MainNewBinding = MainNewBinding.inflate(layoutInflater)

    /**刷新数据**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        loadUser()
    }

    /**
     * Periodic app tick; it only redraws the wait-time text, which otherwise changes only on
     * resume or after a target reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLoopEvent(event: AppLoopEvent) {
        refreshWaitTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadUser()
    }

    /**
     * A bed change reloads the target, which rebuilds the bed figure from the new bedData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        refreshTarget()
    }

    /**
     * After a donation the user reloads and both float windows close; any exception from closing
     * is reported instead of being thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        loadUser()
        try {
            EasyFloat.dismiss("donateView", false)
            EasyFloat.dismiss(spellFloatTag, false)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpUpdateEvent(event: DressUpUpdateEvent) {
        getDecor()
    }

    /**
     * Visitors are skipped entirely. For other users both guide flags are saved as done, and after
     * 500 ms the pop pictures load; a logged-in VIP then gets the spell float closed, while anyone
     * else gets the float request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideCompleteEvent(event: GuideCompleteEvent) {
        if (UserCache.getUser()?.isVisitorsLogin == true) return
        UserCache.getUser()?.apply {
            oneGuide = true
            twoGuide = true
            UserCache.saveUser(this)
        }
        (binding as MainNewBinding).root.postDelayed({
            getPopPic()
            if (UserCache.isLogin()) {
                UserCache.getUser()!!.let {
                    // Both flags were just set to true for a non-visitor, so this holds unless the
                    // cached user is replaced during the 500 ms delay.
                    if (it.oneGuide != false && it.twoGuide != false) {
                        if (UserCache.getUser()?.isVip == true)
                            EasyFloat.dismiss(spellFloatTag, false)
                        else
                            getFloat()
                    }
                }
            }
        }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLodgerEvent(event: RefreshLodgerEvent) {
        getLodgerNum()
    }

    /**
     * Lodger events without a lodger are ignored; the dialog is shown before setData, and closing
     * it reloads the lodger count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLodgerEvent(event: ReceiveLodgerEvent) {
        event.lodger?.let {
            ReceiveLodgerDialog(getActivity()).apply {
                show()
                setData(it)
                setOnDismissListener { getLodgerNum() }
            }
        }
    }

    /**
     * Handles a reused activity: the route extra goes first, then a deep link, then the start
     * type. A link whose path contains openweb, matched case-sensitively, opens its uri query
     * value in a web page; links without that value are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        RouteHelper.route(this, intent.getStringExtra("extra_route_url"), "首页")

        if (intent.scheme != null && intent.dataString != null) {
            intent.data?.let { uri ->
                if (uri.path?.contains("openweb", false) == true) {
                    intent.data?.getQueryParameter("uri")
                        ?.let { WebActivity.start(this@MainNew2Activity, it, "外部跳转", "外部跳转") }
                }
            }
        }

        intent.let {
            // Same rule as initView: only a start type of 2 starts a sleep.
            when(it.getIntExtra("extra_start_type", 1)) {
                2 -> startSleep()
            }
        }
    }

    /**
     * Each return to the screen refreshes the radio animation, dream ball, wait text, dormitory
     * dot and the two message counts; the target itself is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        updateMusicState()
        updateDreamBallView()
        refreshWaitTime()
        refreshDormitoryData(false)
        getCommunityMsgCount()
        getUnReadChatNum()
    }

    /**
     * The guide flag is stored before the reload so it already holds the event's value while the
     * target loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTarget(event: UpdateTargetEvent) {
        guideFlag.set(event.isGuide)
        refreshTarget()
    }

    /***刷新数据**/
    internal fun refreshTarget() {
        launchWhenDreamBall()
        targetLoading.set(true)
        Repo.getTarget(getActivity(), onError = {
            targetLoading.set(false)
        }, completion = { target ->
            hideLoading()
            targetLoading.set(false)
            SleepHelper.withTarget {
                // Recomputed from the shared sleep-mode flag each time the target loads, so it
                // follows startSleep and endSleep only after this reload.
                sleepState = if (isSleeping()) 2 else 1
                updateMusicState()
            }
            //刷新目标
            val viewBinding = binding as MainNewBinding
            val sceneView = viewBinding.sceneView
            val bedItems = target.bedData ?: emptyList()
            // 移除旧的床后按新数据重新生成
            sceneView.findViewWithTag<View>("bed")?.let { oldBed ->
                (oldBed.parent as? ViewGroup)?.removeView(oldBed)
            }
            val bedView = sceneView.addFigure(sceneView.dp2px(138f).toInt(), sceneView.dp2px(219f).toInt(), 365, 271, 200)
            bedView.canvasWidth = 98
            bedView.canvasHeight = 156
            bedView.tag = "bed"
            bedView.bindItems(bedItems)
            (binding as MainNewBinding).sceneView.findViewWithTag<View>("bed")?.setSingleClick(block = BedClick)
            viewBinding.sleepDay.text = String.format(getString(R.string.main_new2_sleep_day_count), target.sleepTotalDays)
            findViewById<TextView>(2131297927)?.text = target.startTime
            findViewById<TextView>(2131297998)?.text = target.endTime

            //已连续睡眠几天
            findViewById<TextView>(2131297752)?.run {
                // Three coloured spans form the streak text; a null sleepDays shows 0 and a
                // fractional value is truncated by toInt, so 5.7 shows 5.
                text = SpanBuilder().apply {
                    appendSpan("已连续", ForegroundColorSpan(Color.parseColor("#6D574B")))
                    appendSpan((target.sleepDays ?: 0).toInt().toString(), ForegroundColorSpan(Color.parseColor("#FF9595")))
                    appendSpan("天", ForegroundColorSpan(Color.parseColor("#6D574B")))
                }
            }
            //引导打卡日历按钮
            findViewById<View>(2131297061)?.run {
                // The calendar button gets a new click handler bound to this target on every
                // reload and is visible only when isClockCalendar is true.
                setSingleClick(block = BindTargetViews2Click(this@MainNew2Activity, target))
                visibility = if(target.isClockCalendar) View.VISIBLE else View.GONE
            }

            refreshWaitTime()

            (binding as MainNewBinding).sceneView.findViewById<View>(2131297456)?.setSingleClick {
                openSleepTaskPage()
            }
            (binding as MainNewBinding).sceneView.findViewById<View>(2131296494)?.setSingleClick(block = BindTargetViews3Click(this@MainNew2Activity))
            (binding as MainNewBinding).sceneView.findViewById<View>(2131297091)?.setSingleClick(block = BindTargetViews4Click(this@MainNew2Activity))
        })

        // Runs on every refreshTarget call, even when the target request fails.
        getSleepTaskStatus()
    }

    /**
     * 获取梦球信息
     */
    private fun launchWhenDreamBall() {
        // Passes false, the same slot refreshDormitoryData fills with its showLoading flag; the
        // request runs on the IO dispatcher and only a success changes dreamBall.
        launchWithLoading(false) {
            val dreamBallResult = withContext(Dispatchers.IO) { Repo.getDreamBall() }
            if (dreamBallResult.isSuccess) {
                this@MainNew2Activity.dreamBall = dreamBallResult.data
                updateDreamBallView()
            }
        }
    }

    /**
     * 更新梦球数据
     */
    fun updateDreamBallView() {
        // Sums num over all storage entries: a total of 0 shows the static image, anything else
        // plays the animation. For entries with num 2 and 1 the sum is 3, so the svga plays; with
        // a null storage nothing changes.
        dreamBall?.storage?.let { storage ->
            var sum = 0
            storage.forEach {
                sum += it.num
                it.maxNum?.let {

                }
            }
            if (sum == 0) dreamBallView()?.setImageResource(2131231714)
            else dreamBallView()?.loadSvga("svg/dream_ball.svga")
        }
    }

    /**
     * Tag lookups return null before the scene holds that object, which is why every caller uses a
     * safe call.
     */
    private fun dreamBallView() = (binding as MainNewBinding).sceneView.findViewWithTag<FigureChildView>("dreamBall")

    private fun radioView() = (binding as MainNewBinding).sceneView.findViewWithTag<FigureChildView>("radio")

    /**
     * Attaches handlers to the tagged scene objects. It is posted so it runs after views bound
     * just before it are in place, and getDecor calls it again after each bindHallData so the new
     * objects get handlers too.
     */
    private fun setSceneViewClick() {
        (binding as MainNewBinding).sceneView.post {
            val sceneView = (binding as MainNewBinding).sceneView
            sceneView.findViewWithTag<View>("clock")?.setSingleClick {
                FlipClockActivity.launch(getActivity(), 2, "")
            }
            sceneView.findViewWithTag<View>("activity_news")?.setSingleClick(block = ActivityDialogSceneClick(this))
            sceneView.findViewWithTag<View>("woodenFish")?.setSingleClick(block = WoodenFishSceneClick(this))
            sceneView.findViewWithTag<View>("target")?.setSingleClick(block = TargetSceneClick(this))
            dreamBallView()?.setSingleClick(block = BallSceneClick(this))
            radioView()?.setSingleClick {
                WhiteNoiseActivity.start(getActivity())
            }
            sceneView.findViewWithTag<FigureChildView>("window")?.setSingleClick(block = WindowSceneClick)
            sceneView.findViewWithTag<FigureChildView>("closet")?.setSingleClick {
                DreamHostelActivity.launch(getActivity())
            }
        }
    }

    /**
     * 开始睡眠
     */
    private fun startSleep() {
        // All paths end in the permission check and then postStart. Only when the phone is not
        // charging and the charge advice has not been shown does the advice dialog appear first,
        // with the check run when it closes. The event is tracked before any dialog, so it is sent
        // even if the user never allows.
        val action = {
            postStart()
        }
        if (!SleepHelper.isCharging()) {
            if (!KVConfig.hasShownChargeAdvice()) {
                val reqPermission = { requestPermissionThen(action) }
                ChargeAdviceDialog().apply {
                    showSafely(supportFragmentManager)
                    onDismissCallback = { reqPermission() }
                }
            } else {
                requestPermissionThen(action)
            }
        } else {
            requestPermissionThen(action)
        }
        TrackHelper.onEvent("BeginSleep")
    }

    /**
     * A failed start only shows its message; on success refreshTarget reloads, which is what turns
     * sleepState to 2.
     */
    private fun postStart() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { Repo.startSleep() }
            if (result.isFailure) {
                toast(result.msg)
                return@launchWithLoading
            }
            refreshTarget()
        }
    }

    /**
     * Reads the shared sleep-mode flag directly instead of sleepState, so it reflects postEnd's
     * reset at once.
     */
    fun isSleeping(): Boolean {
        return SleepHelper.sleepModeOn.get()
    }

    /**
     * 结束
     */
    internal fun endSleep() {
        if (endingSleep.get()) {
            showLoading()
            return
        }
        endingSleep.set(true)
        launchWithLoadingActivity(onError = { endingSleep.set(false) }) {
            postEnd()
        }
    }

    /**
     * 数据请求
     */
    private suspend fun postEnd() {
        // Sends the current time as the end time.
        val addTimeBody = TimeBody(DateHelper.currentTime())
        val endSleepResp = withContext(Dispatchers.IO) { Repo.postEnd(addTimeBody) }
        // Cleared as soon as the reply arrives, before the failure check, so a failed end can be
        // retried.
        endingSleep.set(false)
        if (endSleepResp.isFailure) {
            toast(endSleepResp.msg)
            return
        }
        val data = endSleepResp.data!!
        val ctx = App.appContext()
        // The sleeping service, the sleep-mode flag, both overlay windows and the usage monitor
        // are all shut down before the status is checked, including when the status is -1.
        ctx.stopService(Intent(ctx, SleepIngService::class.java))
        SleepHelper.sleepModeOn.set(false)
        WindowHelper.removeFullSleepView()
        WindowHelper.removeWrapSleepView()
        AppUsageService.stopMonitor(getActivity())
        // Status -1 means there was no active sleep, so only a message shows. Any other status
        // handles cancel, done and fail, then reloads the target and tells listeners.
        when (data.status) {
            -1 -> toast("没有正在进行的睡眠")
            else -> {
                // A cancelled sleep stores the cancel time and keeps audio playing; every other
                // result stops the mixer.
                if (data.isSleepCancel()) {
                    KVConfig.setSleepCancelDate(DateHelper.format(Calendar.getInstance(), DateHelper.DATE_TIME_FORMAT))
                } else {
                    MixerAudioPlayer.stop()
                }
                if (data.isSleepDone()) {
                    TrackHelper.onEventWithParam("S.SleepS.Show", "success")
                    TodayReportActivity.start(getActivity(), data)
                }
                if (data.isSleepFail()) {
                    TrackHelper.onEventWithParam("S.SleepS.Show", "fail")
                }

                // This activity is also subscribed to both events posted below, so refreshTarget
                // and getLodgerNum run once more when they arrive.
                refreshTarget()
                EventBus.getDefault().post(UpdateTargetEvent())
                EventBus.getDefault().post(RefreshLodgerEvent())
                // Operation type 2 is tracked as success and 3 as failure; other values send no
                // extra event.
                when (data.operationType) {
                    2 -> {
                        TrackHelper.onEvent("SleepSuccess")
                    }

                    3 -> {
                        TrackHelper.onEvent("SleepFailed")
                    }
                }
            }
        }
    }

    /**
     * Shows time to bedtime before a sleep and time to wake while sleeping, taking the first two
     * values of DateHelper.diff as hours and minutes. With no realStartTime or realEndTime the
     * previous text stays.
     */
    private fun refreshWaitTime() {
        SleepHelper.withTarget { target ->
            val cur = Calendar.getInstance()
            if (!isSleeping()) {
                //准备入睡
                target.realStartTime?.let { realStartTime ->
                    val startTime = DateHelper.parse(realStartTime, DateHelper.DATE_TIME_FORMAT)
                    val pre: String
                    val v: List<Long>
                    // Example: start 23:00 and now 22:10 gives the waiting label and diff 0 and
                    // 50, so the text reads 0 hours 50 minutes; at 23:20 it switches to the
                    // over-time label with 0 and 20.
                    if (cur.after(startTime)) {
                        //已经过了准备入睡时间
                        pre = getString(R.string.main_sleep_time_over_time)
                        v = DateHelper.diff(startTime, cur)
                    } else {
                        //剩余准备入睡时间
                        pre = getString(R.string.main_wait_sleep_time)
                        v = DateHelper.diff(cur, startTime)
                    }
                    val timeString = getString(R.string.hour)
                    val minute = getString(R.string.minute)

                    // Hours are printed as they are, while minutes are padded to two digits, so 1
                    // and 5 read as 1 hour 05 minutes.
                    val sb1 = String.format("%s" + timeString + "%02d" + minute, v[0], v[1])
                    (binding as MainNewBinding).tvWaitTime.text = SpanBuilder().apply {
                        appendSpan(pre, ForegroundColorSpan(Color.parseColor("#6D574B")))
                        appendSpan(sb1, ForegroundColorSpan(Color.parseColor("#FF9595")))
                    }
                }
            } else {
                //正在睡眠
                target.realEndTime?.let { realEndTime ->
                    val endTime = DateHelper.parse(realEndTime, DateHelper.DATE_TIME_FORMAT)
                    val v = DateHelper.diff(cur, endTime)

                    val timeString = getString(R.string.hour)
                    val minute = getString(R.string.minute)
                    val sb = String.format("%s" + timeString + "%02d" + minute, v[0], v[1])
                    val pre = getString(R.string.main_new2_wake_time_interval)

                    (binding as MainNewBinding).tvWaitTime.text = SpanBuilder().apply {
                        appendSpan(pre, ForegroundColorSpan(Color.parseColor("#6D574B")))
                        appendSpan(sb, ForegroundColorSpan(Color.parseColor("#FF9595")))
                    }
                }
            }
        }
    }

    /**
     * Playing audio shows a sleeping or waiting animation based on sleepState; stopped audio halts
     * the radio animation.
     */
    internal fun updateMusicState() {
        if (MixerAudioPlayer.isPlaying()) {
            if (sleepState == 2) radioView()?.loadSvga("lobby/dream_sound_sleeping.svga")
            else radioView()?.loadSvga("lobby/dream_sound_wait_sleep.svga")
        } else {
            radioView()?.stopAnimation()
        }
    }

    /**
     * Does nothing while sleep mode is on. On success it stores the data for the dormitory button
     * and shows the unread dot only when num is above 0; a failure keeps the previous data.
     */
    private fun refreshDormitoryData(showLoading: Boolean) {
        if(SleepHelper.sleepModeOn.get()) return
        launchWithLoading(showLoading) {
            val dormitoryResult = withContext(Dispatchers.IO) { Repo.getDormitoryData() }
            if (dormitoryResult.isFailure) return@launchWithLoading
            val data = dormitoryResult.data!!
            this@MainNew2Activity.dormitoryUnread = data
            if (data.num > 0) {
                (binding as MainNewBinding).ivChumCircleUnRead.visible()
            } else {
                (binding as MainNewBinding).ivChumCircleUnRead.gone()
            }
        }
    }

    /**
     * The callback binds the fresh user; a failed request leaves whatever is already shown.
     */
    private fun loadUser() {
        Repo.getUser(this) {
            bindUserViews(it)
        }
    }

    /**
     * Fills the avatar header. Visitors get a login prompt with the level hidden, real users get
     * name and level, and a level tap simply repeats the name tap. Every call sets new click
     * handlers, so the latest user wins.
     */
    internal fun bindUserViews(userInfo: User) {
        (binding as MainNewBinding).let {
            it.avatarView.loadAvatar(userInfo.headimgurl, 0, 0)
            it.avatarView.loadFrame(userInfo.pictureFrame)
            it.avatarView.loadTitle(userInfo.titlePicture)
            if (userInfo.isVisitorsLogin == true) {
                it.tvUserName.text = "点击登录"
                it.tvLevel.gone()
                it.tvUserName.setSingleClick { LoginActivity.start(getActivity(), false) }
            } else {
                it.tvUserName.text = userInfo.nickName
                it.tvLevel.text = String.format("LV.%s", userInfo.level)
                it.tvUserName.setSingleClick { SettingNewActivity.start(getActivity()) }
                it.tvLevel.setSingleClick { _ -> it.tvUserName.performClick() }
            }

            //vip状态图片
            if (userInfo.isVip) {
                it.ivVip.setImageResource(2131232049)
            } else {
                it.ivVip.setImageResource(2131232050)
            }
            it.ivVip.setSingleClick(block = BindUserViewsDonateClick(this, userInfo))

            //勋章
            it.ivUserMedal.setSingleClick(block = BindUserViewsMedalClick(this))
            // With no extra titles a fixed medal image shows. Otherwise the medal follows
            // titlePicture, hidden when it is empty, and the medal list is filled from
            // otherTitlePicture.
            if (userInfo.otherTitlePicture.isNullOrEmpty()) {
                it.ivUserMedal.setImageResource(2131231970)
            } else {
                if(userInfo.titlePicture.isNullOrEmpty()) {
                    it.ivUserMedal.gone()
                } else {
                    it.ivUserMedal.visible()
                    it.ivUserMedal.load(userInfo.titlePicture)
                }
                it.vwMedels.setItems(userInfo.otherTitlePicture ?: emptyList())
                it.vwMedels.setOnClick(BindUserViewsMedalTrackClick(this))
            }
        }
    }

    /**
     * Sets up the donate float: close and donate clicks, then the countdown text. The user comes
     * from memory or the saved JSON in the same way as the report button. An empty or past
     * newUserTime shows a fixed string with tighter letter spacing; a future one starts the
     * countdown.
     */
    internal fun checkDonateViewStatus(view: View) {
        val ivDonate = view.findViewById<ImageView>(2131296929)
        val ivCloseDonate = view.findViewById<View>(2131296913)
        val tvCountDown = view.findViewById<TextView>(2131297859)
        ivCloseDonate.setSingleClick { EasyFloat.dismiss("donateView", false) }
        ivDonate.setSingleClick(block = CheckDonateViewStatusDonateClick(this))
        var user = UserCache.cachedUser
        if (user == null) {
            val userJson = KVConfig.getKv().getString("user", "")
            if (!userJson.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(userJson)
                UserCache.cachedUser = user
            }
        }
        val newUserTime = user?.newUserTime
        if (newUserTime.isNullOrEmpty()) {
            tvCountDown.text = getString(2131820657)
            tvCountDown.letterSpacing = -0.2f
        } else {
            val calendar = DateHelper.parse(newUserTime, DateHelper.DATE_TIME_FORMAT)
            if (Calendar.getInstance().after(calendar)) {
                tvCountDown.text = getString(2131820657)
                tvCountDown.letterSpacing = -0.2f
            } else {
                refreshDonateCountDown(calendar, view)
            }
        }
    }

    /**
     * Shows hours, minutes and seconds left, each padded to two digits, and posts itself again
     * every second; for 1 h 2 m 5 s left it shows 01:02:05. Once the end passes it shows the fixed
     * string and stops posting.
     */
    private fun refreshDonateCountDown(endCalendar: Calendar, view: View) {
        val tvCountDown = view.findViewById<TextView>(2131297859)
        val now = Calendar.getInstance()
        if (now.after(endCalendar)) {
            tvCountDown.text = getString(2131820657)
            tvCountDown.letterSpacing = -0.2f
            return
        }
        // Resets the spacing the fixed string narrows, since the same text view switches between
        // the two forms.
        tvCountDown.letterSpacing = 0f
        tvCountDown.visible()
        val remain = DateHelper.diff(now, endCalendar)
        tvCountDown.text = String.format(
            "%s:%s:%s",
            String.format("%02d", remain[0]),
            String.format("%02d", remain[1]),
            String.format("%02d", remain[2])
        )
        // 每秒刷新倒计时
        tvCountDown.postDelayed({ refreshDonateCountDown(endCalendar, view) }, 1000L)
    }

    /**
     * Fills the spell float: one view gets an empty click handler, the text is set after 100 ms
     * and the close button closes the float. The timer fires on its own thread, so the text is set
     * through runOnUiThread, and the timer is cancelled after its single run.
     */
    internal fun bindSpellFloatView(text: String, view: View) {
        view.findViewById<View>(2131296653)?.setSafeSingleClick { }
        val tvText = view.findViewById<TextView>(2131297964)
        if (tvText != null) {
            val timer = Timer()
            timer.schedule(100L) {
                runOnUiThread { tvText.text = text }
                timer.cancel()
            }
        }
        view.findViewById<View>(2131296914)?.setSafeSingleClick {
            EasyFloat.dismiss(spellFloatTag, false)
        }
    }

    /** The permission check under the name the permission action calls. */
    fun checkPermissionThen(onAllow: () -> Unit) = requestPermissionThen(onAllow)

    /** Shows the home pop-ups still waiting on the server (its pop picture). */
    fun showPendingDialogs() = getPopPic()

    /**
     * 请求权限
     * */
    fun requestPermissionThen(a: () -> Unit) {
        // Runs the action at once only when overlay drawing is granted, notifications are enabled,
        // and usage access is granted or the whitelist model is off. Example: overlay and
        // notifications granted, no usage access, whitelist model off, so the action runs straight
        // away. Otherwise the permission dialog runs it on confirm.
        if (PermissionUtils.isGrantedDrawOverlays() && (AppUsageService.hasUsageAccess() || !SleepHelper.isWhiteListModel()) && PermissionHelper.isNotificationEnabled()) {
            a()
            return
        }
        PermissionDialog().apply {
            showSafely(supportFragmentManager)
            // The action runs only from the confirm button; closing the dialog any other way skips
            // it.
            this.onSureListener = { a() }
        }
    }

    /***
     * 刷新聊天信息
     */
    private fun getUnReadChatNum(){
        // A background request with no loading view.
        launchWithLoading(false) {
            withContext(Dispatchers.IO) { Repo.getUnReadChatNum() }
        }
    }

    /**
     * Replaces the built-in decoration set with the server one: the list is stored, the scene
     * rebound and the clicks attached again. A failure or null data keeps the current scene.
     */
    private fun getDecor() {
        launchWithLoading {
            val decorResult = withContext(Dispatchers.IO) { Repo.getHallDecor() }
            if(decorResult.isSuccess) {
                val decor = decorResult.data ?: return@launchWithLoading
                hallDecorData = decor.hallDecorationData
                (binding as MainNewBinding).sceneView.bindHallData(decor)
                setSceneViewClick()
            }
        }
    }

    /***
     * 刷新找人聊天未读信息
     */
    private fun getCommunityMsgCount() {
        launchWithLoading(false) {
            withContext(Dispatchers.IO) { Repo.getCommunityMsgCount() }
        }
    }

    /**
     * 弹窗
     */
    private fun getPopPic() {
        // Called 500 ms after the guide completes and through showPendingDialogs.
        launchWithLoading(false) {
            withContext(Dispatchers.IO) { Repo.getPopPic() }
        }
    }

    /**
     * float 图标
     */
    private fun getFloat() {
        launchWithLoading(false) {
            withContext(Dispatchers.IO) { Repo.getFloat() }
        }
    }

    /**
     * Runs at the first idle moment, after a lodger dialog closes and on each RefreshLodgerEvent.
     */
    private fun getLodgerNum() {
        launchWithLoading(false) {
            fetchLodgerNum()
        }
    }

    /**
     * 专属助眠任务
     */
    private fun getSleepTaskStatus() {
        launchWithLoading(false) {
            fetchSleepTaskStatus()
        }
    }

    /**打开专属助眠任务页面*/
    fun openSleepTaskPage() {
        // Joined users go straight to their task page; others see the introduction and the entry
        // click is tracked.
        sleepTaskStatus?.let {
            if (it.isJoined) {
                val context = getActivity()
                context.startActivity(Intent(context, ExclusiveSleepTaskActivity::class.java))
            } else {
                val context = getActivity()
                context.startActivity(Intent(context, SleepTaskIntroduceActivity::class.java))
                TrackHelper.onEvent("SP.SPEnterHomePage.Click")
            }
        }
    }

    /** Reloads the target (the idle-time start-up loading calls it). */
    fun refreshData() = refreshTarget()

    /** The re-record offer of an interrupted task: the times the dialog gives go to postRerecord. */
    internal suspend fun getRerecordData() {
        // A failed request shows its message and no dialog opens.
        val res = withContext(Dispatchers.IO) { ApiHelper.getSleepApi().getRecordingTipNum() }
        if (res.isFailure) {
            toast(res.msg)
            return
        }
        // The dialog is shown first, then given its confirm handler and the coin tip from the
        // reply.
        RerecordSleepDialog(this).run {
            show()
            onTimeSelected = RerecordDialogConfirm(this@MainNew2Activity)
            showRecordingCoinTip(res.data!!)
        }
    }

    /** Sends the re-recorded sleep, then shows the target again. */
    internal suspend fun postRerecord(body: RerecordSleepBody) {
        val result = withContext(Dispatchers.IO) { ApiHelper.getSleepApi().recordSleep(body) }
        // On failure only the message shows and the target stays as it is.
        if (result.respIsFail()) {
            toast(result.msg)
            return
        }
        toast("补录成功")
        // Reloads the target so the home screen shows the re-recorded sleep.
        refreshTarget()
    }

}
