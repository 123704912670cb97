/*
 * Builds and fills one row of the local ringtone list for a LocalSoundItem. onCreateViewBinding
 * inflates the row layout and checks twelve child ids in a fixed order. It wraps five of them in
 * ItemLocalRingingBinding, or throws naming the first that is absent. onBindViewHolder shows the
 * name, play state and checked state. It wires the checkbox to onItemCheckChanged and the
 * edit-name image to onItemClick, and both callbacks get the layout position read at the moment of
 * the tap.
 */
package com.solnevik.sleep.pages.alarm.binders

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.widgets.SoundWaveView
import com.solnevik.sleep.widgets.textview.MWTextView
import app.binding.ItemLocalRingingBinding
import ext.setInvisible
import views.setOnClickAction
import util.setVisible
import me.simple.ui.ImageCheckBox

class LocalRingingItemBinder : ViewBindingItemBinder<LocalSoundItem, ItemLocalRingingBinding>() {


    /**
     * Fired only by a tap on the edit-name image, not the whole row, with the item and its current
     * layout position.
     */
    var onItemClick: ((item: LocalSoundItem, position: Int) -> Unit)? = null

    /**
     * Argument order is item, position, isChecked, which differs from the callback of the same
     * name in LocalSoundItemBinder.
     */
    var onItemCheckChanged: ((item: LocalSoundItem, position: Int, isChecked: Boolean) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLocalRingingBinding {
        // Inflates with attachToRoot false, so the parent supplies layout params but the row is
        // not added to it here.
        val view = inflater.inflate(2131493332, parent, false)
        // id of the first required child that is missing, reported in the error below
        var id = 2131296392
        // Each level sets id before its lookup, so falling out of the nest leaves the failing id
        // for the message below.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131296392) != null) {
            id = 2131296623
            val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623)
            if (checkBox != null) {
                id = 2131296884
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296884) != null) {
                    id = 2131296946
                    val ivEditName = ViewBindings.findChildViewById<ImageView>(view, 2131296946)
                    if (ivEditName != null) {
                        id = 2131297043
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131297043) != null) {
                            id = 2131297093
                            val ivPlay = ViewBindings.findChildViewById<ImageView>(view, 2131297093)
                            if (ivPlay != null) {
                                id = 2131297813
                                val tvName = ViewBindings.findChildViewById<MWTextView>(view, 2131297813)
                                if (tvName != null) {
                                    id = 2131297893
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131297893) != null) {
                                        id = 2131298130
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298130) != null) {
                                            id = 2131298138
                                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298138) != null) {
                                                id = 2131298161
                                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298161) != null) {
                                                    id = 2131298241
                                                    val waveView = ViewBindings.findChildViewById<SoundWaveView>(view, 2131298241)
                                                    if (waveView != null) {
                                                        // Only five of the twelve checked views are kept;
                                                        // the rest must exist in the layout but cannot be
                                                        // reached through the binding. The root cast throws
                                                        // ClassCastException for a root that is not a
                                                        // ConstraintLayout.
                                                        return ItemLocalRingingBinding(
                                                            view as ConstraintLayout, checkBox, ivEditName, ivPlay,
                                                            tvName, waveView
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemLocalRingingBinding, item: LocalSoundItem) {
        binding.tvName.text = item.name
        // Playing shows and starts the wave with one icon. Otherwise the wave is hidden and
        // stopped with the other icon, so recycled rows stop animating.
        if (item.isPlaying) {
            binding.waveView.setVisible()
            binding.waveView.start()
            binding.ivPlay.setImageResource(2131232442)
        } else {
            binding.waveView.setInvisible()
            binding.waveView.stop()
            binding.ivPlay.setImageResource(2131232441)
        }
        // The listener below is replaced on each bind, so it reports the item now shown, not one
        // bound earlier to this view.
        binding.checkBox.isChecked = item.isChecked
        // holder.layoutPosition is read inside the lambda, so it is the position when the box
        // changes, not when the row was bound. After an insert above, a row bound at 3 reports 4.
        binding.checkBox.setOnCheckedListener { _, isChecked ->
            onItemCheckChanged?.invoke(item, holder.layoutPosition, isChecked)
        }
        // Does nothing if the owner left onItemClick null.
        binding.ivEditName.setOnClickAction {
            onItemClick?.invoke(item, holder.layoutPosition)
        }
    }

}
