/*
 * Turns each daily donate entry into a list row. inflate builds the row's binding once it has
 * found every required child view, and bindItem fills that binding with the entry's picture, a
 * name-and-count label and a background chosen by whether the entry was received. onItemClick has
 * no storage of its own: it reads and writes the base binder's itemClickListener, so setting
 * either one changes both.
 */
package xc

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.DonateDailyBinding

class DonateDailyDelegate : ViewBindingItemBinder<DonateDataResult.DonateDailyData, androidx.viewbinding.ViewBinding>() {

    /** The item click listener, under the name the donate page sets. */
    var onItemClick: ((DonateDataResult.DonateDailyData, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    /**
     * Inflates the row without attaching it to parent, because the list attaches it later. It then
     * checks the children one by one and throws as soon as one is absent.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493232, parent, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131296532
        val bgView: ImageView? = ViewBindings.findChildViewById(view, 2131296532)
        if (bgView != null) {
            missingId = 2131296995
            val ivItem: ImageView? = ViewBindings.findChildViewById(view, 2131296995)
            if (ivItem != null) {
                missingId = 2131297813
                val tvName: XLTextView? = ViewBindings.findChildViewById(view, 2131297813)
                if (tvName != null) {
                    missingId = 2131298089
                    // This layout is looked up only to confirm that it is present. It is not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131298089) != null) {
                        return DonateDailyBinding(view as ConstraintLayout, bgView, ivItem, tvName)
                    }
                }
            }
        }
        // missingId always holds the id of the lookup that failed. For example, if bgView is found
        // but ivItem is not, it holds the second id. The exception then names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs for each bind of a recycled row, so every view it touches is set in all cases and no
     * value is left over from a previous item.
     */
    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: DonateDataResult.DonateDailyData) {
        binding as DonateDailyBinding
        val data = item as DonateDataResult.DonateDailyData
        binding.ivItem.load(data.picture) {
        }
        // Joins the name and the count with an "x". For example, name "Star" and num 3 give
        // "Starx3".
        binding.tvName.text = String.format("%sx%s", data.name, data.num)
        // isReceive is a nullable Boolean. Both null and false take the else branch.
        if (data.isReceive == true) {
            binding.bgView.setBackgroundResource(2131231162)
        } else {
            binding.bgView.setBackgroundResource(2131231161)
        }
    }
}
