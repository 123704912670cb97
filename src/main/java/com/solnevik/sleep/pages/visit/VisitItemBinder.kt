/*
 * Binds one visitor row: name, avatar with frame and medal, like count, and a follow icon whose
 * image tracks isFocus. Taps are forwarded to the two nullable callbacks, which are read at click
 * time, so the owner may set them after binding; while a callback is null its tap does nothing.
 */
package com.solnevik.sleep.pages.visit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.alarm.UserSession
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import app.binding.VisitItemBinding
import extensions.onClick
import app.ui.base.BindingViewHolder

class VisitItemBinder : ViewBindingItemBinder<DormitoryMainResult.UserData, VisitItemBinding>() {
    var onItemClick : ((DormitoryMainResult.UserData, Int)->Unit)? = null
    var onFollowClick : ((DormitoryMainResult.UserData)->Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: VisitItemBinding,
        item: DormitoryMainResult.UserData
    ) {
        val data = item as DormitoryMainResult.UserData
        binding.tvName.text = data.nickName
        binding.avatarView.loadAvatar(data.headimgurl, 0, 0)
        binding.avatarView.setBorderUrl(data.pictureFrame)
        binding.avatarView.setMedalUrl(data.titlePicture)
        // Only an explicit false shows follow_n; every other value of isFocus shows fol_y.
        if (data.isFocus == false) {
            binding.ivFollow.setImageResource(R.drawable.follow_n)
        } else {
            binding.ivFollow.setImageResource(R.drawable.fol_y)
        }
        // Follow and visit buttons are hidden on the current user's own entry
        binding.ivFollow.isVisible = data.id != UserSession.currentUser?.id
        // With no signed-in user the right side is null, so both buttons show whenever data.id is
        // non-null.
        binding.btnVisit.isVisible = data.id != UserSession.currentUser?.id

        binding.ivFollow.onClick {
            // layoutPosition is read when tapped, not when bound, so it gives the row's current
            // place in the list.
            onItemClick?.invoke(data, holder.layoutPosition)
        }
        binding.tvZan.text = data.zanNum.toString()
        binding.btnVisit.onClick {
            onFollowClick?.invoke(data)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VisitItemBinding {
        return VisitItemBinding.inflate(inflater, parent, false)
    }
}
