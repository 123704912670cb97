// Stand-in for simplepeng's BuildingRecyclerView (not served): a RecyclerView built from "floors",
// one item layout each, bound by the floor's lambdas. Only the members the app calls.
package me.simple.building

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val floors = mutableListOf<Floor>()
    private val items = mutableListOf<Floor>()
    private val floorAdapter = FloorAdapter()

    /** Adds a floor showing [layoutId]; the caller sets its binders on the returned floor. */
    fun k(@LayoutRes layoutId: Int): Floor = Floor(layoutId).also { floors.add(it) }

    /** Removes every floor. */
    fun h() {
        floors.clear()
        refresh()
    }

    /** Builds as a list in [orientation] (vertical by default). */
    @JvmOverloads
    fun g(orientation: Int = VERTICAL) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        attach()
    }

    /** Builds as a grid of [spanCount] columns; a floor with f > 0 shows f items a row. */
    fun f(spanCount: Int) {
        val grid = GridLayoutManager(context, spanCount)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val perRow = items.getOrNull(position)?.f ?: 0
                return if (perRow > 0) maxOf(1, spanCount / perRow) else 1
            }
        }
        layoutManager = grid
        attach()
    }

    /** Builds as a grid whose rows hold f items of each floor (one by default). */
    fun e() {
        var span = 1
        floors.forEach { if (it.f > 0) span = lcm(span, it.f) }
        val grid = GridLayoutManager(context, span)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = span / maxOf(1, items.getOrNull(position)?.f ?: 1)
        }
        layoutManager = grid
        attach()
    }

    /** Binds every item again. */
    fun i() = refresh()

    /** Binds again the items of the floors tagged [type]. */
    fun j(type: String) {
        items.forEachIndexed { index, floor -> if (floor.b == type) floorAdapter.notifyItemChanged(index) }
    }

    private fun attach() {
        refresh()
        if (adapter !== floorAdapter) adapter = floorAdapter
        if (itemDecorationCount == 0) addItemDecoration(DividerDecoration())
    }

    @Suppress("NotifyDataSetChanged")
    private fun refresh() {
        items.clear()
        floors.forEach { floor -> repeat(floor.g) { items.add(floor) } }
        floorAdapter.notifyDataSetChanged()
    }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) { val t = x % y; x = y; y = t }
        return a / x * b
    }

    /** One kind of item: its layout, binder, click and divider. */
    class Floor(@LayoutRes val layoutId: Int) {
        /** Tag that [j] refreshes by. */
        var b: String = ""
        /** Items a row in a grid (0: one cell). */
        var f: Int = 0
        /** How many items of this floor are shown. */
        var g: Int = 1
        /** Binder. */
        var d: (Holder.(Holder) -> Unit)? = null
        /** Click on the item. */
        var e: (Holder.(Holder) -> Unit)? = null
        internal var dividerColor = 0
        internal var dividerHeight = 0

        var onBind: (Holder.(Holder) -> Unit)?
            get() = d
            set(value) { d = value }
        var onClick: (Holder.(Holder) -> Unit)?
            get() = e
            set(value) { e = value }
        var onItemClick: (Holder.(Holder) -> Unit)?
            get() = e
            set(value) { e = value }

        fun b(binder: Holder.(Holder) -> Unit) { d = binder }
        fun bind(binder: Holder.(Holder) -> Unit) { d = binder }
        fun onBind(binder: Holder.(Holder) -> Unit) { d = binder }
        fun setItemHolder(binder: Holder.(Holder) -> Unit) { d = binder }
        fun setContent(binder: Holder.(Holder) -> Unit) { d = binder }

        /** A divider of [color] and [height] px under the item. */
        fun a(color: Int, height: Int) {
            dividerColor = color
            dividerHeight = height
        }
    }

    /** Holder of one item, with view look-ups by id. */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Suppress("UNCHECKED_CAST")
        fun <T : View> a(id: Int): T? = itemView.findViewById<View>(id) as T?
        fun <T : View> findView(id: Int): T = itemView.findViewById(id)
        fun <T : View> getView(id: Int): T? = a(id)

        fun b(id: Int, resId: Int) = setImage(id, resId)
        fun c(id: Int, text: CharSequence?) = setText(id, text)
        fun setText(id: Int, text: CharSequence?) {
            a<TextView>(id)?.text = text
        }
        fun setImage(id: Int, resId: Int) {
            a<ImageView>(id)?.setImageResource(resId)
        }
    }

    private inner class FloorAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = items[position].layoutId
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val floor = items[position]
            floor.d?.invoke(holder, holder)
            val click = floor.e
            if (click != null) holder.itemView.setOnClickListener { click(holder, holder) }
            else holder.itemView.setOnClickListener(null)
        }
    }

    private inner class DividerDecoration : ItemDecoration() {
        private val paint = Paint()
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            outRect.bottom = items.getOrNull(position)?.dividerHeight ?: 0
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val floor = items.getOrNull(parent.getChildAdapterPosition(child)) ?: continue
                if (floor.dividerHeight <= 0) continue
                paint.color = floor.dividerColor
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + floor.dividerHeight).toFloat(), paint)
            }
        }
    }
}
