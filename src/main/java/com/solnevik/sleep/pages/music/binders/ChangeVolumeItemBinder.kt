/*
 * Binds a white-noise detail item to a volume row with an image, a name and a seek control. Each
 * change is written into the item's volume and the raw progress is passed to the optional
 * callback. The name view's width is fixed from the constructor's sampleLength, so all rows share
 * one label width.
 */
package com.solnevik.sleep.pages.music.binders

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import databinding.ChangeVolumeBinding

/**
 * 改变音量的Binder
 */
class ChangeVolumeItemBinder(private val sampleLength: Int, private var onProgressChange: ((progress: Int, item: WhiteNoiseResult.DetailsData) -> Unit)?) : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, ChangeVolumeBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ChangeVolumeBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        binding.ivItem.load(item.listPicture)
        // The count is capped at 4 because the sample text has four characters, and measureText
        // throws when the end index is past the text.
        val length = if (sampleLength > 4) 4 else sampleLength

        //用变量temp存储测量后文字的长度
        val temp = binding.tvItem.paint.measureText("哈哈哈哈", 0, length)
        binding.tvItem.text = item.name

        // Reassigning layoutParams applies the new width, which depends only on sampleLength and
        // not on item.name.
        val layoutParams = binding.tvItem.layoutParams
        layoutParams.width = temp.toInt()
        binding.tvItem.layoutParams = layoutParams

        binding.volume.setOnProgressChange {
            item.volume = it.toFloat()
            onProgressChange?.invoke(it, item)
        }
        // The stored volume is a float and the control takes only its integer part.
        binding.volume.setSeekProgress(item.volume.toInt())
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ChangeVolumeBinding {
        return ChangeVolumeBinding.inflate(inflater, parent, false)
    }

}
