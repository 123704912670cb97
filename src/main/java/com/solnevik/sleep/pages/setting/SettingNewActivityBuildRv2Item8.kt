/*
 * Logs the JurisdictionEntry event through TrackHelper and then starts PermissionActivity with
 * InlineHelpers.startActivity. Each invocation sends the event before it navigates.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.permission.PermissionActivity

internal class SettingNewActivityBuildRv2Item8(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        TrackHelper.track("JurisdictionEntry")
        InlineHelpers.startActivity(activity.getActivity(), PermissionActivity::class.java)
    }
}
