/*
 * Sets up the first guide step: a tap on the mGuideNext view inside the guide view asks the
 * activity's pGuide to show the second step it was given.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.GuideView
import app.util.ViewUtils.setOnClick

private class GuideStep1Lambda(
    private val activity: MainNewActivity,
    private val step2: GuideStep
) : (GuideView) -> Unit {
    override fun invoke(guideView: GuideView) {
        // When the layout has no mGuideNext view, findViewById gives null and no click handler is
        // set.
        guideView.findViewById<View>(R.id.mGuideNext)?.setOnClick {
            activity.pGuide.showStep(step2)
        }
        guideView.findViewById<TextView>(R.id.mGuideJump)
    }

}
