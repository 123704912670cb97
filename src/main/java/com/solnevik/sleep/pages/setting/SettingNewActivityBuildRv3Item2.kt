/*
 * Ignores the ItemHolder and starts AllSettingActivity, resolved from this same package, via
 * InlineHelpers.startActivity from the owning SettingNewActivity.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers

internal class SettingNewActivityBuildRv3Item2(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        InlineHelpers.startActivity(activity.getActivity(), AllSettingActivity::class.java)
    }
}
