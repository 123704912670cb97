/*
 * Binds one medal row in a list, choosing between an unlocked look and a locked look from the
 * item's isUnlock flag. Unlocked rows show the unlocked medal and title images, a wear or remove
 * label and the unlock time. Locked rows show the locked images and a progress bar toward the
 * unlock count. Both kinds then get the description, the worn marker and a click handler on the
 * wear button.
 */
package com.solnevik.sleep.pages.medal

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MedalListResult
import databinding.ItemMedalBinding
import ext.hideView
import extensions.setOnClick
import ext.showView
import app.alarm.DateUtils

class MedalDialogItemBinder : ViewBindingItemBinder<MedalListResult.DetailsData, ItemMedalBinding>() {

    /**
     * Set by the owner of the binder; the wear button passes it the bound item and the holder's
     * current adapter position.
     */
    var onItemClick: ((data: MedalListResult.DetailsData, position: Int) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemMedalBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemMedalBinding,
        item: MedalListResult.DetailsData
    ) {
        //是否已解锁
        if (item.isUnlock == true) {
            binding.ivItem.load(item.medalPicture)
            binding.ivTitle.load(item.titlePicture)
            binding.viewUnLock.showView()
            binding.viewLock.hideView()
            binding.ivBg.setImageResource(R.drawable.img_medal_light)
            binding.btnWear.setBackgroundResource(R.drawable.ic_medal_wear_bg)
            binding.ivIcon.hideView()

            //是否佩戴
            if (item.isWear == false) {
                binding.tvWear.text = "佩戴勋章"
            } else {
                binding.tvWear.text = "卸下勋章"
            }
            binding.tvWear.setTextColor(Color.parseColor("#6F594C"))
            binding.tvUnlockTime.text =
                DateUtils.formatDateTimeString(item.unlockTime, DateUtils.dateFormat)
        } else {
            binding.ivItem.load(item.lockMedalPicture)
            binding.ivTitle.load(item.lockTitlePicture)
            binding.viewUnLock.hideView()
            binding.viewLock.showView()
            binding.ivBg.setImageResource(R.drawable.img_medal_dark)
            binding.btnWear.setBackgroundResource(R.drawable.ic_medal_unlock_bg)
            binding.ivIcon.showView()
            binding.tvWear.text = "当前未解锁"
            binding.tvWear.setTextColor(Color.parseColor("#B1B1B1"))
            // A null unlockNum falls back to a maximum of 1 and a null nowNum to 0, so such a row
            // shows an empty bar.
            binding.progressBar.setMaxValue(item.unlockNum?.toFloat() ?: 1.toFloat())
            binding.progressBar.setProgressValue(item.nowNum?.toFloat() ?: 0.toFloat())
            binding.tvProgress.text = String.format("%s/%s", item.nowNum, item.unlockNum)
        }


        // These lines run for locked and unlocked rows alike.
        binding.tvDescribe.text = item.describe
        binding.ivWearState.visibility =
            if (item.isWear == true) View.VISIBLE else View.GONE
        // The callback is wired for locked rows too, so the receiver must check isUnlock itself.
        binding.btnWear.setOnClick({
            onItemClick?.invoke(item, holder.adapterPosition)
        })
    }
}
