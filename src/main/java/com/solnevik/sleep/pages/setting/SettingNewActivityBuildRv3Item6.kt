/*
 * Shows a new EncourageDialog on the host's supportFragmentManager under the tag EncourageDialog.
 * It then sets onRated from encourageDialogAction(activity) and sends the 给个评价 event to
 * ThinkingHelper with null as its second argument.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.dialogs.EncourageDialog
import com.solnevik.sleep.helpers.ThinkingHelper

internal class SettingNewActivityBuildRv3Item6(private val activity: SettingNewActivity) : Function1<ItemHolder, Unit> {
    override fun invoke(it: ItemHolder) {
        val dialog = EncourageDialog()
        dialog.show(activity.supportFragmentManager, "EncourageDialog")
        dialog.onRated = encourageDialogAction(activity)
        ThinkingHelper.trackEvent("给个评价", null)
    }
}
