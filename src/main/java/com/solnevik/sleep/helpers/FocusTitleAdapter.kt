/*
 * Builds text tabs for a CommonNavigator that has no pager behind it. Each title is an
 * XLIndicatorView2 whose onSelected and onDeselected hooks swap its text color and background
 * resource between the two given pairs. A tap drives the navigator's selection directly, then
 * reports the position to the optional callback. The indicator line is created with color 0.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.XLIndicatorView2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FocusTitleAdapter(
    private val list: List<String>,
    private val textSize: Float,
    private val normalTextColor: Int,
    private val normalBackgroundRes: Int,
    private val selectedTextColor: Int,
    private val selectedBackgroundRes: Int,
    private val navigator: CommonNavigator,
    private val onPageSelected: ((position: Int) -> Unit)?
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
        title.gravity = Gravity.CENTER
        // The size unit is PX, so callers must pass textSize already converted to pixels.
        title.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        title.setText(list[index])
        title.onClick {
            // With no pager callback feeding the navigator, this call is what moves the selection,
            // so the titles' onSelected and onDeselected hooks run.
            navigator.onPageSelected(index)
            onPageSelected?.invoke(index)
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(0)
        return indicator
    }
}
