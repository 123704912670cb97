package com.solnevik.sleep

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.alarm.NotificationChannels
import app.floatwindow.FloatActivityCallbacks
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.event.AppLoopEvent
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.PushHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.UMHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.updater.SolneVikUpdater
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Application. onCreate does what runs before the user agrees to the privacy terms;
 * initThirdPartySdks (also called initThirdSdk / initSdk) starts the SDKs that need consent, once.
 */
class App : Application() {

    private val sdksStarted = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()
        instance = this
        contextHolder.app = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = isInBackground.set(false)
            override fun onStop(owner: LifecycleOwner) = isInBackground.set(true)
        })
        registerActivityLifecycleCallbacks(FloatActivityCallbacks())
        // The utility library's app and activity tracking, on the main thread before any SDK callback.
        com.blankj.utilcode.util.Utils.init(this)
        UMHelper.preInit(this)
        SolneVikUpdater.register(UPDATER_APP_KEY, AppConfig.getChannel(), packageName)
        // The updater's fixed addresses follow the sleep.base.url setting too.
        SolneVikUpdater.apiConfig.apply {
            checkUpdate = AppConfig.fixedUrl(checkUpdate)
            reportStartDownload = AppConfig.fixedUrl(reportStartDownload)
            reportDownloadComplete = AppConfig.fixedUrl(reportDownloadComplete)
            reportCancelInstall = AppConfig.fixedUrl(reportCancelInstall)
            reportUpdateSuccess = AppConfig.fixedUrl(reportUpdateSuccess)
        }
        NotificationChannels.createNotificationChannels()
        // A user who agreed before starts the SDKs at once.
        if (AppConfig.isAgreeProtocol()) initThirdPartySdks()
        postLoopEvent()
    }

    fun initThirdPartySdks() {
        if (!sdksStarted.compareAndSet(false, true)) return
        UMHelper.init(this)
        PushHelper.init(this)
        ThinkingHelper.login()
    }

    fun initThirdSdk() = initThirdPartySdks()

    fun initSdk() = initThirdPartySdks()

    /** Posts AppLoopEvent now and again every LOOP_MS, for the home screens' clock. */
    fun postLoopEvent() {
        EventBus.getDefault().post(AppLoopEvent())
        contextHolder.handler.removeCallbacksAndMessages(LOOP_TOKEN)
        contextHolder.handler.postAtTime({ postLoopEvent() }, LOOP_TOKEN, android.os.SystemClock.uptimeMillis() + LOOP_MS)
    }

    /** The process-wide context and main-thread handler, for code that has no context at hand. */
    class AppContextHolder {
        @get:JvmName("appValue") lateinit var app: App
        val handler = Handler(Looper.getMainLooper())

        @get:JvmName("appContextValue")
        val appContext: Context get() = app

        @get:JvmName("contextValue")
        val context: Context get() = app

        fun getAppContext(): Context = app
        fun getContext(): Context = app
        fun getApp(): App = app

        fun runOnMainThread(delayMs: Long, runnable: Runnable) {
            handler.postDelayed(runnable, delayMs)
        }

        fun postDelayed(delayMs: Long, runnable: Runnable) {
            handler.postDelayed(runnable, delayMs)
        }
    }

    /** API calls that callers reach through App. */
    object Api {
        /** The activity list of the home page, as the list itself. */
        suspend fun getUserHomeActivityNew(): BaseResult<List<ActivityResult.DetailsData>> =
            ApiHelper.systemApi.getActivityList().let { BaseResult(it.status, it.msg, it.data?.detailsData, it.time) }
    }

    companion object {
        private const val UPDATER_APP_KEY = "YOUR_UPDATER_APP_KEY"
        private const val LOOP_MS = 1000L
        private val LOOP_TOKEN = Any()

        @JvmStatic
        lateinit var instance: App

        @JvmField
        val contextHolder = AppContextHolder()

        @JvmField
        val isInBackground = AtomicBoolean(false)

        @JvmStatic
        @get:JvmName("contextValue")
        val context: Context get() = instance

        @JvmStatic
        fun instance(): App = instance

        @JvmStatic
        fun get(): App = instance

        @JvmStatic
        fun getApp(): App = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getAppContext(): Context = instance

        @JvmStatic
        fun appContext(): Context = instance

        @JvmStatic
        fun postDelayed(delayMs: Long, block: () -> Unit) {
            contextHolder.handler.postDelayed(block, delayMs)
        }

        /**
         * Called a second after a user who is not a VIP leaves the VIP page. The float that showed
         * the retention offer is not in the code, so nothing is shown.
         */
        @JvmStatic
        fun checkRetentionFloat() {
        }
    }
}
