/*
 * Zero-argument callback that dismisses the given guide step through the activity's pGuide.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.widgets.guide.GuideStep

internal class MainNewActivityCompleteOneGuideStep1(
    private val activity: MainNewActivity,
    private val step4: GuideStep
) : () -> Unit {
    override fun invoke() {
        activity.pGuide.dismiss(step4)
    }
}
