// Stand-in for simplepeng's view library (not served): a grid of up to nine images, three a row;
// one image shows as a single larger view, and past nine the last cell shows the extra view.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val spacing = (4 * resources.displayMetrics.density).toInt()

    // callers also call setAdapter (the function below), so the JVM setter is renamed
    @set:JvmName("assignAdapter")
    var adapter: a_2? = null
        set(value) {
            field = value
            populate()
        }

    fun setAdapter(adapter: a_2?) {
        this.adapter = adapter
    }

    private fun populate() {
        removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.a()
        when {
            count <= 0 -> Unit
            count == 1 -> addItem(adapter.g(this), 1) { adapter.d(it, 0) }
            else -> for (i in 0 until minOf(count, MAX_COUNT)) {
                val extra = i == MAX_COUNT - 1 && count > MAX_COUNT
                val view = if (extra) adapter.e(this) else adapter.f(this)
                addItem(view, if (extra) 3 else 2) { if (extra) adapter.b(it, i) else adapter.c(it, i) }
            }
        }
        requestLayout()
    }

    private fun addItem(view: View, kind: Int, bind: (View) -> Unit) {
        addView(view, ItemViewLayoutParams(kind))
        bind(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = (width - spacing * (COLUMNS - 1)) / COLUMNS
        val single = childCount == 1
        val side = if (single) cell * 2 + spacing else cell
        for (i in 0 until childCount) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY))
        }
        val rows = if (childCount == 0) 0 else (childCount + COLUMNS - 1) / COLUMNS
        val height = if (single) side else rows * cell + (rows - 1).coerceAtLeast(0) * spacing
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = (i % COLUMNS) * (child.measuredWidth + spacing)
            val top = (i / COLUMNS) * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /** Layout params telling the kind of an item view: [a] 1 single, 2 image, 3 extra. */
    class ItemViewLayoutParams(@JvmField val a: Int) : LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    /** Adapter of the grid. */
    abstract class a_2 {
        /** Number of images. */
        abstract fun a(): Int
        /** View of an image. */
        abstract fun f(parent: ViewGroup): View
        /** Binds the image at [i]. */
        abstract fun c(view: View, i: Int)
        /** View of a single image. */
        open fun g(parent: ViewGroup): View = f(parent)
        /** Binds a single image. */
        open fun d(view: View, i: Int) = c(view, i)
        /** View of the last cell when there are more than nine images. */
        open fun e(parent: ViewGroup): View = f(parent)
        /** Binds the extra cell at [i]. */
        open fun b(view: View, i: Int) = c(view, i)
    }

    companion object {
        private const val COLUMNS = 3
        private const val MAX_COUNT = 9
    }
}
