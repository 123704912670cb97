/*
 * Keeps the shared ActivityTracker count and top activity in step with the activity lifecycle, and
 * uses them to show or hide registered float windows. Each start increments the count and each
 * stop decrements it. Resume records the new top activity and applies each window's show pattern
 * and filter set. Stop dismisses windows tied to a finishing activity and, once no activity
 * remains started, sets background visibility for windows not bound to one activity.
 */
package app.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import coroutines.ActivityTracker
import floatwindow.FloatManager
import java.lang.ref.WeakReference

class FloatActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {
        if (activity != null) {
            ActivityTracker.activityCount++
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        if (activity != null) {
            // The old weak reference is cleared before being replaced, so only the resumed
            // activity is held.
            ActivityTracker.topActivity?.clear()
            ActivityTracker.topActivity = WeakReference(activity)
            FloatManager.floatWindows.forEach { (tag, floatHolder) ->
                val config = floatHolder.floatConfig
                when {
                    // Windows bound to one activity are left alone here; resume does not drive
                    // their visibility.
                    config.showPattern == ShowPattern.CURRENT_ACTIVITY -> return@forEach
                    // Background-only windows are hidden whenever an activity comes to the front.
                    config.showPattern == ShowPattern.BACKGROUND ->
                        FloatManager.getFloatWindow(tag)?.setVisible(
                            View.GONE,
                            FloatManager.floatWindows[tag]?.floatConfig?.needShow ?: true
                        )
                    config.needShow -> {
                        // 当前Activity的类名在过滤列表中时隐藏浮窗，否则显示
                        val show = floatHolder.floatConfig.filterSet
                            .contains(activity.componentName.className).not()
                        // needShow is read again from the map by tag, and true is used if the
                        // entry is missing.
                        FloatManager.getFloatWindow(tag)?.setVisible(
                            if (show) View.VISIBLE else View.GONE,
                            FloatManager.floatWindows[tag]?.floatConfig?.needShow ?: true
                        )
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
        if (activity != null) {
            ActivityTracker.activityCount--
            if (activity.isFinishing || ActivityTracker.activityCount <= 0) {
                FloatManager.floatWindows.forEach { (tag, floatHolder) ->
                    if (activity.isFinishing) {
                        val token = floatHolder.windowParams().token
                        // A window is dismissed only if its token matches this activity's decor
                        // view, meaning it was attached to the finishing activity.
                        if (token != null && token == activity.window?.decorView?.windowToken) {
                            FloatManager.dismiss(tag, true)
                        }
                    }
                    val config = floatHolder.floatConfig
                    // A count at or below zero means no activity is started. FOREGROUND windows
                    // and those with needShow false then hide, and the others show.
                    if (ActivityTracker.activityCount <= 0 && floatHolder.floatConfig.showPattern != ShowPattern.CURRENT_ACTIVITY) {
                        val show = config.showPattern != ShowPattern.FOREGROUND && config.needShow
                        FloatManager.getFloatWindow(tag)?.setVisible(
                            if (show) View.VISIBLE else View.GONE,
                            FloatManager.floatWindows[tag]?.floatConfig?.needShow ?: true
                        )
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

}
