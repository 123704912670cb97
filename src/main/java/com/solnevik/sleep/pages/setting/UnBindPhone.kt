/*
 * Unbinds the phone number on the IO dispatcher, then shows a toast and, on success, reloads the
 * user.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

//解绑手机
internal suspend fun AccountInfoActivity.unBinPhone() {
    val bodyRS =  withContext(Dispatchers.IO) {
        unBindPhoneResult()
    }
    // Loading is hidden before either branch runs.
    hideLoading()
    if (bodyRS.respIsFail()) {
        //有错误
        ToastUtil.show(bodyRS.msg)
    } else {
        ToastUtil.show("解绑成功")
        Repo.getUser(getActivity(),UnBindPhoneCallback(this))
    }
}
