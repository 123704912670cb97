// Stand-in for DiscreteScrollView (not served): the point of an item that a transform scales about.
package com.yarolegovich.discretescrollview.transform

import android.view.View

class Pivot(private val axis: Int, private val fraction: Float) {

    fun setOn(view: View) {
        if (axis == AXIS_X) view.pivotX = view.width * fraction else view.pivotY = view.height * fraction
    }

    enum class X(private val fraction: Float) {
        LEFT(0f), CENTER(0.5f), RIGHT(1f);

        fun a() = Pivot(AXIS_X, fraction)
    }

    enum class Y(private val fraction: Float) {
        TOP(0f), CENTER(0.5f), BOTTOM(1f);

        fun a() = Pivot(AXIS_Y, fraction)
    }

    companion object {
        private const val AXIS_X = 0
        private const val AXIS_Y = 1
    }
}
