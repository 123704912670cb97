/*
 * An image tab for the MagicIndicator navigator that marks the selected tab by giving its image a
 * background and leaves the other tabs without one. The navigator's select and unselect callbacks
 * drive this. The scroll callbacks do nothing, so the change is a jump, not an animation.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.solnevik.sleep.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as IndicatorCallback

class FlipClockIndicatorView : FrameLayout, IndicatorCallback {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_indicator_item_flip, this, true)
    }

    /**
     * The view is looked up on first use. This works because both constructors inflate the layout
     * into this view before any method can run.
     */
    private val imageView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_item)
    }

    fun setImageRes(@DrawableRes res: Int) {
        imageView.setImageResource(res)
    }

    override fun onUnselected(index: Int, totalCount: Int) {
        // Resource id 0 removes the background that onSelected set.
        imageView.setBackgroundResource(0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        imageView.setBackgroundResource(R.mipmap.indicator_bg)
    }

    override fun onScrolled(
            position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }

    override fun onScrolling(
            position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {

    }
}
