/*
 * Ignores the ItemHolder and opens WebActivity's feedback page, starting it from the activity of
 * the owning SettingNewActivity.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.web.WebActivity

internal class SettingNewActivityBuildRv2Item10(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        WebActivity.openFeedback(activity.getActivity())
    }
}
