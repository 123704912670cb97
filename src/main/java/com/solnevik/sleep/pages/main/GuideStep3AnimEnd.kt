/*
 * Callback for the end of the guide step 3 countdown animation: it hides the progress button and
 * shows the state label with new text, white text colour and a new background.
 */
package com.solnevik.sleep.pages.main

import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep
import ext.gone
import util.setOnSingleClick
import extensions.visible
class GuideStep3AnimEnd(
    private val progressBtn: ProgressButton,
    private val btnState: TextView,
    private val mainActivity: MainNewActivity,
    private val step: GuideStep
) : () -> Unit {
    override fun invoke() {
        progressBtn.gone()
        btnState.visible()
        btnState.text = "起床啦~"
        btnState.setTextColor(0xffffffff.toInt())
        btnState.setBackgroundResource(R.drawable.bg_corner_8_d660e0_9c27b0)
        // The label's click now finishes step 3 through GuideStep3CompleteClick, which runs the
        // completion work with a loading state.
        btnState.setOnSingleClick(GuideStep3CompleteClick(mainActivity, step))
    }
}
