/*
 * Opens FocusModeActivity from a click. It launches from the top activity when one exists,
 * otherwise from the application with a new-task flag, and always clears the activities above an
 * existing instance.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.pages.focus.FocusModeActivity

/**
 * 打开专注页面
 */
object ForceViewFocusClickTwo : Function1<View, Unit> {
    override fun invoke(view: View) {
        //跳转到专注页面
        val context: Context = ActivityUtils.getTopActivity() ?: App.get()
        val intent =
            Intent(context, FocusModeActivity::class.java)
        // Without an activity context, the system refuses the start unless the intent asks for a
        // new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Clear-top reuses an existing FocusModeActivity in the task by finishing the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)

    }
}
