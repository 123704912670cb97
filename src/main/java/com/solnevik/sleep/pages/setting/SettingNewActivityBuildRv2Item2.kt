package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.record.DreamlandRecordListActivity

internal class SettingNewActivityBuildRv2Item2(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        // Navigation goes through the shared Navigator companion, not a direct start call.
        DreamlandRecordListActivity.Navigator.start(activity.getActivity())
    }
}
