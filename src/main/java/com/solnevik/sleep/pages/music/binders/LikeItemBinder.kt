/*
 * Binds a favorites entry to a row with its name, a slash-joined list of its detail names, a
 * play/pause icon and a delete button. The icon depends on the static LikeFragment.playingId, so a
 * row changes state only when it is rebound after that id changes.
 */
package com.solnevik.sleep.pages.music.binders

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import databinding.LikeBinding
import ext.setSafeClick

/**
 * 最爱的 itemBinder
 */
class LikeItemBinder :ViewBindingItemBinder<LikeNoiseResult.FavoritesData, LikeBinding>(){

    var onItemDelete:((item: LikeNoiseResult.FavoritesData,position:Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: LikeBinding,
        item: LikeNoiseResult.FavoritesData
    ) {
        binding.name.text = item.name
        // Example: details named A and B show as A/B, and an empty list shows an empty string.
        binding.detail.text = item.detailData.joinToString(separator = "/"){ it.name }
        val id = item.id
        val playId = LikeFragment.playingId

        // A null playingId means no row matches, so every row shows the play icon.
        binding.state.setImageResource(if(playId !=null&& id == playId) R.drawable.xl_icon_pause_white else R.drawable.xl_icon_play_white)

        binding.ivDel.setSafeClick {
            // The position is read at click time, so it reflects moves since binding. It can be
            // RecyclerView.NO_POSITION if the row is no longer bound.
            onItemDelete?.invoke(item,holder.bindingAdapterPosition)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): LikeBinding {
        return LikeBinding.inflate(inflater, parent, false)
    }
}
