/*
 * Opens the gender choice dialog on click. ShowChoiceGenderCallback, attached after show(),
 * receives the chosen value.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.pages.mine.dialogs.ChoiceGenderDialog

class BuildInfoGenderClick(private val activity: AccountInfoActivity) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        val dialog = ChoiceGenderDialog(activity.requireActivity())
        dialog.show()
        dialog.setOnChoiceListener(ShowChoiceGenderCallback(activity))
    }
}
