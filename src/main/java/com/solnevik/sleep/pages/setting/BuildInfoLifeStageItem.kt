/*
 * Binds the life stage row through UserSession.withUser with a BuildInfoLifeStageBinder for the
 * holder.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import app.alarm.UserSession

object BuildInfoLifeStageItem : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        UserSession.withUser(BuildInfoLifeStageBinder(holder))
    }

}
