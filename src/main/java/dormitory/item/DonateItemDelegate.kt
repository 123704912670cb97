/*
 * Renders one donation option row. inflateBinding finds each required child view and throws a
 * NullPointerException naming the missing resource, so a layout mismatch fails when the row is
 * created rather than when it is bound. bindItem then loads the two images and the name from a
 * GivingVipDataResult.DonateData.
 */
package dormitory.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DonateItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.widgets.textview.XLTextView

class DonateItemDelegate : ViewBindingItemBinder<GivingVipDataResult.DonateData, DonateItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DonateItemBinding {
        val view = inflater.inflate(R.layout.donate_item, parent, false)
        val ivItem = view.findViewById<ImageView>(R.id.ivItem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivItem))
        val ivLabel = view.findViewById<ImageView>(R.id.ivLabel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivLabel))
        val tvItem = view.findViewById<XLTextView>(R.id.tvItem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvItem))
        // tvValue is looked up only to confirm it exists. The result is thrown away and not passed
        // into the binding.
        view.findViewById<View>(R.id.tvValue)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvValue))
        // The cast requires the layout root to be a ConstraintLayout and throws otherwise.
        return DonateItemBinding(view as ConstraintLayout, ivItem, ivLabel, tvItem)
    }
    override fun bindItem(holder: BindingViewHolder, binding: DonateItemBinding, item: GivingVipDataResult.DonateData) {
        binding.run {
            ivItem.load(item.picture)
            ivLabel.load(item.labelPicture)
            tvItem.text = item.name
            // The background is chosen on every bind and depends only on isDefault, so a recycled
            // row never keeps another option's selection look.
            val selectRes = if (item.isDefault) R.drawable.ic_donate_select_bg else R.drawable.ic_donate_unselect_bg
            ivItem.setBackgroundResource(selectRes)
        }
    }

}
