/*
 * Binds the gender row by giving UserSession.withUser a BuildInfoGenderBinder for the holder.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import app.alarm.UserSession

object BuildInfoGenderItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        UserSession.withUser(BuildInfoGenderBinder(holder))
    }

}
