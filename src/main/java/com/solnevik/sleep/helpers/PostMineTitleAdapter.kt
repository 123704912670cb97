/*
 * Builds the text tabs of a CommonNavigator over an optional ViewPager2. Each title is a
 * PostMineIndicator with 12dp of top padding, a tap sets the pager's current item, and the
 * indicator is a short, fixed-size, rounded line under the selected title.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.PostMineIndicator
import density.dp2px
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PostMineTitleAdapter(
    private val list: List<String>, private val pager: ViewPager2?
) : CommonNavigatorAdapter() {

    override fun getCount() = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = PostMineIndicator(context)
        title.setPadding(0, dp2px(context, 12f).toInt(), 0, 0)
        title.setText(list[index])
        title.onClick {
            // Setting currentItem scrolls smoothly to the page; a null pager makes the tap do
            // nothing.
            pager?.currentItem = index
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.parseColor("#77A8FF"))
        indicator.lineHeight = dp2px(context, 3f)
        indicator.lineWidth = dp2px(context, 10f)
        // 1.5dp is half of the 3dp line height, so both ends of the line are fully rounded.
        indicator.roundRadius = dp2px(context, 1.5f)
        // MODE_EXACTLY makes the line use lineWidth, which is 10dp, instead of the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = dp2px(context, 9f)
        indicator.setColors(Color.parseColor("#77A8FF"))
        return indicator
    }
}
