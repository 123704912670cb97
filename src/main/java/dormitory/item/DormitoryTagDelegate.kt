/*
 * Renders one selectable dormitory tag as a single text chip. Its checked state decides between
 * white text on the checked background and a fixed hex text color on the unchecked background.
 */
package dormitory.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.XLTextLabelBinding
import app.ext.setColorHex
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.widgets.textview.XLTextView

class DormitoryTagDelegate
    : ViewBindingItemBinder<DormitoryTagResult.Label, XLTextLabelBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): XLTextLabelBinding {
        val view = inflater.inflate(R.layout.x_l_text_label, parent, false)
        val tvItem = view.findViewById<XLTextView>(R.id.tvItem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvItem))
        return XLTextLabelBinding(view as ConstraintLayout, tvItem)
    }

    override fun bindItem(holder: BindingViewHolder, binding: XLTextLabelBinding, item: DormitoryTagResult.Label) {
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // other state's styling.
        binding.tvItem.text = item.name
        if (item.isChecked) {
            binding.tvItem.setTextColor(Color.WHITE)
            binding.tvItem.setBackgroundResource(R.drawable.dormitory_checked_label_bg)
        } else {
            binding.tvItem.setColorHex("#F6A4A4")
            binding.tvItem.setBackgroundResource(R.drawable.dormitory_unchecked_label_bg)
        }
    }
}
