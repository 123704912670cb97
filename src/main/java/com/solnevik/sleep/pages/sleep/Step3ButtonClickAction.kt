/*
 * Click action for the guide's state label: it swaps the label for the progress button, updates
 * the description and starts a countdown over the target's start and end times, with
 * Step3AnimEndAction restoring the label afterwards.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import android.widget.TextView
import app.util.gone
import app.util.visibility
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep

class Step3ButtonClickAction(
    val btnState: TextView,
    val progressBtn: ProgressButton,
    val tvDesc: TextView,
    val sleepFragment: SleepFragment,
    val data: TargetResult,
    val guideStep: GuideStep
) : (View) -> Unit {
    override fun invoke(it: View) {
        btnState.gone()
        progressBtn.visibility()
        tvDesc.text = sleepFragment.getString(R.string.text_guide_start_desc)
        // The end callback is set before startCountdown so it is already in place when the
        // animation finishes.
        progressBtn.onAnimEnd = Step3AnimEndAction(
            progressBtn,
            btnState,
            sleepFragment,
            guideStep
        )
        progressBtn.startCountdown(data.startTime, data.endTime)
    }
}
