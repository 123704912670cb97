/*
 * Opens the nickname edit dialog on click and sets ShowEditNameCallback as its onNickNameSaved
 * handler after show().
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.dialogs.EditNickNameDialog

class BuildInfoNickNameClick(private val activity: AccountInfoActivity) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        val dialog = EditNickNameDialog(activity.requireActivity())
        dialog.show()
        dialog.onNickNameSaved = ShowEditNameCallback(activity)
    }
}
