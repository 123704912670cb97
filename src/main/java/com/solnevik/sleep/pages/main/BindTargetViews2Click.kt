/*
 * Click handler that opens WebActivity on the clockCalendarUrl of the TargetResult captured at
 * construction, with a fixed page title.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.pages.web.WebActivity

class BindTargetViews2Click(private val activity: MainNew2Activity, private val target: TargetResult) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        WebActivity.start(activity.getActivity(),target.clockCalendarUrl, title = "首页")
    }
}
