/*
 * Builds the donate card rows. inflate requires seven child views, and bindItem fills them. Every
 * card in adapterItems carries an isDefault flag. A tap sets that flag on the tapped card only,
 * and bindItem reads the flag to pick the card's background. Only the row at adapter position 1
 * hands its countdown views to countdownListener. Every other row hides them.
 */
package xc

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.util.hide
import app.util.show
import app.binding.DonateItemBinding2

class DonateItemDelegate : ViewBindingItemBinder<DonateDataResult.DonateData, androidx.viewbinding.ViewBinding>() {

    /**
     * Receives the countdown container and the hour, minute and second text views of the row at
     * position 1, in that order.
     */
    var countdownListener: ((View, TextView, TextView, TextView) -> Unit)? = null

    /** Called with the position of a tapped row, after that row is marked as the selected one. */
    var onItemClick: ((Int) -> Unit)? = null

    /** Set by the donate page to buy a card; no view of this row's layout calls it. */
    var onBuyClick: ((DonateDataResult.DonateData) -> Unit)? = null

    /**
     * Inflates the row without attaching it. It returns a binding only when every listed child is
     * found, and otherwise throws with the first missing id.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493230, parent, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131296995
        val ivItem: ImageView? = ViewBindings.findChildViewById(view, 2131296995)
        if (ivItem != null) {
            missingId = 2131296996
            val ivLabel: ImageView? = ViewBindings.findChildViewById(view, 2131296996)
            if (ivLabel != null) {
                missingId = 2131297804
                val tvHour: XLTextView? = ViewBindings.findChildViewById(view, 2131297804)
                if (tvHour != null) {
                    missingId = 2131297845
                    val tvMinute: XLTextView? = ViewBindings.findChildViewById(view, 2131297845)
                    if (tvMinute != null) {
                        missingId = 2131297911
                        val tvSecond: XLTextView? = ViewBindings.findChildViewById(view, 2131297911)
                        if (tvSecond != null) {
                            missingId = 2131298089
                            val bgView: ConstraintLayout? = ViewBindings.findChildViewById(view, 2131298089)
                            if (bgView != null) {
                                missingId = 2131298090
                                val viewCountDown: LinearLayoutCompat? =
                                    ViewBindings.findChildViewById(view, 2131298090)
                                if (viewCountDown != null) {
                                    return DonateItemBinding2(
                                        view as ConstraintLayout, ivItem, ivLabel, tvHour, tvMinute,
                                        tvSecond, bgView, viewCountDown
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, so the message names the
        // view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: DonateDataResult.DonateData) {
        binding as DonateItemBinding2
        val data = item as DonateDataResult.DonateData
        binding.ivItem.load(data.picture)
        // The background follows the card's isDefault flag. That flag is the selection state the
        // click handler below writes.
        val bgDrawable =
            if (data.isDefault) 2131230835 else 2131230836
        binding.bgView.setBackgroundResource(bgDrawable)
        // Replaced on every bind so that it captures the current item and holder.
        binding.root.setOnClickListener {
            // Makes the selection single. Each DonateData in adapterItems is set true only if it
            // is this exact object, and items of any other type are left alone. For example,
            // tapping the second of three cards leaves the flags false, true, false. This handler
            // redraws nothing itself. Backgrounds change only when rows are bound again.
            adapterItems.forEach { (it as? DonateDataResult.DonateData)?.isDefault = it === data }
            // The position is read when the tap happens, not when the row was bound, so it
            // reflects where the row sits now.
            onItemClick?.invoke(holder.bindingAdapterPosition)
        }
        // A null or empty label URL hides the label image. Otherwise the image is shown and
        // loaded. Both branches set visibility, so a recycled row never keeps an old state.
        if (data.labelPicture.isNullOrEmpty()) {
            binding.ivLabel.hide()
        } else {
            binding.ivLabel.show()
            binding.ivLabel.load(data.labelPicture)
        }

        // Only the second row, index 1, gets the countdown. This branch does not show the
        // container; the listener receives it and decides.
        if (holder.bindingAdapterPosition == 1) {
            countdownListener?.invoke(
                binding.viewCountDown,
                binding.tvHour,
                binding.tvMinute,
                binding.tvSecond
            )
        } else {
            // Hides the countdown on every other row, including recycled views that were once at
            // position 1.
            binding.viewCountDown.hide()
        }
    }

}
