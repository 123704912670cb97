package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import androidx.activity.result.d_2
import com.solnevik.sleep.pages.mine.AvatarBorderActivity

class BuildInfoAvatarBorderClick(
    private val activity: AccountInfoActivity
) : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        // Passes the host from requireActivity() together with the AvatarBorderActivity class.
        d_2.t(
            activity.requireActivity(),
            AvatarBorderActivity::class.java
        )
    }
}
