/*
 * Supplies XLIndicatorView text titles, one per string, for a CommonNavigator. Tapping title n
 * sets the optional pager's current item to n, and a null pager leaves taps with no effect. The
 * indicator line is given color 0 and no other settings.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.XLIndicatorView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PostTitleAdapter(
    private val list: List<String>, private val pager: ViewPager2?
) : CommonNavigatorAdapter() {

    override fun getCount() = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = XLIndicatorView(context, null)
        title.setText(list[index])
        title.onClick {
            pager?.currentItem = index
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(0)
        return indicator
    }
}
