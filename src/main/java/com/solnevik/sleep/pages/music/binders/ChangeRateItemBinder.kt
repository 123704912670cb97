/*
 * Binds a white-noise detail item to a row with an image, a seek control and a label, used to set
 * the item's rate multiple. The control is limited to 50..150. Each change stores progress/100 in
 * the item and normalizes it with multipleOptimize. It then moves the control to multipleToInt,
 * redraws the label and passes the raw progress to the optional callback.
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
 * 改变倍率的Binder
 */
class ChangeRateItemBinder(
    private var onProgressChange: ((progress: Int, item: WhiteNoiseResult.DetailsData) -> Unit)?,
) : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, VolumeControlBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: VolumeControlBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        binding.ivItem.load(item.listPicture)

        binding.volume.setMinProgress(50)
        binding.volume.setMaxProgress(150)
        binding.volume.setOnProgressChange {
            // Example: progress 120 gives a multiple of 1.2 before normalizing.
            item.multiple = it/100f
            item.multipleOptimize()
            binding.volume.setSeekProgress(item.multipleToInt())
            setMultipleText(item, binding.tvVolume)
            onProgressChange?.invoke(it, item)
        }
        // The initial position and label come from the stored multiple, so a recycled row shows
        // this item's value.
        binding.volume.setSeekProgress(item.multipleToInt())
        setMultipleText(item, binding.tvVolume)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VolumeControlBinding {
        return VolumeControlBinding.inflate(inflater, parent)
    }

    private fun setMultipleText(data: WhiteNoiseResult.DetailsData, view: TextView) {
        // Shows the multiple with an x suffix, for example 1.2x.
        view.text = String.format("%s%s", data.multiple, "x")
    }
}
