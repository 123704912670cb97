package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import utils.joinQQGroup

internal class SettingNewActivityBuildRv2Item12(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        // Joining the group is left entirely to joinQQGroup; nothing else runs on click.
        joinQQGroup(activity.getActivity())
    }
}
