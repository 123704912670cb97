/*
 * Callback that passes each received TargetResult straight to the activity's bindViews.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult

internal class MainNewActivityBindCacheTarget1(private val activity: MainNewActivity) :
    Function1<TargetResult, Unit> {
    override fun invoke(it: TargetResult) {
        activity.bindViews(it)
    }
}
