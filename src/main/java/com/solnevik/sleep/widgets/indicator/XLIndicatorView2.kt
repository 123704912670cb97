/*
 * A base for text tabs that inflates its own item layout and exposes the inner TextView and a
 * setText helper. Subclasses must supply onSelected and onUnselected, which set the selection
 * styling. The scroll callbacks are fixed as empty.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.sleep.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as IndicatorCallback

abstract class XLIndicatorView2 : LinearLayout, IndicatorCallback {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_indicator_item2, this, true)
    }

    val tvItem: TextView by lazy {
        findViewById<TextView>(R.id.tv_item)
    }

    final override fun onScrolling(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }

    final override fun onScrolled(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }

    fun setText(text: String) {
        tvItem?.text = text
    }
}
