/*
 * Prepares the step-3 guide view once it is shown: it looks up the state label, progress button
 * and description text inside the guide layout, styles the label and attaches
 * Step3ButtonClickAction.
 */
package com.solnevik.sleep.pages.sleep

import android.widget.TextView
import app.util.clickIt
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.GuideView

class Step3GuideViewAction(
    val sleepFragment: SleepFragment,
    val data: TargetResult,
    val guideStep: GuideStep
) :
    (GuideView) -> Unit {
    override fun invoke(view: GuideView) {
        val btnState = view.findViewById<TextView>(R.id.btn_state)
        val progressBtn = view.findViewById<ProgressButton>(R.id.progress_btn)
        var tvDesc = view.findViewById<TextView>(R.id.tv_guide_desc)
        btnState.setBackgroundResource(R.drawable.shape_2964e4_r8)
        // The action receives these view references together with the fragment, target data and
        // guide step, so it can toggle the views and start the countdown later.
        btnState.clickIt(
            Step3ButtonClickAction(
                btnState,
                progressBtn,
                tvDesc,
                sleepFragment,
                data,
                guideStep
            )
        )
        tvDesc = view.findViewById(R.id.tv_guide_desc)
    }
}
