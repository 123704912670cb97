/*
 * Fills the nickname row: it sets the label and shows the nickname, or an input prompt when the
 * nickname is null or empty.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import app.util.ViewUtils

class BuildInfoNickNameBinder(private val holder: ItemHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.getViewOrNull<TextView>(R.id.tv_item_name)?.text = "昵称"
        holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.let {
            ViewUtils.visible(it)
            it.text = if (user.nickName.isNullOrEmpty()) "请输入" else user.nickName
        }
    }
}
