/*
 * Tracks HelpClick, then opens WebActivity with the configured qaUrl and 帮助 for both labels.
 * Unlike the widget entry, a null config or qaUrl is passed on rather than returned early.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.web.WebActivity

internal class SettingNewActivityBuildRv3Item4(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        TrackHelper.track("HelpClick")
        WebActivity.start(activity.getActivity(), KVConfig.getConfigResult()?.qaUrl, "帮助", "帮助")
    }
}
