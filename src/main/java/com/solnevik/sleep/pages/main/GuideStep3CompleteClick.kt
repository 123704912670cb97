/*
 * Click handler for the finished step 3 label: it runs MainNewActivityCompleteOneGuide1 for this
 * step inside the activity's loading launch.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.widgets.guide.GuideStep

class GuideStep3CompleteClick(
    private val mainActivity: MainNewActivity,
    private val step: GuideStep
) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.launchWithLoadingActivity { MainNewActivityCompleteOneGuide1(mainActivity, step).run() }
    }
}
