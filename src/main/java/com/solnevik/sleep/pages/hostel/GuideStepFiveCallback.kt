/*
 * Wires the final guide step. When the guide view contains clHandBook, a click on it calls
 * completeGuideTwo in a loading coroutine, posts the guide-complete and nap-tips events, and logs
 * a tracking event.
 */
package com.solnevik.sleep.pages.hostel

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.GuideCompleteEvent
import com.solnevik.sleep.beans.event.ShowNapTipsEvent
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.widgets.guide.GuideView
import events.EventDispatcher
import app.util.ViewUtils

internal class GuideStepFiveCallback(private val activity: DreamHostelActivity) :
    (GuideView) -> Unit {
    override fun invoke(v: GuideView) {
        val clHandBook = v.findViewById<View?>(R.id.clHandBook)
        // Without that view no click handler is set, so the guide cannot finish through it.
        if (clHandBook != null) {
            ViewUtils.onClick(clHandBook) {
                activity.launchWithLoadingActivity {
                    activity.completeGuideTwo()
                }
                // Both events are posted at click time, not after completeGuideTwo returns.
                EventDispatcher.getDefault().post(GuideCompleteEvent())
                EventDispatcher.getDefault().post(ShowNapTipsEvent())
                ThinkingHelper.trackEvent("新用户引导结束", null)
            }
        }
        val tvTaskGotoNap = activity.findViewById<TextView?>(R.id.tvTaskGotoNap)
    }
}
