/*
 * Shows one reward as a picture with a caption. The caption is a count when there is more than one
 * reward, and the name otherwise. inflate checks the three children it needs, and bindItem fills
 * the image and the caption.
 */
package xc

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.FrameImageTextBinding

class RewardItemDelegate: ViewBindingItemBinder<DonateDataResult.DonateData.RewardData, androidx.viewbinding.ViewBinding>() {

    /**
     * Returns the binding only when the image, the text and the inner layout all exist. If one is
     * missing, it throws with the id of the first one not found.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493283, parent, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131296995
        val imageView: ImageView? = ViewBindings.findChildViewById(view, 2131296995)
        if (imageView != null) {
            missingId = 2131297813
            val textView: XLTextView? = ViewBindings.findChildViewById(view, 2131297813)
            if (textView != null) {
                missingId = 2131298089
                // The inner layout is checked for presence but is not passed to the binding. The
                // binding's root is the outer FrameLayout.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131298089) != null) {
                    return FrameImageTextBinding(view as FrameLayout, imageView, textView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: DonateDataResult.DonateData.RewardData) {
        binding as FrameImageTextBinding
        val data = item as DonateDataResult.DonateData.RewardData
        // Lets child views draw outside the bounds of the root frame.
        binding.root.setClipChildren(false)
        binding.imageView.load(data.picture)
        // A null count is treated as 1, so the name is shown.
        val num = data.num ?: 1
        // For example, num 5 gives "x5", while num 1 or null shows the name. Reaching the first
        // branch means num is not null, so the text never reads "xnull".
        if (num.toInt() > 1) {
            binding.textView.text = String.format("x%s", data.num)
        } else {
            binding.textView.text = data.name
        }
    }
}
