// Stand-in for simplepeng's view library (not served): a grid of picked images (paths) followed by
// an "add" cell while fewer than nine are held; the delegates make and bind the cells.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AddImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The image paths. */
    @JvmField
    var a: MutableList<String> = mutableListOf()

    /** Image cell delegate. */
    @JvmField
    var c: d_2? = null

    /** Whether a dragged cell is scaled up, to [m], over [l] ms. */
    @JvmField
    var k: Boolean = true
    @JvmField
    var l: Long = 200L
    @JvmField
    var m: Float = 1.1f

    private var addDelegate: a_2? = null
    private var onAddViewClick: (() -> Unit)? = null

    var items: MutableList<String>
        get() = a
        set(value) {
            a = value
            adapter?.notifyDataSetChanged()
        }

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = CellAdapter()
    }

    /** Sets the delegate of the add cell. */
    fun g(delegate: a_2) {
        addDelegate = delegate
        adapter?.notifyDataSetChanged()
    }

    /** Adds [paths], up to nine in all. */
    fun f(paths: List<String>) {
        paths.take(MAX_COUNT - a.size).forEach { a.add(it) }
        adapter?.notifyDataSetChanged()
    }

    fun setOnAddViewClickListener(listener: () -> Unit) {
        onAddViewClick = listener
    }

    private inner class CellAdapter : Adapter<ViewHolder>() {
        private fun showsAdd() = addDelegate != null && a.size < MAX_COUNT

        override fun getItemCount() = a.size + if (showsAdd()) 1 else 0
        override fun getItemViewType(position: Int) = if (position >= a.size) TYPE_ADD else TYPE_IMAGE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == TYPE_ADD) AddHolder(addDelegate!!.a(parent))
            else c!!.a(parent)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is AddHolder) {
                holder.itemView.setOnClickListener { onAddViewClick?.invoke() }
                addDelegate?.b(holder.inner, this@AddImageView)
            } else {
                c?.c(holder, a[position], this@AddImageView)
            }
        }
    }

    /** Wraps the add delegate's holder, so the add cell can be told apart. */
    private class AddHolder(val inner: ViewHolder) : ViewHolder(inner.itemView)

    /** Delegate of the add cell. */
    abstract class a_2 {
        abstract fun a(parent: ViewGroup): ViewHolder
        open fun b(holder: ViewHolder, addImageView: AddImageView) {}
    }

    /** Delegate of an image cell. */
    abstract class d_2 {
        abstract fun a(parent: ViewGroup): ViewHolder
        open fun c(holder: ViewHolder, path: String, addImageView: AddImageView) =
            onBindViewHolder(holder, path, addImageView)
        open fun onBindViewHolder(holder: ViewHolder, path: String, addImageView: AddImageView) {}
    }

    companion object {
        private const val MAX_COUNT = 9
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1

        /** Whether [holder] is the add cell. */
        @JvmStatic
        fun d(view: AddImageView, holder: ViewHolder): Boolean = holder is AddHolder

        /** Feedback when a drag starts or moves. */
        @JvmStatic
        fun e(view: AddImageView) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }
}
