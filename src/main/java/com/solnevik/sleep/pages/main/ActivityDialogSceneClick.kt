/*
 * Click handler that opens an ActivityDialog with a fixed source label through the activity's
 * fragment manager. It then sets a do-nothing close listener and asks the activity to show its
 * pending dialogs.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.dialogs.ActivityDialog
import events.EventBusHelper

internal class ActivityDialogSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val dialog = ActivityDialog.newInstance("首页顶部")
        EventBusHelper.showDialog(dialog, activity.supportFragmentManager)
        dialog.setOnCloseListener(ShowActivityDialogNoop)
        activity.showPendingDialogs()
    }
}
