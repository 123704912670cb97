package stateview

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Builds the [StateView] of a content view from its state layouts; the setters come under the
 * several names the pages call them by.
 */
class StateViewConfig {

    open class Builder {
        private var loading = 0
        private var empty = 0
        private var error = 0

        fun setLoadingLayout(@LayoutRes id: Int) = apply { loading = id }
        fun setEmptyLayout(@LayoutRes id: Int) = apply { empty = id }
        fun setErrorLayout(@LayoutRes id: Int) = apply { error = id }
        fun emptyLayout(@LayoutRes id: Int) = setEmptyLayout(id)
        fun errorLayout(@LayoutRes id: Int) = setErrorLayout(id)
        fun setLayoutRes(@LayoutRes id: Int) = setEmptyLayout(id)

        fun build(content: View) = StateView(content, loading, empty, error)
        fun attach(content: View) = build(content)
    }

    class StateViewConfigBuilder : Builder()
}

/** The same builder, under the factory name one page uses. */
object StateViewFactory {
    class StateViewConfig : stateview.StateViewConfig.Builder()
}
