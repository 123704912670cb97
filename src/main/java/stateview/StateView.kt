package stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Shows one of a page's states over its content view: the content itself, or a loading, empty or
 * error layout in its place. On creation the content is moved into a frame that takes its place
 * (and layout params) in its parent; the state layouts are inflated into that frame when first shown.
 */
class StateView(
    private val content: View,
    private val loadingLayout: Int,
    private val emptyLayout: Int,
    private val errorLayout: Int
) {
    private val frame = FrameLayout(content.context)
    private val pages = HashMap<Int, View>()

    init {
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeViewAt(index)
            frame.id = View.generateViewId()
            parent.addView(frame, index, params)
        }
        frame.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The state layout now shown, for looking up its views. */
    inner class Page(val view: View?) {
        fun findView(id: Int): View? = view?.findViewById(id)

        @JvmName("findViewAs")
        fun <T : View> findView(id: Int): T? = view?.findViewById(id)
    }

    /** The empty state as a picture that runs an action when tapped. */
    inner class EmptyState {
        fun show(@DrawableRes imageRes: Int, onClick: () -> Unit) {
            val page = showPage(-1) {
                ImageView(frame.context).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }
            }
            (page as ImageView).setImageResource(imageRes)
            page.setOnClickListener { onClick() }
        }
    }

    fun showLoading(): Page = Page(showLayout(loadingLayout))

    fun showEmpty(): Page = Page(showLayout(emptyLayout))

    fun showError(): Page = Page(showLayout(errorLayout))

    fun emptyState() = EmptyState()

    fun showContent() {
        pages.values.forEach { it.visibility = View.GONE }
        content.visibility = View.VISIBLE
    }

    private fun showLayout(layoutRes: Int): View? {
        if (layoutRes == 0) {
            showContent()
            return null
        }
        return showPage(layoutRes) { LayoutInflater.from(frame.context).inflate(layoutRes, frame, false) }
    }

    private fun showPage(key: Int, create: () -> View): View {
        val page = pages.getOrPut(key) { create().also { frame.addView(it) } }
        pages.values.forEach { it.visibility = if (it === page) View.VISIBLE else View.GONE }
        content.visibility = View.GONE
        return page
    }
}
