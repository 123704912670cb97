// Stand-in for DiscreteScrollView (not served): scales items down as they leave the centre.
// [a]/[b] are the pivots, [c] the smallest scale, [d] the scale gained at the centre.
package com.yarolegovich.discretescrollview.transform

import android.view.View

class ScaleTransformer : DiscreteScrollItemTransformer {
    @JvmField
    var a: Pivot = Pivot.X.CENTER.a()
    @JvmField
    var b: Pivot = Pivot.Y.CENTER.a()
    @JvmField
    var c: Float = 0.8f
    @JvmField
    var d: Float = 0.2f

    override fun transformItem(item: View, position: Float) {
        a.setOn(item)
        b.setOn(item)
        val closeness = 1f - Math.min(Math.abs(position), 1f)
        val scale = c + d * closeness
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private val transformer = ScaleTransformer()
        private var maxScale = 1f

        fun setMinScale(scale: Float) = apply { transformer.c = scale }
        fun setMaxScale(scale: Float) = apply { maxScale = scale }
        fun setPivotX(pivot: Pivot.X) = apply { transformer.a = pivot.a() }
        fun setPivotY(pivot: Pivot.Y) = apply { transformer.b = pivot.a() }
        fun build(): ScaleTransformer = transformer.apply { d = maxScale - c }
    }
}
