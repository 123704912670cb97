/*
 * Builds the top row of the privilege page. inflate checks the four children it needs, and
 * bindItem puts the item's title picture, name and description into them. The row takes the same
 * item type as the detail rows but shows different fields of it.
 */
package xc

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import com.makeramen.roundedimageview.RoundedImageView
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.PrivilegeTopBinding

class PrivilegeTopDelegate : ViewBindingItemBinder<PrivilegeDataResult.DetailsData, androidx.viewbinding.ViewBinding>() {

    /**
     * Returns the binding only after all four lookups succeed. If any lookup fails, it throws with
     * the id of the first view that was not found.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493384, parent, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131297113
        val ivTop: RoundedImageView? = ViewBindings.findChildViewById(view, 2131297113)
        if (ivTop != null) {
            missingId = 2131297120
            // This image is looked up only to confirm that it is present. It is not kept in the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131297120) != null) {
                missingId = 2131297772
                val tvDescribe: XLTextView? = ViewBindings.findChildViewById(view, 2131297772)
                if (tvDescribe != null) {
                    missingId = 2131297851
                    val tvName: XLTextView? = ViewBindings.findChildViewById(view, 2131297851)
                    if (tvName != null) {
                        return PrivilegeTopBinding(view as ConstraintLayout, ivTop, tvDescribe, tvName)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: PrivilegeDataResult.DetailsData) {
        binding as PrivilegeTopBinding
        val data = item as PrivilegeDataResult.DetailsData
        // Loads titlePicture, not picture, which is the field the detail rows use.
        binding.ivTop.load(data.titlePicture)
        binding.tvName.text = data.name
        binding.tvDescribe.text = data.describe
    }

}
