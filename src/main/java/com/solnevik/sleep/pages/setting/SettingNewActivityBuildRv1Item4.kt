/*
 * Ignores the given ItemHolder and opens WebActivity's sleep-data page from the owning
 * SettingNewActivity, passing 我的首页 as the label.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.web.WebActivity

internal class SettingNewActivityBuildRv1Item4(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        WebActivity.openSleepData(activity.getActivity(), "我的首页")
    }
}
