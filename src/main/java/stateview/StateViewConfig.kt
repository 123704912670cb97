package stateview

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The layouts a page shows in place of its list while it loads, is empty or failed, and where: the
 * builder puts them over one view, which it wraps in a StateView.
 */
class StateViewConfig {

    open class Builder {
        @LayoutRes
        private var loadingLayout = 0

        @LayoutRes
        private var emptyLayout = 0

        @LayoutRes
        private var errorLayout = 0

        fun setLoadingLayout(@LayoutRes layoutRes: Int) = apply { loadingLayout = layoutRes }

        fun setEmptyLayout(@LayoutRes layoutRes: Int) = apply { emptyLayout = layoutRes }

        fun loadingView(@LayoutRes layoutRes: Int) = setLoadingLayout(layoutRes)

        fun errorView(@LayoutRes layoutRes: Int) = apply { errorLayout = layoutRes }

        /** Wraps target in a StateView showing its content. */
        fun build(target: View): StateView = StateView(target, loadingLayout, emptyLayout, errorLayout)

        fun attach(target: View): StateView = build(target)

        fun attachView(target: View): StateView = build(target)
    }
}
