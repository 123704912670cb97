/*
 * Shows white-noise recommendations as rows in a MultiType list. Each bind sets the name, loads
 * the cover picture with Coil, and picks the state icon from the item's isPlaying flag. A tap on
 * the icon calls the constructor callback with both the item and the holder. The caller can then
 * switch that holder between play, loading and pause with showCanPlay, showLoading and
 * showPlaying.
 */
package com.solnevik.sleep.pages.music

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import coil.Coil
import coil.request.ImageRequest

import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemWhiteNoiseRecommendBinding

import me.simple.ktx.singleClick

class RecommendItemBinder(val onPlayBtnClick: (WhiteNoiseResult.DetailsData, RecommendItemBinder.VH) -> Unit) :
    ItemViewBinder<WhiteNoiseResult.DetailsData, RecommendItemBinder.VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding = ItemWhiteNoiseRecommendBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.bindItem(item)
    }

    inner class VH(binding: ItemWhiteNoiseRecommendBinding) :
        ViewBindingHolder<ItemWhiteNoiseRecommendBinding>(binding) {
        fun bindItem(item: WhiteNoiseResult.DetailsData) {
            binding.tvName.text = item.name
            val context = binding.ivCover.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(item.picture)
                    .target(binding.ivCover)
                    .build()
            )

            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now, not the item it was created for.
            binding.ivState.singleClick { onPlayBtnClick(item, this) }

            checkState(item)
        }

        fun checkState(item: WhiteNoiseResult.DetailsData) {
            if (item.isPlaying) {
                showPlaying()
            } else {
                showCanPlay()
            }
        }

        fun showCanPlay() {
            // clearAnimation stops the spin started by showLoading; without it the play icon would
            // keep rotating.
            binding.ivState.clearAnimation()
            binding.ivState.setImageResource(R.drawable.ic_play)
        }

        fun showLoading() {
            binding.ivState.setImageResource(R.drawable.ic_loading_white_noise)
            // Spins 0 to 359 degrees around the view's centre (0.5 of its own width and height),
            // one turn per 500 ms, and repeats until showCanPlay or showPlaying clears it.
            val rotateAnim = RotateAnimation(
                0f,
                359f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                repeatCount = Animation.INFINITE
                duration = 500L
            }
            binding.ivState.startAnimation(rotateAnim)
        }

        fun showPlaying() {
            binding.ivState.clearAnimation()
            binding.ivState.setImageResource(R.drawable.ic_pause)
        }


    }
}
