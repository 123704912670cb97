/*
 * Unbinds QQ on the IO dispatcher, then toasts the server message on failure or a success text.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

//解绑QQ
internal suspend fun AccountInfoActivity.unBindQQ() {
    val bodyRS =  withContext(Dispatchers.IO) {
        unBindQQResult()
    }
    hideLoading()
    if (bodyRS.respIsFail()) {
        //有错误
        ToastUtil.show(bodyRS.msg)
    } else {
        ToastUtil.show("解绑成功")
        // Success reloads the user with a QQ-specific callback.
        Repo.getUser(getActivity(),UnBindQQCallback(this))
    }
}
