// Stand-in for simplepeng's NiceStateView (not served): builds a state view that wraps a content
// view and can show a loading layout over it instead.
package me.simple.nsv

import android.view.View
import androidx.annotation.LayoutRes
import me.simple.nsv.view.LayoutStateView

object NiceStateView {

    @JvmStatic
    fun newBuilder() = Builder()

    class Builder {
        @LayoutRes
        private var loadingLayout = 0

        fun registerLoading(@LayoutRes layoutId: Int) = apply { loadingLayout = layoutId }

        /** Puts [content] inside a state view, in its place in the parent. */
        fun wrapContent(content: View): LayoutStateView = LayoutStateView(content, loadingLayout)
    }
}
