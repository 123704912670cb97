/*
 * Asks the user to confirm logging out, in a dialog fragment. A tracking event is recorded when
 * the view is created and on each button tap. Confirming calls the logout API on the IO dispatcher
 * inside a loading wrapper. If the call fails, the server message is shown as a toast and the
 * dialog stays open. If it succeeds, the session is cleared, the dialog closes and LoginActivity
 * starts with clearTop.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.alarm.UserSession
import app.binding.TextGridBinding
import app.ui.base.BaseBindingDialogFragment
import extensions.setOnClick
import extensions.toast
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return TextGridBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Recorded each time the view is created, not only once per dialog instance.
        ThinkingHelper.track("弹窗展示")
        binding<TextGridBinding>().btnCancel.run {
            setOnClick {
                dismiss()
                ThinkingHelper.track("取消")
            }
        }
        binding<TextGridBinding>().btnSure.run {
            setOnClick {
                launchWithLoadingFragment {
                    // The network call runs on the IO dispatcher; the code after it runs in the
                    // launching coroutine.
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.getUserApi().logout(NullBody())
                    }
                    // On failure the dialog stays open, so the user can try again or cancel.
                    if (result.respIsFail()) {
                        result.msg.toast()
                    } else {
                        // The session is cleared before going to the login screen, so the new
                        // screen starts without a user.
                        UserSession.logout()
                        dismiss()
                        LoginActivity.launcher.start(requireActivity(), clearTop = true)
                    }
                }
                // Recorded on every tap, whether or not the logout succeeds.
                ThinkingHelper.track("确定")
            }
        }
    }

}
