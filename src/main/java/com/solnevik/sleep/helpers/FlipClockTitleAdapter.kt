/*
 * Supplies one image title per flip-clock theme for a CommonNavigator. Each list entry is a
 * drawable resource shown in a FlipClockIndicatorView, tapping a title jumps the pager to that
 * page, and the line indicator is built with color 0.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.FlipClockIndicatorView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FlipClockTitleAdapter(
    private val list: List<Int>, private val pager: ViewPager2?
) : CommonNavigatorAdapter() {

    override fun getCount() = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = FlipClockIndicatorView(context, null)
        title.setImageRes(list[index])
        // A null pager makes the tap do nothing; passing false jumps to the page without the
        // smooth-scroll animation.
        title.onClick {
            pager?.setCurrentItem(index, false)
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(0)
        return indicator
    }
}
