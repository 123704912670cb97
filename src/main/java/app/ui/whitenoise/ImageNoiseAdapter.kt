/*
 * Binds white-noise details into a row with a circular image and a text label. inflateBinding
 * looks up both children and throws if either is missing, and bindItem loads the picture through
 * Coil and sets the name.
 */
package app.ui.whitenoise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CircleXlTextBinding
import app.ui.base.BindingViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.widgets.textview.XLTextView
import de.hdodenhof.circleimageview.CircleImageView

class ImageNoiseAdapter :
    ViewBindingItemBinder<WhiteNoiseResult.DetailsData, CircleXlTextBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CircleXlTextBinding {
        val view = layoutInflater.inflate(2131493241, parent, false)
        // Id of the child looked up last, reported when it is missing
        var missingId = 2131296995
        // If the image view is missing, missingId still holds its id; if only the label is
        // missing, missingId has moved to R.id.name, so the message names the child that was not
        // found.
        val ivItem = ViewBindings.findChildViewById<CircleImageView>(view, 2131296995)
        if (ivItem != null) {
            missingId = R.id.name
            val xlText = ViewBindings.findChildViewById<XLTextView>(view, R.id.name)
            if (xlText != null) {
                return CircleXlTextBinding(view as ConstraintLayout, ivItem, xlText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: CircleXlTextBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        with(binding) {
            val listPicture = item.listPicture
            val imageLoader = ivItem.context.imageLoader
            val request = ImageRequest.Builder(ivItem.context)
                .data(listPicture)
                .target(ivItem)
                .build()
            // enqueue is asynchronous, so the picture appears after the load finishes, while the
            // text is set at once.
            imageLoader.enqueue(request)
            xlText.text = item.name
        }
    }
}
