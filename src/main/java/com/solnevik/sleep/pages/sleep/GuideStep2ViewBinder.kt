/*
 * Binds the second guide step's layout: clicking its root view opens SetTargetNewActivity with
 * true as the second argument.
 */
package com.solnevik.sleep.pages.sleep

import android.view.View
import android.widget.TextView
import app.util.setOnClick
import com.solnevik.sleep.R
import com.solnevik.sleep.pages.target.SetTargetNewActivity
import com.solnevik.sleep.widgets.guide.GuideView

class GuideStep2ViewBinder(private val fragment: SleepFragment):(GuideView)->Unit {
    override fun invoke(guideView: GuideView) {
        guideView.findViewById<View>(R.id.root)?.run {
            setOnClick {
                // requireActivity is read at click time, so the fragment must still be attached
                // then.
                SetTargetNewActivity.start(fragment.requireActivity(), true)
            }
        }
        guideView.findViewById<TextView>(R.id.tipTv)
    }
}
