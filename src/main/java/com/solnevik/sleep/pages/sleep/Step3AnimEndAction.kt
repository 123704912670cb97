/*
 * Runs when the progress button's countdown animation ends: hides the progress button and turns
 * the state label back into a visible, tappable button with a fixed text and styling.
 */
package com.solnevik.sleep.pages.sleep

import android.graphics.Color
import android.widget.TextView
import app.util.clickIt
import app.util.invisible
import app.util.visibility
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep

class Step3AnimEndAction(
    val progressBtn: ProgressButton,
    val btnState: TextView,
    val sleepFragment: SleepFragment,
    val guideStep: GuideStep
) :
    () -> Unit {
    override fun invoke() {
        progressBtn.invisible()
        btnState.visibility()
        btnState.text = "起床啦~"
        btnState.setTextColor(Color.WHITE)
        btnState.setBackgroundResource(R.drawable.shape_3b3d72_r8)
        // The label's click now goes to GuideStep3ClickHandler, which receives the fragment and
        // guide step.
        btnState.clickIt(GuideStep3ClickHandler(sleepFragment, guideStep))
    }
}
