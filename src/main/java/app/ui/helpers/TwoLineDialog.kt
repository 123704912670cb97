/*
 * Shows two lines of text in a dialog that spans the full width at the top of the screen.
 * createBinding requires both TextViews in a FrameLayout root. initViews adds nothing.
 */
package app.ui.helpers

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.FrameTwoTextBinding
import app.callbacks.ViewBindings
import app.ui.base.BaseBindingDialog

class TwoLineDialog(context: Context) : BaseBindingDialog<ViewBinding>(context) {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493123, null, false)
        // 逐个查找布局中的控件, 缺失时报告对应的ID
        var id = 2131297880
        val firstLine = ViewBindings.findChildViewById(view, 2131297880) as TextView?
        if (firstLine != null) {
            id = 2131297881
            val secondLine = ViewBindings.findChildViewById(view, 2131297881) as TextView?
            if (secondLine != null) {
                return FrameTwoTextBinding(view as FrameLayout, firstLine, secondLine)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Together with the TOP gravity below, the dialog fills the width and is pinned to the top
     * edge.
     */
    override fun getPopupWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getPopupGravity() = Gravity.TOP

    override fun initViews() {

    }

}
