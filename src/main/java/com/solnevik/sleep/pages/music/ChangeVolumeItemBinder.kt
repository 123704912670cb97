/*
 * Binds one white-noise entry to a row that shows its name and a volume seek bar. Each progress
 * change is forwarded, together with the bound entry, to onProgressChange.
 */
package com.solnevik.sleep.pages.music

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemChangeVolumeBinding

/**
 * 修改音量
 */
class ChangeVolumeItemBinder(
    var onProgressChange: ((Int, WhiteNoiseResult.DetailsData) -> Unit)? = null
) : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, ItemChangeVolumeBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChangeVolumeBinding {
        return ItemChangeVolumeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemChangeVolumeBinding>,
        binding: ItemChangeVolumeBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        binding.tvItem.text = item.name
        // The listener is replaced on every bind, so a recycled row reports the entry it currently
        // shows.
        binding.seekBar.onProgressChange = {
            onProgressChange?.invoke(it, item)
        }
        // The stored volume is scaled by 100 for the seek bar, so 0.35 becomes 35. toInt
        // truncates, so 0.999 gives 99.
        binding.seekBar.setSeekProgress((item.volume * 100).toInt())
    }

}
