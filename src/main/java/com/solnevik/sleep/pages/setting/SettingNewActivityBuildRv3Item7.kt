/*
 * Fills a row through InlineHelpers.fillRow, giving R.id.bg a fixed numeric id and R.id.text1 the
 * 检查更新 label.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.R

internal object SettingNewActivityBuildRv3Item7 : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        InlineHelpers.fillRow(it, "h", R.id.bg, 2131232373, R.id.text1, "检查更新")
    }
}
