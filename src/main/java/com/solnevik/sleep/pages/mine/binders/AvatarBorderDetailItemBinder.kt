/*
 * Binds one avatar-border card: the user's avatar inside the card's border, its name, a validity
 * line, a lock icon and an action button. Their state depends on isUnlock, isUse, overdueType and
 * sourceType. The button reports taps through onItemSelected or onBuyClicked, which the owner
 * sets. Each branch sets the button's visibility and listener because row views are reused.
 */
package com.solnevik.sleep.pages.mine.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import timeutil.DateUtils
import app.binding.ItemAvatarBorderBinding
import app.alarm.UserSession
import extensions.setClickListener
import extensions.setGone
import ext.setInvisible
import util.setVisible

class AvatarBorderDetailItemBinder : ViewBindingItemBinder<Any, androidx.viewbinding.ViewBinding>() {

    /**
     * Called when the button of an unlocked card that is not in use is tapped.
     */
    var onItemSelected: ((data: AvatarBorderResult.DetailsData, position: Int) -> Unit)? =
        null
    /**
     * Called from a locked card whose sourceType is 1.
     */
    var onBuyClicked: ((data: AvatarBorderResult.DetailsData, position: Int) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemAvatarBorderBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        val binding = binding as ItemAvatarBorderBinding
        val data = item as AvatarBorderResult.DetailsData
        UserSession.withUser { user ->
            binding.avatarView.loadAvatar(user.headimgurl, 0, 0)
        }
        binding.avatarView.setBorderUrl(data.materialData)
        binding.tvName.text = data.name

        // A null isUnlock or isUse counts as false, so such a card shows as locked or not in use.
        if (data.isUnlock == true) {
            if (data.isUse == true) {
                binding.ivLock.setVisible()
                binding.ivLock.setImageResource(R.drawable.icon_avatar_temp_lock)
                binding.btnBottom.setGone()
                // The empty listener replaces one left by an earlier binding of this reused view.
                binding.btnBottom.setClickListener { }
            } else {
                binding.ivLock.setInvisible()
                binding.btnBottom.setVisible()
                binding.btnBottom.text = "立即装扮"
                binding.btnBottom.setBackgroundResource(R.drawable.round_button)
                binding.btnBottom.setClickListener {
                    // adapterPosition is read at tap time, so it gives the card's current place in
                    // the list.
                    onItemSelected?.invoke(data, holder.adapterPosition)
                }
            }
            // overdueType 0 is permanent and 1 formats overdueTime; any other value, null
            // included, falls to else.
            when(data.overdueType){
                0 -> binding.tvValidity.text = "有效期:永久有效"
                1 -> binding.tvValidity.text = DateUtils.format(data.overdueTime,"有效期")
                else -> binding.tvValidity.text = "有效期:本月有效"
            }
        } else {
            binding.tvValidity.text = data.describe
            // Only sourceType 1 gets a purchase button; any other value hides it.
            when (data.sourceType) {
                1 -> {
                    binding.btnBottom.setVisible()
                    binding.btnBottom.setBackgroundResource(R.drawable.btn_main_normal)
                    binding.btnBottom.text = "开通饲养员"
                    binding.btnBottom.setClickListener {
                        onBuyClicked?.invoke(data, holder.adapterPosition)
                    }
                }
                else -> {
                    binding.btnBottom.setGone()
                    binding.btnBottom.setClickListener { }
                }
            }
            binding.ivLock.setVisible()
            binding.ivLock.setImageResource(R.drawable.icon_avatar_border_lock)
        }
    }
}
