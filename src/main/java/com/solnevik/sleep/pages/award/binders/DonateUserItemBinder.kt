/*
 * Binds one user cell of a grid list. The layout is inflated once per view holder, and each bind
 * loads the avatar and sets the nickname.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DonateUserItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DetainmentDataResult

/** One user of the keep-offer dialog's grid: avatar and nickname. */
class DonateUserItemBinder : ViewBindingItemBinder<DetainmentDataResult.UserData, DonateUserItemBinding>() {

    /**
     * Passing false leaves attaching the cell to the RecyclerView, which adds it itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DonateUserItemBinding =
        DonateUserItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: BindingViewHolder, binding: DonateUserItemBinding, item: DetainmentDataResult.UserData) {
        binding.ivAvatar.load(item.headImgUrl)
        // orEmpty makes a missing nickname show as empty text instead of "null".
        binding.tvName.text = item.nickName.orEmpty()
    }
}
