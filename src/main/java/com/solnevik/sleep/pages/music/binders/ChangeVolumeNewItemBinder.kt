/*
 * Binds a white-noise detail item to the shared volume-control layout and shows its volume as a
 * percentage label. Each control change writes the progress into item.volume, updates the label
 * and then calls the optional callback with the raw progress. The initial position and label are
 * taken from the stored volume.
 */
package com.solnevik.sleep.pages.music.binders

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import app.binding.VolumeControlBinding

/**
 * 改变音量的Binder
 */
class ChangeVolumeNewItemBinder(
    private var onProgressChange: ((progress: Int, item: WhiteNoiseResult.DetailsData) -> Unit)?,
) : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, VolumeControlBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: VolumeControlBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        binding.ivItem.load(item.listPicture)

        binding.volume.setOnProgressChange {
            item.volume = it.toFloat()
            setVolumeText(item, binding.tvVolume)
            onProgressChange?.invoke(it, item)
        }
        binding.volume.setSeekProgress(item.volume.toInt())
        setVolumeText(item, binding.tvVolume)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VolumeControlBinding {
        return VolumeControlBinding.inflate(inflater, parent)
    }

    private fun setVolumeText(data: WhiteNoiseResult.DetailsData, view: TextView) {
        // The float volume is truncated, so 37.8 shows as 37%.
        view.text = String.format("%s%s", data.volume.toInt(), "%")
    }
}
