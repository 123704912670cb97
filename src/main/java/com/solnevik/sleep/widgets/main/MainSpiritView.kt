/*
 * Child view that holds its canvas size and position for MainSceneView, plus a z-index exposed
 * through ZIndexable.
 */
package com.solnevik.sleep.widgets.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import zindex.ZIndexable

class MainSpiritView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ZIndexable {

    constructor(context: Context) : this(context, null)

    /**
     * Depth used when no z value is assigned.
     */
    override var zIndex: Int = 200
    var wide = 0
    var high = 0
    var canvasX = 0
    var canvasY = 0
}
