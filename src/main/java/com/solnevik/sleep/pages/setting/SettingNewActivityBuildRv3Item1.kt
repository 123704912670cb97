package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.d_2
import com.solnevik.sleep.R

internal object SettingNewActivityBuildRv3Item1 : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        // Row label "设置"; binding only, and this object holds no activity.
        d_2.s(it, "h", R.id.bg, 2131232371, R.id.text1, "设置")
    }
}
