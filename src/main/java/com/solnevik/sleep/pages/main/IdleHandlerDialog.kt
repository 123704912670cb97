/*
 * Runs DialogHelper's conditional dialog check against the main activity's host activity.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.helpers.DialogHelper

class IdleHandlerDialog(
    private val mainActivity: MainNewActivity
) : () -> Unit {
    override fun invoke() {
        DialogHelper.showMpwDialogIfNeeded(mainActivity.hostActivity)
    }
}
