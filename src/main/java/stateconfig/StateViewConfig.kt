package stateconfig

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * The pages' state view: it takes a content view's place in its parent and shows either the
 * content or one of the loading, empty and error layouts the builder was given.
 */
@SuppressLint("ViewConstructor")
class StateViewConfig private constructor(
    private val content: View,
    @LayoutRes loadingLayout: Int,
    @LayoutRes emptyLayout: Int,
    @LayoutRes errorLayout: Int
) : FrameLayout(content.context) {

    private val loading: View? = inflateState(loadingLayout)
    private val empty: View? = inflateState(emptyLayout)
    private val error: View? = inflateState(errorLayout)

    /** The empty state, which takes a hint text before it is shown. */
    val emptyView = EmptyView()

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
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listOfNotNull(loading, empty, error).forEach { addView(it) }
        showContent()
    }

    private fun inflateState(@LayoutRes layoutId: Int): View? =
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, false) else null

    private fun show(state: View?) {
        content.visibility = if (state == null) View.VISIBLE else View.INVISIBLE
        listOfNotNull(loading, empty, error).forEach { it.visibility = if (it === state) View.VISIBLE else View.GONE }
    }

    fun showContent() = show(null)

    fun showLoading() = show(loading)

    fun showEmpty() = show(empty)

    inner class EmptyView {
        /** Puts [text] in the empty layout's view [id] and shows the empty state. */
        fun setEmptyInfo(@IdRes id: Int, text: CharSequence) {
            empty?.findViewById<TextView>(id)?.text = text
            showEmpty()
        }
    }

    class Builder {
        private var loadingLayout = 0
        private var emptyLayout = 0
        private var errorLayout = 0

        fun setLoadingLayoutId(@LayoutRes layoutId: Int) = apply { loadingLayout = layoutId }

        fun setEmptyLayoutId(@LayoutRes layoutId: Int) = apply { emptyLayout = layoutId }

        fun emptyLayout(@LayoutRes layoutId: Int) = setEmptyLayoutId(layoutId)

        fun errorLayout(@LayoutRes layoutId: Int) = apply { errorLayout = layoutId }

        /** Puts [content] inside a state view, in its place in the parent. */
        fun build(content: View) = StateViewConfig(content, loadingLayout, emptyLayout, errorLayout)
    }
}
