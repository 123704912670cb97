/*
 * Binds activity-challenge list items to a layout with one image. inflateBinding inflates the item
 * view, looks up the image child and wraps both in an ImageOnlyBinding. bindItem then loads the
 * item's picture into that image with Coil. If the image child is absent, inflation fails with a
 * NullPointerException whose message carries the missing view's resource name.
 */
package challenge

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageOnlyBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.SquareDataResult
import androidx.viewbinding.ViewBinding

class ActivityChallengeBinder : ViewBindingItemBinder<SquareDataResult.ActivitiesChallenge, ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Item layout with a single image view
        val view = inflater.inflate(2131493417, parent, false)
        // Throwing here means no binding is ever built around an absent image view.
        val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296995)
            )
        return ImageOnlyBinding(view as ConstraintLayout, ivItem)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: SquareDataResult.ActivitiesChallenge) {
        item as SquareDataResult.ActivitiesChallenge
        // The cast relies on the binding having come from this class's inflateBinding.
        binding as ImageOnlyBinding
        binding.ivItem.load(item.picture)
    }
}
