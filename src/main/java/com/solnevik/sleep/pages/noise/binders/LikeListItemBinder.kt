/*
 * Builds and fills one row of the favorites list, with a delete icon and a play-state icon.
 * onCreateViewBinding inflates the row and gathers six child views into a LikeItemBinding,
 * throwing if any is missing. onBindViewHolder fills those views from one FavoritesData and passes
 * taps on the delete icon out through itemClickListener5. The play icon is worked out from
 * LikeFragment.playingId and MixerAudioPlayer only during binding, so it changes only when the row
 * is bound again.
 */
package com.solnevik.sleep.pages.noise.binders

import androidx.viewbinding.ViewBindings
import app.adapter.ViewTypeAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.LikeItemBinding
import extensions.setClickListener
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BindingViewHolder

class LikeListItemBinder : ViewBindingItemBinder<LikeNoiseResult.FavoritesData, LikeItemBinding>() {

    /**
     * Callback for the delete icon, given the tapped item and its adapter position. When it is
     * null, taps do nothing. It is read at tap time, so it can still be assigned after rows are
     * bound.
     */
    var itemClickListener5: ((LikeNoiseResult.FavoritesData, position: Int) -> Unit)? = null


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): LikeItemBinding {
        val view = inflater.inflate(2131493327, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = 2131296925
        // Each lookup sets missingId first, so the exception below names the first view the layout
        // lacks, and the views after it are not searched.
        val ivDel = ViewBindings.findChildViewById(view, 2131296925) as ImageView?
        if (ivDel != null) {
            missingId = 2131297048
            val playIcon = ViewBindings.findChildViewById(view, 2131297048) as ImageView?
            if (playIcon != null) {
                missingId = 2131297379
                val recyclerView = ViewBindings.findChildViewById(view, 2131297379) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131297807
                    val indexText = ViewBindings.findChildViewById(view, 2131297807) as XLTextView?
                    if (indexText != null) {
                        missingId = 2131297813
                        val detailText = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                        if (detailText != null) {
                            missingId = 2131297851
                            val nameText = ViewBindings.findChildViewById(view, 2131297851) as XLTextView?
                            if (nameText != null) {
                                // The root is cast to ConstraintLayout, so the inflated layout's
                                // root must be one.
                                return LikeItemBinding(view as ConstraintLayout, ivDel, playIcon, recyclerView, indexText, detailText, nameText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: LikeItemBinding, item: LikeNoiseResult.FavoritesData) {
        binding.run {
            val position = holder.bindingAdapterPosition

            // The index is 1-based, so position 2 shows "3".
            indexText.text = (position + 1).toString()
            nameText.text = item.name

            // The listener is attached again on every bind and captures this bind's item. The
            // position is read again at tap time, so it reflects any moves made since binding.
            ivDel.setClickListener {
                itemClickListener5?.invoke(item, holder.bindingAdapterPosition)
            }


            // The inner adapter is rebuilt from this item's picture strings on every bind and
            // replaces the one the recycled row held.
            val picturesData = item.detailData.map { it.listPicture }
            val adapter = MultiTypeAdapter(picturesData)
            adapter.register(String::class.java, ViewTypeAdapter(13))
            recyclerView.adapter = adapter


            // For example, detail names "Rain" and "Fire" give "Rain/Fire", and an empty
            // detailData leaves the text empty.
            detailText.text = item.detailData.joinToString("/") {
                it.name
            }

            // Playing icon only for the favorite that is currently playing
            val isPlay = item.id == LikeFragment.playingId && MixerAudioPlayer.isPlaying()
            // Both conditions must hold, so a matching id while the player is paused still shows
            // the second icon.
            playIcon.setImageResource(if (isPlay) 2131231879 else 2131231878)
        }
    }
}
