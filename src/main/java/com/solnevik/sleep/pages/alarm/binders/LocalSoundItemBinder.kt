/*
 * Builds and fills one row of the local sound list for a LocalSoundItem. onCreateViewBinding
 * inflates the row layout and checks ten child ids in a fixed order. It keeps four of them in
 * ItemLocalSoundBinding, or throws naming the first that is absent. onBindViewHolder sets the
 * name, checked state and play state, and routes checkbox changes to onItemCheckChanged with the
 * position read at change time.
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
import app.binding.ItemLocalSoundBinding
import ext.setInvisible
import util.setVisible
import me.simple.ui.ImageCheckBox

class LocalSoundItemBinder : ViewBindingItemBinder<LocalSoundItem, ItemLocalSoundBinding>() {


    /**
     * Argument order is item, isChecked, position, unlike the same-named callback in
     * LocalRingingItemBinder.
     */
    var onItemCheckChanged: ((item: LocalSoundItem, isChecked: Boolean, position: Int) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLocalSoundBinding {
        // Inflates with attachToRoot false, so the parent supplies layout params but the row is
        // not added to it here.
        val view = inflater.inflate(2131493333, parent, false)
        // id of the first required child that is missing, reported in the error below
        var id = 2131296392
        // id is set before each lookup, so a missing child leaves its own id for the error
        // message.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131296392) != null) {
            id = 2131296623
            val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623)
            if (checkBox != null) {
                id = 2131296884
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296884) != null) {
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
                                        id = 2131298161
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298161) != null) {
                                            id = 2131298241
                                            val waveView = ViewBindings.findChildViewById<SoundWaveView>(view, 2131298241)
                                            if (waveView != null) {
                                                // The root cast throws ClassCastException if the
                                                // layout root is not a ConstraintLayout. The other
                                                // six checked views must exist but are not kept.
                                                return ItemLocalSoundBinding(
                                                    view as ConstraintLayout, checkBox, ivPlay, tvName, waveView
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
        // Reached only when one lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemLocalSoundBinding, item: LocalSoundItem) {
        binding.tvName.text = item.name
        // Set from the item on every bind, so a recycled row does not keep the previous item's
        // state.
        binding.checkBox.isChecked = item.isChecked

        // The position is read when the box changes, so a row bound at 2 that has since moved to 5
        // reports 5.
        binding.checkBox.setOnCheckedListener { _, isChecked ->
            onItemCheckChanged?.invoke(item, isChecked, holder.layoutPosition)
        }

        // Playing shows and starts the wave with one icon; otherwise the wave is hidden and
        // stopped with the other icon.
        if (item.isPlaying) {
            binding.waveView.setVisible()
            binding.waveView.start()
            binding.ivPlay.setImageResource(2131232442)
        } else {
            binding.waveView.setInvisible()
            binding.waveView.stop()
            binding.ivPlay.setImageResource(2131232441)
        }
    }
}
