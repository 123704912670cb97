/*
 * Fills the gender row: it sets the label and shows the tips text, which holds user.sexName, or a
 * prompt to choose when sex is null.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import app.util.ViewUtils

class BuildInfoGenderBinder(private val holder: ItemHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.getViewOrNull<TextView>(R.id.tv_item_name)?.text = "性别"
        holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.let {
            ViewUtils.visible(it)
            it.text = if (user.sex == null) "请选择" else user.sexName
        }
    }
}
