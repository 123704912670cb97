/*
 * Ignores the ItemHolder and starts AccountInfoActivity, resolved from this same package, via
 * InlineHelpers.startActivity from the owning SettingNewActivity.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers

internal class SettingNewActivityBuildRv2Item6(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        InlineHelpers.startActivity(activity.getActivity(), AccountInfoActivity::class.java)
    }
}
