package stateview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Takes a content view's place in its parent and shows either the content or, over it, the
 * loading, empty or error layout it was built with (stateconfig.StateViewConfig). A state without
 * a layout shows a plain view.
 */
@SuppressLint("ViewConstructor")
class StateView(
    private val content: View,
    @LayoutRes private val loadingLayout: Int,
    @LayoutRes private val emptyLayout: Int,
    @LayoutRes private val errorLayout: Int
) : FrameLayout(content.context) {

    /** The state layout shown now; null while the content shows. */
    var view: View? = null
        private set

    /** The pages read the shown state layout as stateViewHolder.root. */
    val stateViewHolder: StateView get() = this
    val root: View? get() = view
    val emptyView: StateView get() = this
    /** The shown state layout under the name a page reads after showErrorView. */
    val errorView: View? get() = view

    init {
        val parent = content.parent as? ViewGroup
        val params = content.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(content)
            parent.removeView(content)
            parent.addView(this, index, params)
        } else if (params != null) {
            layoutParams = params
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun show(@LayoutRes layout: Int?): StateView {
        view?.let { removeView(it) }
        view = layout?.let {
            val state = if (it != 0) LayoutInflater.from(context).inflate(it, this, false) else View(context)
            addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            state
        }
        content.visibility = if (view == null) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun showContent() = show(null)
    fun showLoading() = show(loadingLayout)
    fun showEmpty() = show(emptyLayout)
    fun showError() = show(errorLayout)

    /** Shows the empty layout with [text] in its view [textId]. */
    fun showEmpty(@IdRes textId: Int, text: CharSequence) = showEmpty().also { findView<TextView>(textId)?.text = text }

    /** Shows the empty layout with [image] as its picture; a tap runs [onClick]. */
    fun show(@DrawableRes image: Int, onClick: () -> Unit) = showEmpty().also {
        view?.setBackgroundResource(image)
        view?.setOnClickListener { onClick() }
    }

    fun <T : View> findView(@IdRes id: Int): T? = view?.findViewById(id)

    fun getView(@IdRes id: Int): View? = findView(id)

    fun getPlaceholderView(@IdRes id: Int): View? = findView(id)

    /** Shows the view [id] of the state layout shown now and runs [block] when it is tapped. */
    fun setClickListener(@IdRes id: Int, block: (View) -> Unit) = also {
        findView<View>(id)?.apply { visibility = View.VISIBLE; setOnClickListener(block) }
    }

    /** Puts [text] in the view [id] of the state layout shown now. */
    fun setText(@IdRes id: Int, text: CharSequence) = also { findView<TextView>(id)?.text = text }

    // The other names the pages use for the same states.
    fun hide() = showContent()
    fun hideLoading() = showContent()
    fun showContentView() = showContent()
    fun showLoadingView() = showLoading()
    fun showErrorView() = showError()
    fun host() = this
    fun emptyState() = this
    fun getEmptyState() = this
    fun setEmptyMessage(@IdRes textId: Int, text: CharSequence) = showEmpty(textId, text)
    fun setEmptyInfo(@IdRes textId: Int, text: CharSequence) = showEmpty(textId, text)
    fun setEmptyText(@IdRes textId: Int, text: CharSequence) = showEmpty(textId, text)
}
