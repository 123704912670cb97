/*
 * A frame layout that inflates widget_tip_jar_tips into itself and sets text on its tips TextView;
 * its zIndex of 1000 places it late in a zIndex-sorted drawing order.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.ZIndexable

class TipJarTipsView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ZIndexable{
    var canvasX: Int = 0
    var canvasY: Int = 0
    override var zIndex: Int = 1000

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_tip_jar_tips,this,true)
    }

    fun setText(text: CharSequence){
        // The safe call makes this do nothing if the inflated layout has no view with id tips.
        findViewById<TextView>(R.id.tips)?.setText(text)
    }
}
