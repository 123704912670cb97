/*
 * Builds a view holding a BuildingRecyclerView and an ImageView. createBinding checks that both
 * views exist before wrapping them. getItemAt reaches the recycler through that binding.
 */
package app.ui.helpers

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.BuildingRecyclerImageBinding
import app.callbacks.ViewBindings
import app.ui.base.BaseBindingActivity
import me.simple.building.BuildingRecyclerView

class RecyclerDialog(context: Context) : BaseBindingActivity<ViewBinding>(context) {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493043, null, false)
        // 逐个查找布局中的控件, 缺失时报告对应的ID
        var id = 2131296431
        val recyclerView = ViewBindings.findChildViewById(view, 2131296431) as BuildingRecyclerView?
        if (recyclerView != null) {
            id = 2131297113
            val imageView = ViewBindings.findChildViewById(view, 2131297113) as ImageView?
            if (imageView != null) {
                return BuildingRecyclerImageBinding(view as ConstraintLayout, recyclerView, imageView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {

    }


    /**
     * Passes its argument unchanged to k on the recycler and returns the result. It needs binding
     * to be the BuildingRecyclerImageBinding from createBinding.
     */
    fun getItemAt(activity: Int) = (binding as BuildingRecyclerImageBinding).recyclerView.k(activity)
}
