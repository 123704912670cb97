/*
 * Fills one settings row for the background-music switch: its icon and title, and a checkbox that
 * starts from KVConfig and reports changes to BackgroundMusicSwitchListener.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import me.simple.ui.ImageCheckBox

object BackgroundMusicItemBinder : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        holder.setImageResource(R.id.imageView4, 2131232443)
        holder.setText(R.id.tv_item_title, "背景音乐")
        // If the checkbox is not found, ?. skips both steps below.
        val imageCheckBox = holder.findView<ImageCheckBox>(R.id.imageCheckBox)
        imageCheckBox?.isChecked = KVConfig.isBackgroundMusicOn()
        imageCheckBox?.setOnCheckedListener(BackgroundMusicSwitchListener)
    }
}
