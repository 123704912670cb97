package stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * The loading, empty and error states of one content view: a state's layout is inflated once and
 * put in the content's place in its parent (same index, same layout params) while the content is
 * hidden; showContent (or hide) takes it away again. A state without a layout (0) shows the content.
 */
class StateView(
    private val content: View,
    @LayoutRes private val loadingLayout: Int,
    @LayoutRes private val emptyLayout: Int,
    @LayoutRes private val errorLayout: Int
) {
    private val views = HashMap<Int, View>()
    private var current: View? = null

    fun showLoading(): StateView = show(loadingLayout)

    fun showEmpty(): StateView = show(emptyLayout)

    /** Shows the empty state with [text] in its view [id]. */
    fun showEmpty(@IdRes id: Int, text: CharSequence): StateView = showEmpty().setText(id, text)

    fun showError(): StateView = show(errorLayout)

    /** The empty state, shown. */
    fun getEmptyState(): StateView = showEmpty()

    /** The state holder itself (where the empty text and views are looked up). */
    fun host(): StateView = this

    fun showContent(): StateView {
        current?.let { (it.parent as? ViewGroup)?.removeView(it) }
        current = null
        content.visibility = View.VISIBLE
        return this
    }

    fun hide(): StateView = showContent()

    /** A view of the state shown now, or null when the content shows or the view is missing. */
    fun <T : View> findView(@IdRes id: Int): T? = current?.findViewById(id)

    fun getView(@IdRes id: Int): View? = findView(id)

    fun getPlaceholderView(@IdRes id: Int): View? = findView(id)

    fun setText(@IdRes id: Int, text: CharSequence): StateView {
        findView<TextView>(id)?.text = text
        return this
    }

    /** Shows the empty state with [text] in its view [id]. */
    fun setEmptyText(@IdRes id: Int, text: CharSequence): StateView = showEmpty(id, text)

    fun setEmptyMessage(@IdRes id: Int, text: CharSequence): StateView = showEmpty(id, text)

    private fun show(@LayoutRes layout: Int): StateView {
        if (layout == 0) return showContent()
        val parent = content.parent as? ViewGroup ?: return this
        val view = views.getOrPut(layout) {
            LayoutInflater.from(content.context).inflate(layout, parent, false)
        }
        if (current !== view) {
            current?.let { parent.removeView(it) }
            parent.addView(view, parent.indexOfChild(content), content.layoutParams)
            current = view
        }
        content.visibility = View.INVISIBLE
        return this
    }
}
