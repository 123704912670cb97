/*
 * Click handler for the third guide step that runs fragment.completeOneGuide(step4) through
 * launchWithLoadingFragment with a null argument.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.widgets.guide.GuideStep

class GuideStep3ClickHandler(private val fragment: SleepFragment,private val step4:GuideStep):(View)->Unit {
    override fun invoke(view: View) {
            fragment.launchWithLoadingFragment(null) { fragment.completeOneGuide(step4) }
    }
}
