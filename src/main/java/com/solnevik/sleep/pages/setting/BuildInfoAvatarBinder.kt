/*
 * Fills an avatar row from a User: it sets the row label, makes the avatar view visible and loads
 * user.headimgurl into it.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.widgets.SVGAvatarView
import app.util.ViewUtils

class BuildInfoAvatarBinder(private val holder: ItemHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.getViewOrNull<TextView>(R.id.tv_item_name)?.text = "我的头像"
        // Each lookup is null-safe, so a row layout without this view is left as it is.
        holder.getViewOrNull<SVGAvatarView>(R.id.avatar)?.let {
            ViewUtils.visible(it)
            it.loadAvatar(user.headimgurl, 0, 0)
        }
    }
}
