/*
 * Pre-fills a text field with the current nickname and passes the trimmed new name to a caller-set
 * callback. The user comes from UserSession, or is decoded from the JSON string stored under
 * "user" in KVConfig. The dialog saves nothing itself, so the result is used only if
 * onNickNameSaved is set.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.binding.EditNickNameBinding
import ext.onTap
import kotlinx.serialization.decodeFromString
import app.alarm.UserSession

/**
 * 修改昵称的弹窗
 */
class EditNickNameDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {


    override fun createBinding(): ViewBinding =
        EditNickNameBinding.inflate(layoutInflater)


    /**
     * Receives only a trimmed, non-empty name; when null, confirming just closes the dialog.
     */
    var onNickNameSaved: ((String) -> Unit)? = null

    override fun initViews() {
        (binding as EditNickNameBinding).apply {
            var user = UserSession.user
            // Fall back to the user stored in config when none is cached
            if (user == null) {
                val string = KVConfig.kv.getString("user", "")
                if (!string.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(string)
                    // The decoded user is cached back into the session so later reads skip the
                    // stored JSON.
                    UserSession.user = user
                }
            }
            nickName.setText(user?.nickName)
            btnLeft.onTap {
                dismiss()
            }
            btnRight.onTap {
                val trim = nickName.text?.trim()?.toString()
                // Whitespace-only input such as "   " trims to "" and is ignored, so the dialog
                // stays open.
                if (trim.isNullOrEmpty()) {
                    return@onTap
                }
                onNickNameSaved?.invoke(trim)
                dismiss()
            }
        }
    }
}
