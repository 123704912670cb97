/*
 * Fills the avatar frame row: it sets the label and shows placeholder tips text only when
 * pictureFrame is null or empty.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import app.util.ViewUtils

class BuildInfoPictureFrameBinder(private val holder: ItemHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.getViewOrNull<TextView>(R.id.tv_item_name)?.text = "设置头像挂件"
        holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.let {
            ViewUtils.visible(it)
            // When a frame is set, the tips text becomes empty rather than showing the frame's
            // name.
            it.text = if (user.pictureFrame.isNullOrEmpty()) "未佩戴" else ""
        }
    }
}
