// Stand-in for DslTabLayout (angcyo, not served): a row of tabs (its child views); a tap selects a
// tab, which is shown selected, and the configured listener is told; the first tab is selected once
// the layout is on screen, so a listener configured after inflating hears it.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val config = DslTabLayoutConfig()
    private var selected = -1

    fun configTabLayoutConfig(block: DslTabLayoutConfig.() -> Unit) {
        config.block()
        setupTabs()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupTabs()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount > 0 && selected < 0) select(0, fromUser = false)
    }

    private fun setupTabs() {
        for (i in 0 until childCount) getChildAt(i).setOnClickListener { select(i, fromUser = true) }
    }

    private fun select(index: Int, fromUser: Boolean) {
        val from = selected
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        selected = index
        config.onSelectIndexChange(from, listOf(index), from == index, fromUser)
    }

    class DslTabLayoutConfig {
        var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
            { _, _, _, _ -> }
    }
}
