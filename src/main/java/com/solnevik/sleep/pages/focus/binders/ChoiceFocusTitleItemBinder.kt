/*
 * Binds one focus title row: it loads the icon, shows the name and the planned length in whole
 * minutes, and styles the state button as chosen when the row's id matches
 * FocusModeActivity.selectedTitle. A tap on the edit area goes to itemClickListener4, which the
 * owning dialog sets to open its editor.
 */
package com.solnevik.sleep.pages.focus.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.onClick
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.FocusTitleResult.DetailsData
import com.solnevik.sleep.pages.focus.FocusModeActivity
import databinding.DialogChoiceFocusTitleItemBinding
import dimen.dp
import shape.setRoundBackground
import app.ui.base.BindingViewHolder

class ChoiceFocusTitleItemBinder : ViewBindingItemBinder<DetailsData, DialogChoiceFocusTitleItemBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: DialogChoiceFocusTitleItemBinding,
        item: DetailsData
    ) {
        binding.apply {
            ivItem.load(item.iconValue)

            tvName.text = item.name
            // Integer division drops leftover seconds, so 1500 seconds shows 25 minutes and 90
            // seconds shows 1.
            tvTime.text = "时长：${item.planSeconds / 60}分钟"

            // A null selectedTitle always takes the plain branch, and only the row whose id equals
            // it gets the filled button.
            if (FocusModeActivity.selectedTitle != null && item.id == FocusModeActivity.selectedTitle?.id) {
                btnState.text = "已选择"
                btnState.setTextColor(Color.WHITE)
                btnState.setRoundBackground(
                    this.root.dp(14.5f),
                    Color.parseColor("#4B85D6")
                )
            } else {
                btnState.text = "使用"
                btnState.setTextColor(Color.parseColor("#999999"))
                btnState.setRoundBackground(
                    this.root.dp(14.5f),
                    Color.parseColor("#EEEEEE")
                )
            }

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            viewEdit.onClick {
                itemClickListener4?.invoke(item)
            }
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DialogChoiceFocusTitleItemBinding {
        return DialogChoiceFocusTitleItemBinding.inflate(inflater, parent, false)
    }

    var itemClickListener4: ((DetailsData) -> Unit)? = null


}
