/*
 * Shows one medal in a list row. inflateBinding inflates a layout by resource id and requires
 * three image children, throwing with the missing child's resource name if one is absent. bindItem
 * then picks the unlocked or locked pictures and toggles the unread marker.
 */
package medal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MedalListResult
import app.binding.MedalItemBinding

class MedalAdapter : ViewBindingItemBinder<MedalListResult.DetailsData, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493342, parent, false)

        // Each child is looked up in order; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The three found images become the binding's fields in this order: item, title, unread
        // marker.
        val ivItem = requireChild<ImageView>(2131296995)
        val ivTitle = requireChild<ImageView>(2131297110)
        val ivUnRead = requireChild<ImageView>(2131297118)
        // The root must be a ConstraintLayout for this cast to succeed.
        return MedalItemBinding(view as ConstraintLayout, ivItem, ivTitle, ivUnRead)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: MedalListResult.DetailsData) {
        binding as MedalItemBinding
        item as MedalListResult.DetailsData

        // isUnlock is compared with true, so a null value counts as locked and loads the lock
        // pictures.
        if (item.isUnlock == true){
            binding.ivItem.load(item.medalPicture)
            binding.ivTitle.load(item.titlePicture)
        }else{
            binding.ivItem.load(item.lockMedalPicture)
            binding.ivTitle.load(item.lockTitlePicture)
        }

        // The unread marker shows only when isRead is exactly false; true or null hides it.
        binding.ivUnRead.isVisible = item.isRead == false
    }
}
