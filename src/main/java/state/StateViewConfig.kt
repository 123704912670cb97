package state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes

/**
 * Puts a content view in a frame that shows, in its place, a loading wheel or the empty or error
 * layout given here.
 */
class StateViewConfig private constructor() {

    class Builder {
        @LayoutRes
        private var emptyLayout = 0

        @LayoutRes
        private var errorLayout = 0

        fun setEmptyLayout(@LayoutRes layoutRes: Int) = apply { emptyLayout = layoutRes }

        fun setErrorLayout(@LayoutRes layoutRes: Int) = apply { errorLayout = layoutRes }

        fun build(content: View): StateView = StateView(content, emptyLayout, errorLayout)
    }
}

/** The frame around a content view; each show call replaces what the frame shows. */
class StateView(private val content: View, @LayoutRes private val emptyLayout: Int, @LayoutRes private val errorLayout: Int) {

    /** A state that is shown: its view (null when the state has no layout). */
    class State(val view: View?)

    private val frame = FrameLayout(content.context)
    private var stateView: View? = null

    init {
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeView(content)
            frame.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            parent.addView(frame, index, params)
        }
    }

    private fun show(view: View?): State {
        stateView?.let { frame.removeView(it) }
        stateView = view
        content.visibility = if (view == null) View.VISIBLE else View.INVISIBLE
        view?.let { frame.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)) }
        return State(view)
    }

    private fun inflate(@LayoutRes layoutRes: Int): View? =
        if (layoutRes == 0) null else LayoutInflater.from(content.context).inflate(layoutRes, frame, false)

    fun showLoading(): State = show(FrameLayout(content.context).apply {
        addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    })

    fun hideLoading(): State = show(null)

    fun showContent(): State = show(null)

    fun showEmpty(): State = show(inflate(emptyLayout))
}
