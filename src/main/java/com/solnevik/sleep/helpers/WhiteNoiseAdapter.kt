/*
 * Builds text tabs over an optional ViewPager2. Each title is an XLIndicatorView2 whose onSelected
 * and onDeselected overrides switch the inner text view between the selected and normal text color
 * and background resource. Titles are sized at 15dp and spaced by margins on both sides. Tapping a
 * title sets the pager's current item, and the line indicator is given color 0.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.XLIndicatorView2
import density.dp2px
import dimens.dp2pxByView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WhiteNoiseAdapter(
    private val list: List<String>,
    private val normalTextColor: Int,
    private val normalBackgroundRes: Int,
    private val selectedTextColor: Int,
    private val selectedBackgroundRes: Int,
    private val pager: ViewPager2?
) : CommonNavigatorAdapter() {

    override fun getCount() = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = object : XLIndicatorView2(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                tvItem.setTextColor(selectedTextColor)
                tvItem.setBackgroundResource(selectedBackgroundRes)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvItem.setTextColor(normalTextColor)
                tvItem.setBackgroundResource(normalBackgroundRes)
            }
        }
        // The size unit is PX, so the 15dp value is converted to pixels first.
        title.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, 15f))
        (title.tvItem.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The cast needs tvItem to already have margin-type layout params, or it throws. 5dp
            // on each side leaves 10dp between neighboring titles.
            marginStart = dp2pxByView(title, 5f).toInt() //间距
            marginEnd = dp2pxByView(title, 5f).toInt() //间距
        }.apply {
            // Assigning the params back applies the changed margins to the view.
            title.tvItem.layoutParams = this
        }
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
