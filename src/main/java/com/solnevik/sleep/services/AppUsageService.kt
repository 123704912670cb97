/*
 * Runs a repeating UsageCheckTask during sleep or focus time and keeps a white list of allowed
 * package names for it. The UsageHelper companion checks the usage-stats app-op and opens its
 * settings page. It starts the service in the foreground only when the white list is active, usage
 * access is granted and sleep or focus mode is on. On start, the service posts its notification,
 * subscribes to white-list updates, rebuilds the list and schedules the task on its timer.
 * Destruction unsubscribes and cancels the timer.
 */
package com.solnevik.sleep.services

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.callbacks.AppCallback
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.UpdateWhiteAppEvent
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.nets.NetHelper
import java.util.Timer
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ViewUtils

/**
 * 应用使用服务
 */
class AppUsageService : Service() {

    companion object UsageHelper {
        @JvmField
        val companion: UsageHelper = this


        /**
         * 是否有使用数据权限
         */
        fun hasUsageAccess(): Boolean {
            return App.getAppContext().run {
                val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOps.checkOpNoThrow(
                    "android:get_usage_stats",
                    android.os.Process.myUid(),
                    packageName
                )
                // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
                // false.
                mode == AppOpsManager.MODE_ALLOWED
            }
        }

        /** The white list can act only with usage access. */
        fun isActive(): Boolean = hasUsageAccess()

        /**
         * 打开使用数据设置页
         */
        fun openUsageSettings(context: Context) {
            try {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // an Activity context launches into its own task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Throwable) {
                NetHelper.handleError(e, true)
                ViewUtils.showToast("未打开权限设置页面")
            }
        }

        /**
         * 启动监控
         */
        fun startMonitor(context: Context) {
            // All checks must pass or nothing starts, e.g. with usage access granted but neither
            // sleep mode nor a focus start time, no service is launched.
            if (SleepHelper.isWhiteListActive() && hasUsageAccess()) {
                if (SleepHelper.isSleepMode() || FocusModeConfig.hasStartTime()) {
                    // startForegroundService obliges the service to call startForeground shortly
                    // after creation, which onCreate does.
                    ContextCompat.startForegroundService(context, Intent(context, AppUsageService::class.java))
                }
            }
        }

        /**
         * 停止监控
         */
        fun stopMonitor(context: Context) {
            context.stopService(Intent(context, AppUsageService::class.java))
        }

        // The names the sleeping page calls these by.
        fun hasPermission(): Boolean = hasUsageAccess()

        fun requestPermission(context: Context) = openUsageSettings(context)

        fun stop(context: Context) = stopMonitor(context)

        fun start(context: Context) = startMonitor(context)

        fun isUsageAccessEnabled(): Boolean = hasUsageAccess()

        fun requestUsageAccess(context: Context) = openUsageSettings(context)
    }


    /**
     * 使用数据管理
     */
    val usageManager by lazy {
        applicationContext.getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
    }

    /**
     * 定时器
     */
    val timer by lazy {
        Timer()
    }

    /**
     * 检查任务是否已安排
     */
    private var checkScheduled = false

    /**
     * 白名单
     */
    val whiteList = ArrayList<String>()

    /**
     * 定时器检查间隔时间 -- 200 毫秒
     */
    val checkIntervalMs = 200L

    /**
     * 轮询间隔时间 -- 1 秒
     */
    val pollIntervalMs = 1000

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)

        try {
            // Posted with notification id 12 on a channel of IMPORTANCE_NONE; if this throws, the
            // error is only reported and the service keeps running without foreground status.
            startForeground(
                12,
                NotificationUtils.getNotification(
                    NotificationUtils.ChannelConfig(
                        "app_usage_notify",
                        "app_usage_notify", NotificationManager.IMPORTANCE_NONE
                    ),
                    AppCallback.APP_USAGE_NOTIFY
                )
            )
        } catch (e: Throwable) {
            NetHelper.handleError(e, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A cancelled Timer accepts no new tasks, so only a new service instance, with a new lazy
        // timer, can schedule the check again.
        timer.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command rebuilds the white list, even when the check task is already
        // running.
        refreshWhiteList()
        if (!checkScheduled) {
            // The check runs every 200 ms after a first 200 ms delay; the flag keeps repeated
            // start commands from adding a second task to the same timer.
            timer.schedule(UsageCheckTask(this), checkIntervalMs, checkIntervalMs)
            checkScheduled = true
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * 刷新白名单
     */
    fun refreshWhiteList() {
        // Missing, empty or unparsable JSON leaves the current entries as they are. The fixed app
        // and system packages are added on every call if not already present.
        val whiteListJson = KVConfig.getWhiteListJson()

        if (!whiteListJson.isNullOrEmpty()) {
            try {
                // Only a successful decode clears the list; entries whose pkgName is null or empty
                // are dropped before the names are copied.
                NetHelper.KTJson.decodeFromString<List<AppItem>>(whiteListJson).let { list ->
                    whiteList.clear()
                    whiteList.addAll(list.filter { !it.pkgName.isNullOrEmpty() }.map { it.pkgName!! })
                }
            } catch (e: Throwable) {
                NetHelper.handleError(e, true)
            }
        }

        //APP 包名
        whiteList.add(App.get().packageName)
        //系统
        whiteList.add("android")
        //系统 UI
        whiteList.add("com.android.systemui")
        //小米安全中心
        whiteList.add("com.miui.securitycenter")
        //一加应用锁
        whiteList.add("com.oneplus.applocker")
        //支付宝
        whiteList.add("com.eg.android.AlipayGphone")
        //微信
        whiteList.add("com.tencent.mm")
        // distinct keeps first occurrences in order, e.g. two saved names, one of them also among
        // the seven fixed ones, give 9 entries before this step and 8 after.
        val distinct = whiteList.distinct()
        whiteList.clear()
        whiteList.addAll(distinct)
    }

    /**
     * 监听白名单更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAppsEvent(event: UpdateWhiteAppEvent) {
        // Runs on the main thread when an UpdateWhiteAppEvent is posted, so list changes apply
        // without restarting the service.
        refreshWhiteList()
    }
}
