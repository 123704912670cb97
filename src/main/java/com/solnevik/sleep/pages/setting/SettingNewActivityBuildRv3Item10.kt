package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.about.AboutActivity

internal class SettingNewActivityBuildRv3Item10(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        // About screen uses its own start helper rather than InlineHelpers.startActivity.
        AboutActivity.start(activity.getActivity())
    }
}
