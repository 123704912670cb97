/*
 * Anchors the guide step to the given image view, passing null as setAnchor's second argument.
 */
package com.solnevik.sleep.pages.sleep

import android.widget.ImageView
import com.solnevik.sleep.widgets.guide.GuideStep

class Step4ImageAction(val guideStep: GuideStep) : (ImageView) -> Unit {
    override fun invoke(ivSS: ImageView) {
        guideStep.setAnchor(ivSS, null)
    }
}
