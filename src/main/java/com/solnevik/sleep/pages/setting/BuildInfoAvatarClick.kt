/*
 * On a click on the avatar row, shows the external permission dialog and passes it an action that
 * starts image picking.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.helpers.DialogHelper

class BuildInfoAvatarClick(private val activity: AccountInfoActivity) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        DialogHelper.showExternalPermissionDialog(
            activity.requireActivity(),
            BuildInfoChoiceImageAction(activity)
        )
    }
}
