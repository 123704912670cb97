package com.solnevik.sleep.widgets.guide

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

class PGuide(val activity: Activity) {

    private val layoutInflaterLazy = lazy {
        LayoutInflater.from(activity.applicationContext)
    }
    private val layoutInflater: LayoutInflater by layoutInflaterLazy

    var maskColor: Int = Color.parseColor("#AA000000")

    /**
     * Created with the PGuide, so constructing one attaches the mask immediately. maskColor is
     * read only here; later assignments do not recolor it.
     */
    private val guideView = GuideView(activity.applicationContext).apply {
        setBackgroundColor(maskColor)
        (activity.window.decorView as ViewGroup).addView(
            this,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun removeGuide() {
        (activity.window.decorView as ViewGroup).removeView(guideView)
    }

    /** Closes the guide (at [step], where the caller names it). */
    fun dismiss(step: GuideStep? = null) = removeGuide()

    fun showStep(step: GuideStep) {
        guideView.showStep(step)
    }

    /** Shows the step; a tap on the mask closes it and runs its onComplete (which may show the next). */
    fun show(step: GuideStep) {
        if (guideView.parent == null) {
            (activity.window.decorView as ViewGroup).addView(
                guideView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        guideView.setOnClickListener {
            removeGuide()
            step.onComplete?.invoke()
        }
        showStep(step)
    }

}
