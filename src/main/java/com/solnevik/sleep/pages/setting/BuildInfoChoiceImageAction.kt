/*
 * Starts image picking for the activity, with the result handled by ChoiceImageCallback.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.helpers.ImagePickerHelper

class BuildInfoChoiceImageAction(private val activity: AccountInfoActivity) : () -> Unit {
    override fun invoke() {
        ImagePickerHelper.pickImage(activity, ChoiceImageCallback(activity))
    }
}
