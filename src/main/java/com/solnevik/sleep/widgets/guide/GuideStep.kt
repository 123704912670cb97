package com.solnevik.sleep.widgets.guide

import android.view.View

/**
 * One guide page: an optional anchor, extra layouts shown in insertion order, and a listener run
 * on the GuideView after showing.
 */
class GuideStep {

    inner class Anchor(var view: View, var layoutRes: Int? = null)

    inner class ExtraView(val layoutRes: Int, val gravity: Int?)


    var anchor:Anchor?=null

    val extras = mutableListOf<ExtraView>()
    var listener:(GuideView.()->Unit)?=null

    /** listener under the name the "my" page sets. */
    var guideStepListener: (GuideView.() -> Unit)?
        get() = listener
        set(value) { listener = value }

    fun addExtra(layoutRes: Int) {
        extras.add(ExtraView(layoutRes,null))
    }

    /**
     * A null gravity gives the same result as addExtra.
     */
    fun addExtraWithGravity(layoutRes: Int, gravity: Int?) {
        extras.add(ExtraView(layoutRes,gravity))
    }

    fun setAnchor(view: View, layoutRes: Int? = null) {
        anchor = Anchor(view,layoutRes)
    }

    /** Run when the step is tapped through (PGuide.show); it may show the next step. */
    var onComplete: (() -> Unit)? = null

    fun setTarget(view: View, layoutRes: Int?) = setAnchor(view, layoutRes)

    fun addTip(layoutRes: Int, gravity: Int) = addExtraWithGravity(layoutRes, gravity)

    fun addLayer(layoutRes: Int) = addExtra(layoutRes)

}
