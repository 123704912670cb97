/*
 * Binds the avatar row by handing UserSession.withUser a BuildInfoAvatarBinder for the holder.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import app.alarm.UserSession

object BuildInfoAvatarItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        UserSession.withUser(BuildInfoAvatarBinder(holder))
    }
}
