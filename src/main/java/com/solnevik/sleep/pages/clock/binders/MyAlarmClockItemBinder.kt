/*
 * Binds the rows of an alarm-clock list. inflateBinding builds the row and checks every required
 * child view, and bindItem fills those views from an AlarmClockResult.DetailsData. The three
 * nullable callbacks, set by whoever owns the binder, receive taps and toggles. Each callback gets
 * the holder's position read when the event happens, not when the row was bound. An event is
 * ignored while its callback is null.
 */
package com.solnevik.sleep.pages.clock.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AlarmClockResult
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.AlarmClockItemBinding
import extensions.click
import me.simple.ui.ImageCheckBox
import app.ui.base.BindingViewHolder

//我的闹钟列表
class MyAlarmClockItemBinder :
    ViewBindingItemBinder<AlarmClockResult.DetailsData, AlarmClockItemBinding>() {

    /**
     * Fired when the row container ivItem is tapped.
     */
    var onItemClick: ((position: Int, item: AlarmClockResult.DetailsData) -> Unit)? = null

    /**
     * Fired from ivDel; the binder removes nothing itself and only passes on the position and the
     * item.
     */
    var onDeleteClick: ((position: Int, item: AlarmClockResult.DetailsData) -> Unit)? = null

    /**
     * Receives the check box's new state; item.isOpenClock is not written back here.
     */
    var onCheckedChange: ((position: Int, item: AlarmClockResult.DetailsData, check :Boolean) -> Unit)? = null

    override fun bindItem(
        holder: BindingViewHolder,
        binding: AlarmClockItemBinding,
        item: AlarmClockResult.DetailsData
    ) {
        // Only the row at adapter position 0 shows the pushpin and the sticker. Both flags are set
        // on every bind, so a reused view from the first row hides them again at other positions.
        val isFirstItem = holder.bindingAdapterPosition == 0
        binding.ivPushpin.isVisible = isFirstItem
        binding.ivSticker.isVisible = isFirstItem
        binding.tvClockTime.text = item.clockTime
        // tvDefault follows item.isDefault on its own, so any row can show it, not just the first.
        binding.tvDefault.isVisible = item.isDefault

        binding.checkBox.isChecked = item.isOpenClock
        // Listeners are replaced on every bind, so a recycled view never reports an event for the
        // item it showed before.
        binding.checkBox.setOnCheckedListener { _, b ->
            onCheckedChange?.invoke(holder.bindingAdapterPosition, item, b)
        }

        binding.ivDel.click {
            onDeleteClick?.invoke(holder.bindingAdapterPosition, item)
        }
        binding.ivItem.click {
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlarmClockItemBinding {
        // The parent is passed only for layout params; attachToRoot is false because the list
        // attaches the row itself.
        val view = inflater.inflate(2131493351, parent, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = 2131296623
        val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623)
        if (checkBox != null) {
            id = 2131296852
            // This ConstraintLayout is required but only checked, not passed to the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296852) != null) {
                id = 2131296925
                val ivDel = ViewBindings.findChildViewById<ImageView>(view, 2131296925)
                if (ivDel != null) {
                    id = 2131296995
                    val ivItem = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296995)
                    if (ivItem != null) {
                        id = 2131297053
                        val ivPushpin = ViewBindings.findChildViewById<ImageView>(view, 2131297053)
                        if (ivPushpin != null) {
                            id = 2131297098
                            val ivSticker = ViewBindings.findChildViewById<ImageView>(view, 2131297098)
                            if (ivSticker != null) {
                                id = 2131297769
                                val tvDefault = ViewBindings.findChildViewById<XLTextView>(view, 2131297769)
                                if (tvDefault != null) {
                                    id = 2131297959
                                    val tvClockTime = ViewBindings.findChildViewById<TextView>(view, 2131297959)
                                    if (tvClockTime != null) {
                                        return AlarmClockItemBinding(
                                            view as ConstraintLayout, checkBox, ivDel, ivItem,
                                            ivPushpin, ivSticker, tvDefault, tvClockTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvDefault is missing, id was set to 2131297769 just before that failed
        // lookup, so its resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
