/*
 * Shows a reward detail as an image-and-text row. inflateBinding checks three child views in a
 * fixed order and throws with the first missing one's resource name, though it keeps only the
 * second and third in the binding. onBindViewBinding loads the picture with Coil and sets the
 * name.
 */
package dormitory.item

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextRowBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.widgets.textview.XLTextView

class DormitoryDetailsAdapter : ViewBindingItemBinder<DormitoryAwardsResult.DetailsData, ImageTextRowBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ImageTextRowBinding {
        val view = inflater.inflate(2131493288, parent, false)
        // id of the view looked up last, reported when it is missing
        var missingId = 2131296884
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<ImageView>(view, 2131296884) != null) {
            missingId = 2131296995
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
            if (icon != null) {
                missingId = 2131297851
                val text = ViewBindings.findChildViewById<XLTextView>(view, 2131297851)
                if (text != null) {
                    return ImageTextRowBinding(view as ConstraintLayout, icon, text)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewBinding(
        holder: BindingViewHolder,
        binding: ImageTextRowBinding,
        item: DormitoryAwardsResult.DetailsData,
    ) {
        // Coil's load extension requests the picture asynchronously into the icon view.
        binding.icon.load(item.picture)
        // A null name shows as empty text, so a recycled row does not keep the previous item's
        // text.
        binding.text.text=item.name ?: ""
    }
}
