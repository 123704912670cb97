/*
 * Shows a message in tv_msg. The view starts hidden, and setText makes it visible before writing
 * the text. Nothing here hides it again.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import extensions.hide
import extensions.show
import zindex.ZIndexable

/**
 * 猫动作提示
 */
class CatTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ZIndexable {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_cat_tips, this, true)

        hide()
    }

    override var zIndex: Int = 1500

    var canvasX: Int = 0

    var canvasY: Int = 0


    fun setText(text: CharSequence) {
        show()
        // If the layout has no tv_msg, the text is skipped but the view stays shown.
        this.findViewById<TextView>(R.id.tv_msg)?.text = text
    }
}
