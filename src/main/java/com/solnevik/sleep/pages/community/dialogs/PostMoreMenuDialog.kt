/*
 * Builds the rows of a post's overflow popup: buildMoreMenu adds one row chosen by comparing the
 * given author id with the signed-in user, and buildReplyMenu adds a reply row. Every row's click
 * lambda closes the popup before invoking the one nullable callback it maps to, so a caller
 * assigns onDeleteClick, onReportClick or onReplyClick before the row can be tapped. Touching the
 * binding's text view closes the popup without any callback.
 */
package com.solnevik.sleep.pages.community.dialogs

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import kotlinx.serialization.decodeFromString
import androidx.viewbinding.ViewBinding
import clicks.touch
import colors.setTextColorHex
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.binding.RecyclerTextBinding
import density.dp2px
import app.alarm.UserSession
import app.ui.base.BaseBindingActivity

/**
 * 帖子更多菜单弹窗
 *
 * - 自己发布的内容显示“删除”，他人的显示“举报”
 * - 也可构建“回复”菜单项
 * - 点击菜单项：关闭弹窗并触发对应回调
 */
class PostMoreMenuDialog(
    context: Context
) : BaseBindingActivity<androidx.viewbinding.ViewBinding>(context) {

    /** 点击“举报”时的回调 */
    var onReportClick: (() -> Unit)? = null

    /** 点击“回复”时的回调 */
    var onReplyClick: (() -> Unit)? = null

    /** 点击“删除”时的回调 */
    var onDeleteClick: (() -> Unit)? = null
    override fun createBinding(): ViewBinding =
        RecyclerTextBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as RecyclerTextBinding).textView.touch { dismiss() }
    }

    /**
     * 构建“更多”弹窗的菜单项（举报/删除）
     * userId 与当前登录用户一致时显示“删除”，否则显示“举报”
     */
    fun buildMoreMenu(userId: String?) {
        val viewBinding = binding as RecyclerTextBinding
        // 读取当前登录用户：内存中没有时从本地缓存解析
        var user: User? = UserSession.currentUser
        // The cached copy is decoded only when the session holds no user and the stored string is
        // non-empty, and the result is written back to UserSession so later calls skip the decode;
        // a malformed string makes decodeFromString throw out of this method.
        if (user == null) {
            val data = KVConfig.kv().getString("user", "")
            if (!data.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(data)
                UserSession.currentUser = user
            }
        }
        // Matching ids build the delete row; a null userId against a loaded user, or any other id,
        // builds the report row.
        if (userId == user?.id) {
            val item = viewBinding.recyclerView.k(R.layout.dialog_report_simple_row)
            item.a(Color.parseColor("#F1F3FF"), dp2px(1f).toInt())
            item.b { holder ->
                (holder.a(R.id.tv_title) as TextView?)?.apply {
                    text = "删除"
                    setTextColorHex("#FFEF7E7E")
                }
            }
            // With no callback assigned, a tap only closes the popup.
            item.e = {
                dismiss()
                onDeleteClick?.invoke()
            }
        } else {
            val item = viewBinding.recyclerView.k(R.layout.dialog_report_simple_row)
            item.a(Color.parseColor("#F1F3FF"), dp2px(1f).toInt())
            item.b { holder ->
                (holder.a(R.id.tv_title) as TextView?)?.apply {
                    text = "举报"
                    setTextColorHex("#71594C")
                }
            }
            item.e = {
                dismiss()
                onReportClick?.invoke()
            }
        }

        viewBinding.recyclerView.g()
    }

    /**
     * 构建“回复”菜单项
     */
    fun buildReplyMenu() {
        val item = (binding as RecyclerTextBinding).recyclerView.k(R.layout.dialog_report_simple_row)
        item.a(Color.parseColor("#F1F3FF"), dp2px(1f).toInt())
        item.b { holder ->
            (holder.a(R.id.tv_title) as TextView?)?.apply {
                text = "回复"
                setTextColorHex("#71594C")
            }
        }
        item.e = {
            dismiss()
            onReplyClick?.invoke()
        }
    }
}
