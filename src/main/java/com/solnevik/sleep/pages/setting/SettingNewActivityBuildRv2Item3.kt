/*
 * Fills a row through InlineHelpers.fillRow, giving R.id.bg a fixed numeric id and R.id.text1 the
 * 小组件 label.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.R

internal object SettingNewActivityBuildRv2Item3 : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        InlineHelpers.fillRow(it, "h", R.id.bg, 2131232379, R.id.text1, "小组件")
    }
}
