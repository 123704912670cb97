/*
 * Shows dynamic-background entries as list rows. inflateBinding inflates the row and checks its
 * three required children, and bindItem shows one DynamicBackgroundResult.DetailsData in them. An
 * item whose id is -1 gets a fixed drawable resource instead of item.picture. Every other item
 * loads its picture through Coil. The name and VIP badge are set on every bind, whichever branch
 * runs.
 */
package app.adapter

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.DynamicBackgroundItemBinding
import app.ui.base.BindingViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.widgets.textview.XLTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import coil.request.ImageRequest
import coil.Coil

class DynamicBackgroundItemDelegate :
    ViewBindingItemBinder<DynamicBackgroundResult.DetailsData, DynamicBackgroundItemBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicBackgroundItemBinding {
        // Same lookup chain as the other delegates: id tracks the view being looked up, so the
        // thrown message names the first missing one.
        val view = inflater.inflate(2131493259, parent, false)
        var id = 2131296995
        val ivItem = ViewBindings.findChildViewById(view, 2131296995) as RoundedImageView?
        if (ivItem != null) {
            id = 2131297120
            val ivVip = ViewBindings.findChildViewById(view, 2131297120) as ImageView?
            if (ivVip != null) {
                id = 2131297851
                val tvName = ViewBindings.findChildViewById(view, 2131297851) as XLTextView?
                if (tvName != null) {
                    return DynamicBackgroundItemBinding(view as ConstraintLayout, ivItem, ivVip, tvName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: DynamicBackgroundItemBinding,
        item: DynamicBackgroundResult.DetailsData
    ) {
        // For id -1 the drawable is set directly, so it shows before any Coil request completes,
        // and the same resource is then enqueued as well.
        if (item.id == -1) {
            binding.ivItem.setImageResource(2131231029)
            // A new request on the same view replaces any load still pending for it.
            val ivItem = binding.ivItem
            Coil.imageLoader(ivItem.context).enqueue(
                ImageRequest.Builder(ivItem.context).data(2131231029).target(ivItem).build()
            )
        } else {
            // Load the picture into the image view
            val ivItem = binding.ivItem
            val imageLoader = Coil.imageLoader(ivItem.context)
            val builder = ImageRequest.Builder(ivItem.context)
            builder.data(item.picture)
            builder.target(ivItem)
            imageLoader.enqueue(builder.build())
        }
        binding.tvName.text = item.name
        // isVip is read as a plain Boolean: true shows the badge, and false hides it as GONE.
        binding.ivVip.isVisible = item.isVip
    }
}
