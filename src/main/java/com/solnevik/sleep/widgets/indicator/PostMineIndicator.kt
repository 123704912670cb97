/*
 * A text tab built on XLTextView that shows selection only through text color: one color when
 * selected and another when not. Every callback is final and the two scroll callbacks are empty,
 * so subclasses can set the text but cannot change how selection looks.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Color
import com.solnevik.sleep.widgets.textview.XLTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as IndicatorCallback

open class PostMineIndicator(context: Context) : XLTextView(context, null), IndicatorCallback {
    final override fun onScrolled(position: Int, count: Int, positionOffset: Float,
                            positionOffsetPixels: Boolean) {
    }

    final override fun onScrolling(position: Int, count: Int, scrollFraction: Float,
                             scrollingRight: Boolean) {

    }

    final override fun onUnselected(index: Int, totalCount: Int) {
        setTextColor(Color.parseColor("#666666"))
    }

    final override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(Color.parseColor("#77A8FF"))
    }

}
