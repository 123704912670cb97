/*
 * Binds white-noise details into a row with a circular image, VIP badge and name. inflateBinding
 * checks the three children in order and throws, naming the first one not found. bindItem starts a
 * Coil load of the picture, then sets the name and badge.
 */
package app.ui.whitenoise

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.SimpleNoiseBinding
import app.ui.base.BindingViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.widgets.textview.XLTextView
import de.hdodenhof.circleimageview.CircleImageView

class SimpleNoiseAdapter :
    ViewBindingItemBinder<WhiteNoiseResult.DetailsData, SimpleNoiseBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SimpleNoiseBinding {
        val view = layoutInflater.inflate(2131493449, parent, false)
        // Id of the child looked up last, reported when it is missing
        var missingId = 2131296995
        val ivItem = ViewBindings.findChildViewById<CircleImageView>(view, 2131296995)
        if (ivItem != null) {
            // Reaching here means the image view was found; missingId now points to the badge,
            // then to R.id.name, so a failure reports the exact child that was absent.
            missingId = 2131297120
            val ivVip = ViewBindings.findChildViewById<ImageView>(view, 2131297120)
            if (ivVip != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<XLTextView>(view, R.id.name)
                if (name != null) {
                    return SimpleNoiseBinding(view as ConstraintLayout, ivItem, ivVip, name)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: SimpleNoiseBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        with(binding) {
            val listPicture = item.listPicture
            val imageLoader = ivItem.context.imageLoader
            val request = ImageRequest.Builder(ivItem.context)
                .data(listPicture)
                .target(ivItem)
                .build()
            // The request is queued asynchronously, so the image arrives after the text and badge
            // are already set.
            imageLoader.enqueue(request)
            name.text = item.name
            // isVisible false means GONE, so non-VIP rows collapse the badge.
            ivVip.isVisible=item.isVip
        }
    }
}
