/*
 * Sets up guide step 4 on its GuideView by making the play view's click run GuideStep4Click.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.guide.GuideView
import util.setOnSingleClick

class GuideStep4View(
    private val mainActivity: MainNewActivity
) : (GuideView) -> Unit {
    override fun invoke(view: GuideView) {
        // The safe call means a layout without view_play gets no click handler and no error.
        view.findViewById<View>(R.id.view_play)?.run {
            setOnSingleClick(
                GuideStep4Click(mainActivity)
            )
        }

        with(view) {
            findViewById<TextView>(R.id.tv_desc)
        }
    }
}
