/*
 * After a phone unbind, ignores the received User and calls brv.i() on the binding.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.resp.User

/**
 * 解绑手机回调
 */
internal class UnBindPhoneCallback(private val activity: AccountInfoActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.binding.brv.i()
    }
}
