/*
 * Opens SleepIngActivity from the full-screen overlay and then removes that overlay. It posts no
 * event, so the sleep session is left running.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.pages.sleep.SleepIngActivity

/**
 * 全屏形态下打开页面
 */
object FullSleepOpenClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        //跳转到睡眠页面
        val context: Context = ActivityUtils.getTopActivity() ?: App.get()
        val intent =
            Intent(context, SleepIngActivity::class.java)
        // When there is no top activity, the application context is used, which needs a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Clear-top finishes anything stacked above an existing SleepIngActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The overlay is removed only after the start request, so the screen is never left without
        // either the overlay or the page.
        context.startActivity(intent)
        //移除全屏页面
        WindowHelper.removeFullSleepView()
    }
}
