/*
 * Builds the white-noise tab titles used by IndicatorHelper. Each is an XLIndicatorView2 whose
 * text color stays fixed while its background switches between normalBgId and selectedBgId. A tap
 * either moves the pager or, when there is no pager, selects the title on the indicator directly,
 * and then reports the position. The line indicator is given color 0.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import extensions.onClick
import com.solnevik.sleep.widgets.indicator.XLIndicatorView2
import density.dp2px
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WhiteNoiseTitleAdapter(
    private val list: List<String>,
    private val normalBgId: Int,
    private val selectedBgId: Int,
    private val pager: ViewPager2?,
    private val indicator: MagicIndicator,
    private val onPageSelected: ((position: Int) -> Unit)?
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = object : XLIndicatorView2(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                // Both states set the same text color, so only the background marks the selected
                // title. A selectedBgId of 0 clears the background.
                tvItem.setTextColor(-0x1)
                tvItem.setBackgroundResource(selectedBgId)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvItem.setTextColor(-0x1)
                tvItem.setBackgroundResource(normalBgId)
            }
        }
        title.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(context, 14f))
        title.tvItem.setPadding(dp2px(context, 5f).toInt(), 0, dp2px(context, 5f).toInt(), 0)
        (title.tvItem.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // 7dp on each side leaves 14dp between neighboring titles, outside the 5dp inner
            // padding.
            val margin = dp2px(context, 7f).toInt()
            marginStart = margin //间距
            marginEnd = margin //间距
        }.apply {
            title.tvItem.layoutParams = this
        }
        title.tvItem.text = list[index]
        title.onClick {
            pager?.setCurrentItem(index)
            // With a pager, the callback registered on it moves the indicator. Without one nothing
            // else would, so the indicator is selected here.
            if (pager == null) {
                indicator.onPageSelected(index)
            }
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
