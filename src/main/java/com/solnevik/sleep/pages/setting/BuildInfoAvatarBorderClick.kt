/*
 * Opens AvatarBorderActivity from the host activity when the avatar border row is clicked. The
 * clicked holder is not used.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.pages.mine.AvatarBorderActivity

class BuildInfoAvatarBorderClick(
    private val activity: AccountInfoActivity
) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        InlineHelpers.startActivity(
            activity.requireActivity(),
            AvatarBorderActivity::class.java
        )
    }
}
