/*
 * Binds the first guide step's layout: clicking its arrow view makes the fragment's pGuide show
 * the step2 passed in at construction.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import android.widget.TextView
import app.util.setOnClick
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.GuideView

class GuideStep1ViewBinder(private val fragment: SleepFragment,private val step2:GuideStep):(GuideView)->Unit {
    override fun invoke(guideView: GuideView) {
        // With ?.run, nothing is bound if the layout has no such view.
        guideView.findViewById<View>(R.id.ivArrowStep1)?.run {
            setOnClick {
                fragment.pGuide.showStep(step2)
            }
        }
        guideView.findViewById<TextView>(R.id.tipTv)

    }
}
