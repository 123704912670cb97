/*
 * Binds the avatar frame row through UserSession.withUser with a BuildInfoPictureFrameBinder for
 * the holder.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import app.alarm.UserSession

object BuildInfoPictureFrameItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        UserSession.withUser(BuildInfoPictureFrameBinder(holder))
    }
}
