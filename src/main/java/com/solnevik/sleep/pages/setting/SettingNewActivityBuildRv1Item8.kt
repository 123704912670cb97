/*
 * Ignores the ItemHolder and opens SpeechRecordActivity through its start2 helper from the owning
 * SettingNewActivity, passing the string Mine.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.sleep.SpeechRecordActivity

internal class SettingNewActivityBuildRv1Item8(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        SpeechRecordActivity.start2(activity.getActivity(), "Mine")
    }
}
