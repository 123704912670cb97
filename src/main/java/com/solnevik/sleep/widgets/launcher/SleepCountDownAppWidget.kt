/*
 * A home-screen widget provider that shows a sleep countdown. On each update it builds one
 * RemoteViews and wires two taps: one opens the main activity and the other starts WidgetService.
 * When no user is logged in it fills the text with placeholders. Otherwise it fills the text from
 * the target that SleepHelper.withTarget passes to its block, showing either a sleeping message or
 * the hours and minutes before bedtime or since bedtime began. WidgetUpdater lets other code ask
 * for a refresh by broadcasting the update action to this provider.
 */
package com.solnevik.sleep.widgets.launcher

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.solnevik.sleep.R
import app.alarm.DateUtils
import app.alarm.UserSession
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.WidgetService
import java.util.Calendar
import kotlin.math.abs

/**
 * Implementation of App Widget functionality.
 */
class SleepCountDownAppWidget : AppWidgetProvider() {
    /**
     * Runs when the first widget of this provider is placed, so AddWidget is tracked then and not
     * for each later copy.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        TrackHelper.onEvent("AddWidget")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the broadcast to onUpdate, onEnabled and the other callbacks,
        // so the config read below happens after that handling.
        super.onReceive(context, intent)
        // 读取全局配置实例
        AppConfig.Companion.instance
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // 读取全局配置实例
        AppConfig.Companion.instance

        // One RemoteViews is filled and sent to all ids, so every placed widget shows the same
        // content.
        val views = RemoteViews(context.packageName, R.layout.sleep_count_down_app_widget)

        val openIntent = Intent(context, RouterHelper.mainActivityClass())
        // Request codes 11 and 12 keep the activity and service PendingIntents distinct. Recent
        // Android versions require a mutability flag such as FLAG_IMMUTABLE.
        views.setOnClickPendingIntent(R.id.iv_open_user, PendingIntent.getActivity(
                context, 11, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))


        val serviceIntent = Intent(context, WidgetService::class.java)
        views.setOnClickPendingIntent(R.id.iv_user, PendingIntent.getService(
                context, 12, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))


        // 更新数据
        try {
            // Logged-out users see the countdown layout with question marks instead of numbers,
            // and the method returns before any target lookup.
            if (!UserSession.isLoggedIn()) {
                views.setViewVisibility(R.id.tv_status_content, View.INVISIBLE)
                views.setViewVisibility(R.id.ll_count_down, View.VISIBLE)
                views.setViewVisibility(R.id.rl_count_down, View.VISIBLE)
                views.setTextViewText(R.id.tv_status, "距离睡觉还有")
                views.setTextViewText(R.id.tv_hour, "?")
                views.setTextViewText(R.id.tv_minutes, "?")
                views.setTextViewText(R.id.tv_status_remark, "?")
                appWidgetManager.updateAppWidget(appWidgetIds, views)
                return
            }
            SleepHelper.withTarget {
                // A missing sleepDays is shown as 0.
                val num = it.sleepDays ?: 0
                views.setTextViewText(R.id.tv_status_remark, num.toString())
                // The new tag is shown only when isTarget is exactly false; both null and true
                // hide it.
                if (it.isTarget == false) {
                    views.setViewVisibility(R.id.iv_new_tag, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_new_tag, View.INVISIBLE)
                }
                // A non-null sleepData switches the widget to the sleeping state: the countdown
                // rows are hidden and a fixed message takes their place.
                if (it.sleepData != null) {
                    views.setViewVisibility(R.id.tv_status_content, View.VISIBLE)
                    views.setViewVisibility(R.id.ll_count_down, View.INVISIBLE)
                    views.setViewVisibility(R.id.rl_count_down, View.INVISIBLE)
                    views.setTextViewText(R.id.tv_status, "睡眠中...")
                    views.setTextViewText(R.id.tv_status_content,"起床后记得回\n旅店打卡哦～")

                    appWidgetManager.updateAppWidget(appWidgetIds, views)
                } else {
                    views.setViewVisibility(R.id.tv_status_content, View.INVISIBLE)
                    views.setViewVisibility(R.id.ll_count_down, View.VISIBLE)
                    views.setViewVisibility(R.id.rl_count_down, View.VISIBLE)

                    val dateUtils = DateUtils.getInstance()

                    val current = Calendar.getInstance()
                    // The !! makes a target without startTime or endTime throw. The catch below
                    // handles that if this block runs inside the try. The examples below assume
                    // both parsed times fall on today's date.
                    val start = DateUtils.parseTodayTime(it.startTime!!)
                    val end = DateUtils.parseTodayTime(it.endTime!!)

                    // 根据当前时间与开始、结束时间的先后，得出提示文字和计算时长所用的两个时间点
                    val resultTime = when {
                        // Inside a window whose start is earlier than its end. Example: start
                        // 01:00, end 08:00, now 03:00 counts 2h elapsed from start.
                        current.after(start) && current.before(end) -> {
                            Triple("睡眠时间已过去", start, current)
                        }
                        // Between the end and the next start. Example: end 07:00, start 23:00, now
                        // 08:00 counts down 15h from now to start.
                        current.before(start) && current.after(end) -> {
                            Triple("距离就寝时间还有", current, start)
                        }
                        current.after(start) && current.after(end) -> {
                            // Past both times. If start is earlier than end, today's window is
                            // over and bedtime moves to tomorrow: start 01:00, end 08:00, now
                            // 23:00 gives 2h left. Otherwise the night window has begun: start
                            // 23:00, end 07:00, now 23:30 gives 0h 30m elapsed.
                            if (start.before(end)) {
                                dateUtils.copyCalendar(start).let { startTmp ->
                                    startTmp.add(Calendar.DAY_OF_YEAR, 1)
                                    Triple("距离就寝时间还有", current, startTmp)
                                }
                            } else {
                                Triple("睡眠时间已过去", start, current)
                            }
                        }
                        current.before(start) && current.before(end) -> {
                            // Before both times. If start is earlier than end, bedtime is still
                            // ahead today. Otherwise the window began last evening, so now is
                            // moved one day on: start 23:00, end 07:00, now 02:00 gives 3h
                            // elapsed.
                            if (start.before(end)) {
                                Triple("距离就寝时间还有", current, start)
                            } else {
                                dateUtils.copyCalendar(current).let { currentTmp ->
                                    currentTmp.add(Calendar.DAY_OF_YEAR, 1)
                                    Triple("睡眠时间已过去", start, currentTmp)
                                }
                            }
                        }
                        else -> Triple("", start, end)
                    }

                    // The else case is reached when now equals start or end exactly. It gives an
                    // empty label and the span from start to end.
                    val t = resultTime.first
                    val dateArray = dateUtils.splitDuration(resultTime.second, resultTime.third)
                    // abs keeps both numbers positive whatever order the pair is in. Index 0 is
                    // shown as hours and index 1 as minutes.
                    val hours = abs(dateArray[0])
                    val minutes = abs(dateArray[1])

                    views.setTextViewText(R.id.tv_status, t)
                    views.setTextViewText(R.id.tv_hour, hours.toString())
                    views.setTextViewText(R.id.tv_minutes, minutes.toString())

                    appWidgetManager.updateAppWidget(appWidgetIds, views)
                }
            }
        } catch (e: Throwable) {
            // Any Throwable raised in the try, while building or pushing the views, goes to
            // NetHelper.handleError instead of escaping the receiver.
            NetHelper.handleError(e, true)
        }

    }

    /**
     * updateWidgets sends an explicit ACTION_APPWIDGET_UPDATE broadcast that carries every current
     * id of this provider, and AppWidgetProvider.onReceive routes it to onUpdate. When no widget
     * is placed the array is empty and onUpdate is not called.
     */
    class WidgetUpdater() {
        // 手动刷新Widget
        fun updateWidgets(context: Context) {
            // 获取所有的WidgetsId
            val thisWidget = ComponentName(context, SleepCountDownAppWidget::class.java)
            val appWidgetIds = AppWidgetManager
                    .getInstance(context).getAppWidgetIds(thisWidget)

            // 手动调用onUpdate
            val intent = Intent(context, SleepCountDownAppWidget::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }
    }

    companion object {
        /**
         * A single shared WidgetUpdater, so callers can write
         * SleepCountDownAppWidget.updater.updateWidgets(context).
         */
        val updater: WidgetUpdater = WidgetUpdater()
    }

}
