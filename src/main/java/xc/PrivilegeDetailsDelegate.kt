/*
 * Shows one privilege detail as an icon with a name. inflate returns the binding only when both
 * child views exist, and bindItem fills them from the item.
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
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.ImageLabelBinding

class PrivilegeDetailsDelegate : ViewBindingItemBinder<PrivilegeDataResult.DetailsData, androidx.viewbinding.ViewBinding>() {
    /**
     * Checks the icon first and then the label, and stops at the first one that is absent. The
     * exception reports that view's resource name.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493237, parent, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131296995
        val iconImage: ImageView? = ViewBindings.findChildViewById(view, 2131296995)
        if (iconImage != null) {
            missingId = 2131297813
            val labelText: XLTextView? = ViewBindings.findChildViewById(view, 2131297813)
            if (labelText != null) {
                return ImageLabelBinding(view as ConstraintLayout, iconImage, labelText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sets both views on every bind, so a recycled row shows nothing from its previous item.
     */
    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: PrivilegeDataResult.DetailsData) {
        binding as ImageLabelBinding
        val data = item as PrivilegeDataResult.DetailsData
        binding.iconImage.load(data.picture)
        binding.labelText.text = data.name
    }
}
