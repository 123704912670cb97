/*
 * Binds the nickname row through UserSession.withUser with a BuildInfoNickNameBinder for the
 * holder.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import app.alarm.UserSession

object BuildInfoNickNameItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        UserSession.withUser(BuildInfoNickNameBinder(holder))
    }

}
