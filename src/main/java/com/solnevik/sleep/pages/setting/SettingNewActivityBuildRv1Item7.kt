/*
 * Sets up a row directly, with fixed numeric image ids on R.id.bg and R.id.iv_back and the 声音记录
 * label on text1. iv_back is shown only when findView returns it.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.R
import app.util.ViewUtils

internal object SettingNewActivityBuildRv1Item7 : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        it.setImage(R.id.bg, 2131232367)
        it.setText(R.id.text1, "声音记录")
        it.findView(R.id.iv_back)?.let(ViewUtils::show)
        it.setImage(R.id.iv_back, 2131232345)
    }
}
