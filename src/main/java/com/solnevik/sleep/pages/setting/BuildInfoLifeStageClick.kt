/*
 * Opens the life stage choice dialog on click. ShowChoiceLifeStageCallback, attached after show(),
 * receives the choice.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.mine.dialogs.ChoiceLifeStageDialog

class BuildInfoLifeStageClick(private val activity: AccountInfoActivity) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        val dialog = ChoiceLifeStageDialog(activity.requireActivity())
        dialog.show()
        dialog.setOnChoiceListener(ShowChoiceLifeStageCallback(activity))
    }
}
