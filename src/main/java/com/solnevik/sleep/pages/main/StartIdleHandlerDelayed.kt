/*
 * When invoked, schedules DialogHelper.showMpwDialogIfNeeded to run two seconds later with the
 * activity's context.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.App
import com.solnevik.sleep.helpers.DialogHelper

internal class StartIdleHandlerDelayed(private val activity: MainNew2Activity) : Function0<Unit> {
    override fun invoke() {
        App.postDelayed(2_000L) {
            DialogHelper.showMpwDialogIfNeeded(activity.context())
        }
    }
}
