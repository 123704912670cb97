package listeners

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.PublishPostBinding

/**
 * A keyboard-height listener on a page's binding, picked by [type]: 15 keeps the publish page's
 * bottom bar above the keyboard (its bottom margin is the keyboard's height, 0 when it closes).
 */
class BindingListener(val binding: ViewBinding, val type: Int) : (Int) -> Unit {
    override fun invoke(bottomMargin: Int) {
        when (type) {
            15 -> {
                val bottomBar = (binding as PublishPostBinding).bottomBar
                val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottomMargin
                // Assigning layoutParams again is what makes the view lay out with the new margin.
                bottomBar.layoutParams = params
            }
        }
    }
}
