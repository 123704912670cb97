package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.d_2
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity

/**
 * Keeps the settings activity because launching needs it as the starting context.
 */
internal class SettingNewActivityBuildRv1Item6(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        d_2.t(activity.getActivity(), WhiteListSettingActivity::class.java)
    }
}
