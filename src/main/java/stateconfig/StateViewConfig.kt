package stateconfig

import android.view.View
import androidx.annotation.LayoutRes
import stateview.StateView

/** Builds the [StateView] of a page: the layouts shown in its content's place while loading, when empty, on error. */
class StateViewConfig {

    open class Builder {
        @LayoutRes var loadingView = 0
        @LayoutRes var emptyView = 0
        @LayoutRes var errorView = 0

        fun setLoadingLayout(@LayoutRes id: Int) = apply { loadingView = id }
        fun setEmptyLayout(@LayoutRes id: Int) = apply { emptyView = id }
        fun setErrorLayout(@LayoutRes id: Int) = apply { errorView = id }

        /** Puts [content] inside a state view, in its place in the parent. */
        fun build(content: View) = StateView(content, loadingView, emptyView, errorView)

        // The other names the pages use for the same settings.
        fun setLoadingLayoutId(@LayoutRes id: Int) = setLoadingLayout(id)
        fun loadingView(@LayoutRes id: Int) = setLoadingLayout(id)
        fun setEmptyLayoutId(@LayoutRes id: Int) = setEmptyLayout(id)
        fun setEmptyLayoutRes(@LayoutRes id: Int) = setEmptyLayout(id)
        fun emptyLayout(@LayoutRes id: Int) = setEmptyLayout(id)
        fun emptyLayoutId(@LayoutRes id: Int) = setEmptyLayout(id)
        fun setLayout(@LayoutRes id: Int) = setEmptyLayout(id)
        fun setLayoutRes(@LayoutRes id: Int) = setEmptyLayout(id)
        fun setErrorLayoutRes(@LayoutRes id: Int) = setErrorLayout(id)
        fun errorLayout(@LayoutRes id: Int) = setErrorLayout(id)
        fun errorLayoutId(@LayoutRes id: Int) = setErrorLayout(id)
        fun errorView(@LayoutRes id: Int) = setErrorLayout(id)
        fun attach(content: View) = build(content)
        fun attachView(content: View) = build(content)
        fun wrap(content: View) = build(content)
    }

    class StateViewConfigBuilder : Builder()
}
