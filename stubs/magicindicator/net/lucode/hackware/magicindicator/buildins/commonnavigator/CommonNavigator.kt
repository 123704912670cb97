// Stand-in for MagicIndicator (not served): a scrollable row of titles from the adapter with the
// adapter's indicator drawn over it; it selects titles as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    private val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val content = FrameLayout(context)
    private val titleRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var indicator: IPagerIndicator? = null
    private val titles = mutableListOf<IPagerTitleView>()
    private var selected = -1

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.onChanged = null
            field = value
            value?.onChanged = { build() }
            build()
        }

    init {
        content.addView(titleRow, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        scroll.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun build() {
        titleRow.removeAllViews()
        titles.clear()
        (indicator as? View)?.let { content.removeView(it) }
        indicator = null
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            // Each title keeps its own width in a row that scrolls; MagicIndicator's
            // CommonNavigator can instead share the navigator's width equally among the titles
            // when its adjust mode is on.
            titleRow.addView(title as View, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            content.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val previous = selected
        selected = -1
        if (count > 0) select(previous.coerceIn(0, count - 1))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicator?.onTitlesLaidOut(titles.map { val v = it as View; Rect(v.left, v.top, v.right, v.bottom) })
        if (selected >= 0) indicator?.onPageSelected(selected)
    }

    private fun select(position: Int) {
        if (position !in titles.indices) return
        titles.forEachIndexed { index, title ->
            if (index == position) title.onSelected(index, titles.size)
            else if (index == selected || selected < 0) {
                title.onUnselected(index, titles.size)
                title.onDeselected(index, titles.size)
            }
        }
        selected = position
        indicator?.onPageSelected(position)
        (titles[position] as View).let { view ->
            scroll.post { scroll.smoothScrollTo(view.left - (scroll.width - view.width) / 2, 0) }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = titles.size
        if (position in titles.indices) {
            titles[position].onScrolling(position, count, positionOffset, false)
            titles.getOrNull(position + 1)?.onScrolling(position + 1, count, 1f - positionOffset, true)
        }
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) = select(position)

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0 && selected in titles.indices) {
            titles[selected].onScrolled(selected, titles.size, 0f, false)
        }
        indicator?.onPageScrollStateChanged(state)
    }
}
