/*
 * Click handler that opens WebActivity with the clockCalendarUrl of the TargetResult captured at
 * construction, using the activity's context.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.pages.web.WebActivity

internal class MainNewActivityBindViews11(
    private val activity: MainNewActivity,
    private val target: TargetResult
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        WebActivity.start(activity.context, target.clockCalendarUrl)
    }
}
