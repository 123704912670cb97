/*
 * Routes link strings to screens, dialogs or web pages, and starts the home screen. parse resolves
 * an activity, using the given context or the top activity. With no activity it hands the URL to
 * the home page. Otherwise it checks, in order, whether the route needs login, whether it is an
 * http link and whether it has the expected prefix, then dispatches on the URI path. Every
 * home-launch helper funnels into startMainActivity, which picks the home class from the user's
 * index style. Several dialogs are shown on the top activity rather than on the passed context.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.dialogs.ActivityDialog
import com.solnevik.sleep.dialogs.MicroDiscountDialog
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.pages.sleep.modules.DreamBallDialog
import com.solnevik.sleep.pages.target.SetTargetNewActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.web.WebActivity

object RouterHelper {

    fun parse(context: Context, url: String?) {
        // If looking up the top activity throws, the error is shown and the result is treated as
        // no activity.
        val activity =
            try {
                if (context is Activity) context else ActivityUtils.getTopActivity()
            } catch (e: Throwable) {
                NetHelper.showError(e)
                null
            }

        // This runs before the empty-URL check, so a null URL still starts the home page; the
        // route extra is only added when the URL is non-null.
        if (activity == null) {
            startMainActivity(routeUrl = url)
            return
        }

        if (url.isNullOrEmpty()) {
            return
        }
        LogHelper.debug("parse url -- $url")

        // The "isNeedLogin" check below uses String?.toBoolean, so only a value equal to "true"
        // (ignoring case) requires login; a missing parameter counts as false.
        val uri = Uri.parse(url)

        //如果需要登录,且未登录
        if (uri.getQueryParameter("isNeedLogin").toBoolean() &&
            (!(UserHelper.isLogin()) || UserHelper.getUser()?.isVisitorsLogin == true)
        ) {
            // Visitor logins count as not logged in; the route itself is dropped rather than
            // resumed after login.
            LoginActivity.start(activity, false)
            return
        }

        // Any URL starting with "http", including https, opens in WebActivity; the login check
        // above already applies to it.
        if (url.startsWith("http")) {
            WebActivity.start(activity, url)
            return
        }

        // Non-web URLs without this prefix are ignored, with only a debug toast.
        if (!url.startsWith("ylmjld")) {
            debugToast("not startsWith ylmjld")
            return
        }

        when (uri.path) {
            "/activities" -> {
                showActivityDialog()
            }
            "/friends" -> {
                // Some branches start from the original context instead of the resolved activity.
                VisitListActivity.start(context, "百宝箱", null)
            }
            "/music" -> {
                WhiteNoiseActivity.start(activity)
            }
            "/dormitorychat" -> {
                ChumCircleActivity.start(activity, null)
            }
            "/feedback" -> {
                WebActivity.openFeedback(activity)
            }
            "/report" -> {
                WebActivity.start(activity, AppConfig.getStatisticsUrl(), "睡眠数据")
            }
            "/ranking" -> {
                RankActivity.start(context)
            }
            "/challenges" -> {
                SquareActivity.start(context)
            }
            "/medal" -> {
                MedalActivity.start(context)
            }
            "/alarmclock" -> {
                goToAlarmClock(context)
            }
            "/target" -> {
                SetTargetNewActivity.start(activity, false)
            }
            "/hostel" -> {
                DreamHostelActivity.launch(activity)
            }
            "/joinqq" -> {
                utils.joinQQGroup(activity)
            }
            "/donate" -> {
                // Without an "enter" query parameter, the donate page gets "ActivityPage".
                val enter = uri.getQueryParameter("enter") ?: "ActivityPage"
                DonateActivity.start(activity, enter)
            }
            "/plan" -> {
                activity.startActivity(Intent(activity, ImprovePlanActivity::class.java))
            }
            "/store" -> {
                DreamHostelActivity.launchToStore(activity, null)
            }
            "/openweb" -> {
                // The "uri" parameter may be null and is passed on unchanged.
                val ul = uri.getQueryParameter("uri")

                WebActivity.start(activity, ul)
            }
            "/micro" -> {
                showMicroDiscountDialog(activity)
            }
            "/dreamball" -> {
                showDreamBallDialog()
            }
            "/backpackage" -> {
                DormitoryPackageActivity.start(context)
            }
            "/main" -> {
                MainNewActivity.start(activity)
            }
            "/login" -> {
                LoginActivity.start(activity, false)
            }
            else -> {
                MainNewActivity.start(activity)
            }
        }
    }

    /**
     * The dialog is shown before its data loads. On confirm, payment runs only when the host is a
     * BaseActivity, using the confirmed item's order id. The show event is tracked on every call.
     */
    private fun showMicroDiscountDialog(context: Activity) {
        val dialog = MicroDiscountDialog(context)
        dialog.show()
        dialog.loadData(context)
        dialog.onConfirm = {
            if (context is BaseActivity) {
                context.payForOrder(it.orderData?.id, "P.GiftBag.BuySuccess", 2)
            }
        }

        TrackHelper.onEvent("P.GiftBag.Show", mapOf("Enter" to "百宝箱"))
    }

    private fun showDreamBallDialog() {
        // Uses the top activity, not the caller's. The state-loss-allowing show lets the dialog
        // appear even after the activity's state has been saved.
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        DreamBallDialog().showNowAllowingStateLoss(activity.supportFragmentManager)
    }

    private fun goToAlarmClock(context: Context) {
        // The intent starts only inside SleepHelper.withTarget's callback. Android requires
        // NEW_TASK when starting an activity from a non-activity context.
        SleepHelper.withTarget {
            val intent = Intent(AlarmClock.ACTION_SHOW_ALARMS)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun showActivityDialog() {
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        ActivityDialog().showNowAllowingStateLoss(activity.supportFragmentManager)
    }

    /**
     * 启动首页
     */
    fun startToMain(clearTask: Boolean = true) {
        startMainActivity(clearTask)
    }

    val instance: RouterHelper get() = this

    /** The home page of the user's style: 1 is MainNew2Activity, anything else MainNewActivity. */
    fun mainActivityClass(): Class<out Activity> =
        if (UserHelper.getUser()?.indexStyle == 1) MainNew2Activity::class.java else MainNewActivity::class.java

    /**
     * Starts from the application context through ActivityUtils. The "extra_from" and
     * "extra_route_url" extras are only put when non-null.
     */
    fun startMainActivity(clearTask: Boolean = true, from: String? = null, routeUrl: String? = null) {
        val intent = Intent(App.context, mainActivityClass())
        if (clearTask) {
            intent.addFlags(32768)
        }
        from?.let { intent.putExtra("extra_from", it) }
        routeUrl?.let { intent.putExtra("extra_route_url", it) }
        ActivityUtils.startActivity(intent)
    }

    fun startMainActivityWithMode(from: String?) = startMainActivity(true, from)

    fun routeToMainPage() = startMainActivity()

    fun toMain() = startMainActivity()

    fun route(context: Context, url: String?, from: String?) = parse(context, url)

    /**
     * 启动
     */
    fun startToActivity(
        clazz: Class<out Activity>,
        flag: Int? = null
    ) {
        // When there is no top activity, it falls back to the application context, which then
        // needs the NEW_TASK flag.
        val context = ActivityUtils.getTopActivity() ?: App.context
        val intent = Intent(context, clazz)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        flag?.also { intent.addFlags(it) }
        context.startActivity(intent)
    }

    /**
     * 启动睡眠中
     */
    fun startToSleeping() {
        // With CLEAR_TOP, an existing SleepIngActivity in the task is reused and the activities
        // above it are finished.
        startToActivity(SleepIngActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}

/**
 * Both names refer to the same singleton.
 */
typealias RouteHelper = RouterHelper
