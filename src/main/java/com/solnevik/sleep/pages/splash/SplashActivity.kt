/*
 * Launch screen. The binding checks two image views, and onCreate applies a theme first. initView
 * either closes a duplicate launcher instance or starts tracking, the translucent status bar, the
 * two-second SplashTimer and the notification channels. SplashTimer later decides where to go, and
 * it calls goToLogin on this activity when the agreement path leads to login.
 */
package com.solnevik.sleep.pages.splash

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.login.LoginActivity
import app.binding.ModeRootBinding
import app.alarm.NotificationChannels
import me.jessyan.autosize.internal.CancelAdapt
import app.touch.StatusBarUtils

class SplashActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>(), CancelAdapt {

    /**
     * Only verifies that the two ImageViews exist. Neither is passed to ModeRootBinding, which
     * receives the root and 0.
     */
    override fun createBinding(): ModeRootBinding {
        val view = layoutInflater.inflate(2131492988, null, false)
        var missingId = 2131296886
        if ((ViewBindings.findChildViewById(view, 2131296886) as ImageView?) != null) {
            missingId = 2131296900
            if ((ViewBindings.findChildViewById(view, 2131296900) as ImageView?) != null) {
                return ModeRootBinding(view as ConstraintLayout, 0)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that anything built during the superclass's
        // onCreate uses it.
        setTheme(2131886093)
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
    }

    override fun initListeners() {
    }


    override fun initView() {

        // When the launcher starts the app again with MAIN and LAUNCHER while a task already
        // exists, this activity is not its root. It finishes and returns without starting the
        // timer, leaving the existing screens in place.
        if (!isTaskRoot) { //判断该Activity是不是任务空间的源Activity
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent?.action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        //埋点记录
        TrackHelper.track("MJLD.Launch")
        //沉浸式状态栏
        StatusBarUtils.setTranslucent(this)
        AppConfig.isAgreeProtocol()

        // The timer holds this activity and acts on it when it finishes, two seconds later.
        SplashTimer(this).start()

        // 添加通知渠道
        NotificationChannels.instance.createNotificationChannels()
    }

    /**
     * The clear-task flag closes the splash with its task. extra_type 0 matches the logged-out
     * path in SplashTimer.
     */
    fun goToLogin() {
        var intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("extra_type", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Tracks a launch after starting login. SplashTimer's already-agreed path calls
        // trackLaunch itself instead of coming through here.
        ThinkingHelper.instance.trackLaunch()
    }

    companion object {
        const val defaultCode = 0
    }
}
