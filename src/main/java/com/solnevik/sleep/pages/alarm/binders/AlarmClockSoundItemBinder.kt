/*
 * Builds and fills one row of the alarm clock sound list for a DetailsData item.
 * onCreateViewBinding inflates the row layout, looks up each required child in a fixed order, and
 * either wraps them in an ItemAlarmClockSoundBinding or throws, naming the first child that is
 * absent. onBindViewHolder writes the name, checked state, pay-type icon, lock-or-checkbox state
 * and play state from the item. It also installs fresh tap listeners that pass that same item to
 * onCheckedChanged or buyClick, which the owning list assigns.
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
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.widgets.SoundWaveView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ItemAlarmClockSoundBinding
import extensions.setGone
import ext.setInvisible
import ext.setOnDebouncedClickListener
import util.setVisible
import me.simple.ui.ImageCheckBox

class AlarmClockSoundItemBinder :
    ViewBindingItemBinder<AlarmClockSoundsResult.DetailsData, ItemAlarmClockSoundBinding>() {

    /**
     * Receives the new checked state and the bound item when the row's checkbox changes; while
     * this is null, checkbox changes go nowhere.
     */
    var onCheckedChanged: ((isChecked: Boolean, info: AlarmClockSoundsResult.DetailsData) -> Unit)? = null

    /**
     * Called with the bound item when the lock area is tapped. The default does nothing, and
     * onBuyClick reads and writes this same field, so setting either one replaces the other.
     */
    var buyClick: (info: AlarmClockSoundsResult.DetailsData) -> Unit = {}

    /** The lock tap under the name the ringtone list sets. */
    var onBuyClick: (info: AlarmClockSoundsResult.DetailsData) -> Unit
        get() = buyClick
        set(value) { buyClick = value }

    /**
     * Inflates with attachToRoot false, so the parent supplies layout params but the row is not
     * added to it here.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAlarmClockSoundBinding {
        val view = inflater.inflate(2131493219, parent, false)
        // id of the first required child that is missing, reported in the error below
        var id = 2131296392
        // Each level stores the next id in id before looking it up, so leaving the nest early
        // keeps the id that failed; a missing price text, for example, leaves the price id in
        // place. The Barrier and the first ImageView must exist but are not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131296392) != null) {
            id = 2131296623
            val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623)
            if (checkBox != null) {
                id = 2131296884
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296884) != null) {
                    id = 2131297043
                    val ivPayType = ViewBindings.findChildViewById<ImageView>(view, 2131297043)
                    if (ivPayType != null) {
                        id = 2131297093
                        val ivPlay = ViewBindings.findChildViewById<ImageView>(view, 2131297093)
                        if (ivPlay != null) {
                            id = 2131297813
                            val tvName = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                            if (tvName != null) {
                                id = 2131297893
                                val tvPrice = ViewBindings.findChildViewById<TextView>(view, 2131297893)
                                if (tvPrice != null) {
                                    id = 2131298130
                                    val viewLock = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298130)
                                    if (viewLock != null) {
                                        id = 2131298161
                                        val viewPrice = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298161)
                                        if (viewPrice != null) {
                                            id = 2131298241
                                            val waveView = ViewBindings.findChildViewById<SoundWaveView>(view, 2131298241)
                                            if (waveView != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout.
                                                return ItemAlarmClockSoundBinding(
                                                    view as ConstraintLayout, checkBox, ivPayType, ivPlay, tvName,
                                                    tvPrice, viewLock, viewPrice, waveView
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
        // getResourceName turns the failing id into its resource name, so the message says which
        // child is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemAlarmClockSoundBinding,
        item: AlarmClockSoundsResult.DetailsData
    ) {
        binding.tvName.text = item.name
        // A null isChoose shows as unchecked, the same as false.
        binding.checkBox.isChecked = item.isChoose == true

        // The listener is replaced on every bind, so a recycled row reports the item bound last
        // rather than an earlier one.
        binding.checkBox.setOnCheckedListener { _, isChecked ->
            onCheckedChanged?.invoke(isChecked, item)
        }

        // payType 1 and 2 pick two different images; any other value passes 0 to setImageResource.
        val res = when (item.payType) {
            1 -> 2131232201
            2 -> 2131232203
            else -> 0
        }
        binding.ivPayType.setImageResource(res)

        // Only isUnlock == true shows the checkbox. False and null both show the lock and price
        // and hide the checkbox, so a locked sound cannot be checked from this row. The price gets
        // an x prefix, so a price of 30 reads x30.
        if (item.isUnlock == true) {
            binding.viewLock.setGone()
            binding.viewPrice.setGone()
            binding.checkBox.setVisible()
        } else {
            binding.viewLock.setVisible()
            binding.viewPrice.setVisible()
            binding.checkBox.setGone()
            binding.tvPrice.text = "x%s".format(item.price)
        }

        // Set on every bind, even when viewLock is gone, so the tap always carries the item
        // currently bound once the row shows the lock.
        binding.viewLock.setOnDebouncedClickListener {
            buyClick.invoke(item)
        }

        // isPlaying drives both the wave and the play icon. Playing shows and starts the wave;
        // otherwise the wave is hidden and stopped. Because of this, a recycled row does not keep
        // animating for an item that is not playing.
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
