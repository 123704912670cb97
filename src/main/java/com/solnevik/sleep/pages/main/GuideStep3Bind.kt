/*
 * Click handler for the step 3 state label: it swaps the label for the progress button, sets the
 * guide description and starts the countdown from the target's start and end times.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep
import extensions.invisible
import extensions.visible
class GuideStep3Bind(
    private val btnState: TextView,
    private val progressBtn: ProgressButton,
    private val tvDesc: TextView,
    private val mainActivity: MainNewActivity,
    private val target: TargetResult,
    private val step: GuideStep
) : (View) -> Unit {
    override fun invoke(it: View) {
        btnState.invisible()
        progressBtn.visible()
        tvDesc.text = mainActivity.getString(R.string.str_guide3)
        // The end callback is attached before startCountdown, so it is already in place once the
        // countdown is running.
        progressBtn.onAnimEnd = GuideStep3AnimEnd(progressBtn, btnState, mainActivity, step)
        progressBtn.startCountdown(target.startTime, target.endTime)
    }
}
