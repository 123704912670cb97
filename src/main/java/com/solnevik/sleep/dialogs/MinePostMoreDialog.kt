/*
 * Shows the options for a post. buildItems first finds the current user: it takes the session user
 * or, if that is absent, decodes the JSON stored under the "user" key and saves it back into
 * UserSession. It then compares the post's owner id with that user's id. The owner gets a
 * visibility toggle and a delete entry, anyone else gets only a report entry, and a cancel entry
 * follows in both cases. Each choice reaches the caller through one of the three nullable
 * callbacks, so a callback left unset makes that choice only close the dialog.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.ui.base.BaseBindingActivity
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.binding.RecyclerIconBinding
import colors.setTextColorHex
import kotlinx.serialization.decodeFromString
import dimen.dp
import app.alarm.UserSession

/**
 * 的动态更多
 *
 */
class MinePostMoreDialog(context: Context) : BaseBindingActivity<RecyclerIconBinding>(context) {

    /**
     * Receives the target visibility, which is always 0 or 1 and is computed as the opposite of
     * the value passed to buildItems.
     */
    var onVisibilityChange: ((Int) -> Unit)? = null
    var onReport: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null

    override fun initView() {
    }


    fun buildItems(visibility: Int, otherId: String) {
        binding.apply {
            // 缓存中没有用户时，从本地配置中读取
            var user = UserSession.currentUser
            // If there is no session user and the stored string is empty, user stays null.
            // user?.id is then null and never equals the non-null otherId, so the report branch is
            // shown. A malformed stored string makes decodeFromString throw.
            if (user == null) {
                val string = KVConfig.kv.getString("user", "")
                if (!string.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(string)
                    UserSession.currentUser = user
                }
            }

            //如果是自己的帖子
            if (otherId == user?.id) {
                // Only 0 maps to 1. Any other value, including 1 or an unexpected 2, maps to 0.
                // For example, visibility 1 gives changeToType 0 and the public label.
                val changeToType = if (visibility == 0) 1 else 0
                val changeToText = if (changeToType == 0) "公开可见" else "仅自己可见"

                brv.k(R.layout.rv_dialog_item_hint).apply {
                    d = { holder ->
                        holder.c(R.id.tvContent, changeToText)
                    }
                    // The callback runs before dismiss here. In the delete and report handlers the
                    // order is reversed, so those callbacks run after the dismiss call.
                    e = {
                        onVisibilityChange?.invoke(changeToType)
                        dismiss()
                    }
                }

                brv.k(R.layout.rv_dialog_item_action).apply {
                    a(Color.parseColor("#F1F3FF"), this@MinePostMoreDialog.dp(1f).toInt())
                    b { holder ->
                        holder.a<TextView>(R.id.tvContent)?.apply {
                            text = "删除"
                            setTextColorHex("#FFEF7E7E")
                        }
                    }
                    e = {
                        //删除操作
                        dismiss()
                        onDelete?.invoke()
                    }
                }

            } else {
                //否则只有举报
                brv.k(R.layout.rv_dialog_item_action).apply {
                    a(Color.parseColor("#F1F3FF"), this@MinePostMoreDialog.dp(1f).toInt())
                    b { holder ->
                        holder.a<TextView>(R.id.tvContent)?.apply {
                            text = "举报"
                            setTextColorHex("#71594C")
                        }
                    }
                    e = {
                        dismiss()
                        onReport?.invoke()
                    }
                }
            }
            // 取消
            brv.k(R.layout.bd_text_caption).e = {
                dismiss()
            }
            brv.g()
        }
    }

    override fun createBinding(): RecyclerIconBinding {
        return RecyclerIconBinding.inflate(layoutInflater)
    }
}
