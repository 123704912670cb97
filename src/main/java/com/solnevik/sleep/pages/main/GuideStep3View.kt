/*
 * Sets up guide step 3 on its GuideView by styling the state label and making its click run
 * GuideStep3Bind. The chain that follows is GuideStep3Bind, then the countdown, then
 * GuideStep3AnimEnd, then GuideStep3CompleteClick.
 */
package com.solnevik.sleep.pages.main

import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.widgets.ProgressButton
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.GuideView
import util.setOnSingleClick

class GuideStep3View(
    private val mainActivity: MainNewActivity,
    private val target: TargetResult,
    private val step: GuideStep
) : (GuideView) -> Unit {
    override fun invoke(view: GuideView) {
        view.findViewById<TextView>(R.id.btn_state).apply {
            // The label is held as btnState because, inside the apply block, this refers to the
            // label itself and is passed on by that name.
            val btnState = this
            val progressBtn = view.findViewById<ProgressButton>(R.id.pgb)
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            // This green background is the label's look before it is tapped; GuideStep3AnimEnd
            // later replaces it with a purple one.
            this.setBackgroundResource(R.drawable.bg_corner_8_95d971_00cc5f)
            setOnSingleClick(
                GuideStep3Bind(
                    btnState,
                    progressBtn,
                    tvDesc,
                    mainActivity,
                    target,
                    step
                )
            )
        }
        view.findViewById<TextView>(R.id.tv_desc)
    }
}
