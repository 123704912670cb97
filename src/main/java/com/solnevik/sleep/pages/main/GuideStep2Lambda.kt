/*
 * Sets up the second guide step: a tap on mGuideNext makes the activity's pGuide show the third
 * step it was given.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.GuideView
import app.util.ViewUtils.setOnClick

private class GuideStep2Lambda(
    private val activity: MainNewActivity,
    private val step3: GuideStep
) : (GuideView) -> Unit {
    override fun invoke(guideView: GuideView) {
        // A tap on the mask runs an empty handler, so only mGuideNext moves the guide on.
        guideView.findViewById<View>(R.id.mGuideMask)?.setOnClick { }
        guideView.findViewById<View>(R.id.mGuideNext)?.setOnClick {
            activity.pGuide.showStep(step3)
        }
    }

}
