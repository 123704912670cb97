/*
 * Fills the life stage row: it sets the label and shows lifeStageName, or a prompt to choose when
 * lifeStage is 0.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.User
import app.util.ViewUtils

class BuildInfoLifeStageBinder(private val holder: ItemHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.getViewOrNull<TextView>(R.id.tv_item_name)?.text = "人生阶段"
        holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.let {
            ViewUtils.visible(it)
            // Zero counts as not yet chosen; any other value shows the name.
            it.text = if (user.lifeStage == 0) "请选择" else user.lifeStageName
        }
    }
}
