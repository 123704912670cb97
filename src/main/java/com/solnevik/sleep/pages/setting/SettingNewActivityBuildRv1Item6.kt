/*
 * Ignores the given ItemHolder and starts WhiteListSettingActivity through
 * InlineHelpers.startActivity, using the activity taken from the SettingNewActivity captured at
 * construction.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity

internal class SettingNewActivityBuildRv1Item6(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        InlineHelpers.startActivity(activity.getActivity(), WhiteListSettingActivity::class.java)
    }
}
