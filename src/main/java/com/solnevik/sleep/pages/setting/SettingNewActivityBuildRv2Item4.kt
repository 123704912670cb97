/*
 * Tracks WidgetEntry, then opens the configured widgetsUrl in WebActivity with two label strings.
 * When the config result or its widgetsUrl is null, invoke returns after tracking and nothing
 * opens.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.web.WebActivity

internal class SettingNewActivityBuildRv2Item4(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        TrackHelper.track("WidgetEntry")
        WebActivity.start(activity.getActivity(), KVConfig.getConfigResult()?.widgetsUrl ?: return, "如何设置小组件", "我的首页")
    }
}
