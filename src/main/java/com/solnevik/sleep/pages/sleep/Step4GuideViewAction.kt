/*
 * Wires the step-4 guide view: the safe call binds Step4ClickAction to the close icon only when
 * the layout contains it.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import android.widget.TextView
import app.util.clickIt
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.guide.GuideView

class Step4GuideViewAction(
    val sleepFragment: SleepFragment
) :
    (GuideView) -> Unit {
    override fun invoke(view: GuideView) {
        view.findViewById<View>(R.id.iv_close_guide)?.clickIt(Step4ClickAction(sleepFragment))
        val tvDesc = view.findViewById<TextView>(R.id.tv_guide_desc)
    }
}
