/*
 * Shows an account-deletion confirmation on a TextGridBinding whose texts are all set in code. The
 * cancel button only closes the dialog. The confirm button calls cancelAccount on the IO
 * dispatcher inside launchWithLoadingFragment. Only when that call succeeds does it clear the
 * session, close the dialog and open the login screen.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.login.LoginActivity
import app.binding.TextGridBinding
import extensions.onClick
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.UserSession

/**
 * 删除用户的对话框
 *
 */
class DelUserDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {
    /**
     * The binding is typed as plain ViewBinding, so every use in onViewCreated casts it back to
     * TextGridBinding.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return TextGridBinding.inflate(inflater, group)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as TextGridBinding).third.text = "请注意，您正在申请账号注销服务，注销本账号后，你的以下数据将会被清除并无法恢复"

        (binding as TextGridBinding).btnCancel.text = "暂不注销"
        (binding as TextGridBinding).btnCancel.onClick {
            dismiss()
        }

        (binding as TextGridBinding).btnSure.text = "确定注销"
        (binding as TextGridBinding).btnSure.onClick {
            launchWithLoadingFragment {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.cancelAccount(NullBody())
                }
                // On failure the server message is toasted and the dialog stays open with the
                // session untouched, so the user can retry or cancel.
                if (result.respIsFail()) {
                    result.msg.toast()
                    return@launchWithLoadingFragment
                }
                // The session is cleared before the dialog closes and the login screen starts, so
                // the login screen never sees the deleted account as logged in.
                UserSession.logout()
                dismiss()
                LoginActivity.start(requireActivity(), true)
            }
        }
    }
}
