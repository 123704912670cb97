/*
 * Binds room style items to a row holding a picture and a name. inflateBinding needs only two
 * children, looked up in order with missingId recording the current one so a missing view is named
 * in the NullPointerException; bindItem loads the picture with Coil and sets the name.
 */
package app.hostel.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RoomStyleItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RoomStyleResult
import com.solnevik.sleep.widgets.RoomStyleItemImageView
import com.solnevik.sleep.widgets.textview.XLTextView

class RoomStyleAdapter : ViewBindingItemBinder<RoomStyleResult.DetailsData, RoomStyleItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): RoomStyleItemBinding {
        val view = inflater.inflate(2131493396, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = 2131296995
        // Checked first; if it is absent, the error names this id and the name lookup never runs.
        val ivItem = ViewBindings.findChildViewById(view, 2131296995) as RoomStyleItemImageView?
        if (ivItem != null) {
            missingId = 2131297813
            val xlText = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
            if (xlText != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return RoomStyleItemBinding(view as ConstraintLayout, ivItem, xlText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(holder: BindingViewHolder, binding: RoomStyleItemBinding, item: RoomStyleResult.DetailsData) {
        binding.ivItem.load(item.picture)

        binding.xlText.text = item.name
    }

}
