/*
 * Fills one settings row for the button-sound switch: its icon and title, and a checkbox set from
 * KVConfig.isButtonSoundOn, with changes sent to ButtonSoundSwitchListener.
 */
package com.solnevik.sleep.pages.setting

import adapter.ItemHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import me.simple.ui.ImageCheckBox

object ButtonSoundItemBinder : (ItemHolder) -> Unit {
    override fun invoke(holder: ItemHolder) {
        holder.setImageResource(R.id.imageView4, 2131232444)
        holder.setText(R.id.tv_item_title, "按钮音效")
        val imageCheckBox = holder.findView<ImageCheckBox>(R.id.imageCheckBox)
        imageCheckBox?.isChecked = KVConfig.isButtonSoundOn()
        imageCheckBox?.setOnCheckedListener(ButtonSoundSwitchListener)
    }
}
