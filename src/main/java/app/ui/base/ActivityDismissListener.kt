package app.ui.base

import android.app.Activity
import android.content.DialogInterface
import app.touch.StatusBarUtils

/**
 * Run when a dialog shown over [activity] closes; [type] is the case the page passes. The page's
 * status bar look, which the dialog changed, is applied again.
 */
class ActivityDismissListener(private val activity: Activity, private val type: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (activity.isFinishing) return
        StatusBarUtils.refreshStatusBar(activity)
    }
}
