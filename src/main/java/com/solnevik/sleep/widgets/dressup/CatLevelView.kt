/*
 * Inflates layout_cat_level into itself and carries a zIndex of 1500 plus mutable canvasX and
 * canvasY values. It has no logic of its own.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.sleep.R
import zindex.ZIndexable

/**
 * 等级
 */
class CatLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ZIndexable {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_cat_level, this, true)
    }

    override var zIndex: Int = 1500

    var canvasX: Int = 0

    var canvasY: Int = 0
}
