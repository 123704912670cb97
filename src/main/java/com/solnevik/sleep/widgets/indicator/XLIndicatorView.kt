/*
 * A text tab that inflates a layout holding one TextView. As the navigator calls onSelected and
 * onUnselected, it swaps that view's background drawable and text color between a selected and an
 * unselected style. The callbacks are final and the scroll callbacks are empty, so subclasses of
 * this open class can add behaviour but keep this styling.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.sleep.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as IndicatorCallback

open class XLIndicatorView : LinearLayout, IndicatorCallback {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_indicator_item, this, true)
    }

    val tvItem: TextView by lazy {
        findViewById<TextView>(R.id.tv_item)
    }

    final override fun onUnselected(index: Int, totalCount: Int) {
        tvItem!!.setBackgroundResource(R.drawable.bg_tag_bond)
        tvItem!!.setTextColor(Color.parseColor("#77A8FF"))
    }

    final override fun onSelected(index: Int, totalCount: Int) {
        tvItem!!.setBackgroundResource(R.drawable.bg_tag_count_blue)
        tvItem!!.setTextColor(Color.WHITE)
    }

    final override fun onScrolling(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }

    final override fun onScrolled(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }

    /**
     * Writes to the inflated TextView. If this is the first access, it also triggers the view's
     * lazy lookup.
     */
    fun setText(text: String) {
        tvItem?.text = text
    }
}
