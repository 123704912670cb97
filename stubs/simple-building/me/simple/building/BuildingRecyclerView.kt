// Stand-in for simplepeng's BuildingRecyclerView (not served): a RecyclerView built from "floors",
// one item layout each, bound and clicked through the floor's lambdas. Only the members the app
// calls, under each of the names its callers use.
package me.simple.building

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
    private val rows = mutableListOf<Floor>()

    /** The registered floors; a change shows after i(). */
    val items: MutableList<Floor> get() = floors
    private val floorAdapter = FloorAdapter()

    /** Adds a floor showing [layoutId]; the caller sets its binders on the returned floor. */
    fun k(@LayoutRes layoutId: Int): Floor = Floor(layoutId).also { floors.add(it) }

    fun addLayout(@LayoutRes layoutId: Int): Floor = k(layoutId)

    fun getItemAt(@LayoutRes layoutId: Int): Floor = k(layoutId)

    fun addItem(@LayoutRes layoutId: Int): Floor = k(layoutId)

    fun addItemLayout(@LayoutRes layoutId: Int): Floor = k(layoutId)

    fun register(@LayoutRes layoutId: Int): Floor = k(layoutId)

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

    /** Builds as a vertical list (g()). */
    fun build() = g()
    /** Builds with the given layout manager. */
    fun d(manager: RecyclerView.LayoutManager) {
        layoutManager = manager
        attach()
    }

    /** Builds as a grid of [spanCount] columns; a floor with f > 0 shows f items a row. */
    fun gridLayout(spanCount: Int) = f(spanCount)

    fun f(spanCount: Int) {
        val grid = GridLayoutManager(context, spanCount)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val perRow = rows.getOrNull(position)?.f ?: 0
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
            override fun getSpanSize(position: Int): Int = span / maxOf(1, rows.getOrNull(position)?.f ?: 1)
        }
        layoutManager = grid
        attach()
    }

    /** Binds every item again. */
    fun i() = refresh()

    /** Binds again the items of the floors tagged [type]. */
    fun j(type: String) {
        rows.forEachIndexed { index, floor -> if (floor.b == type) floorAdapter.notifyItemChanged(index) }
    }

    private fun attach() {
        refresh()
        if (adapter !== floorAdapter) adapter = floorAdapter
        if (itemDecorationCount == 0) addItemDecoration(FloorDecoration())
    }

    @Suppress("NotifyDataSetChanged")
    private fun refresh() {
        rows.clear()
        floors.forEach { floor -> repeat(floor.g) { rows.add(floor) } }
        floorAdapter.notifyDataSetChanged()
    }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) { val t = x % y; x = y; y = t }
        return a / x * b
    }

    /** One kind of item: its layout, binder, click, tag, margins and divider. */
    class Floor(@param:LayoutRes val layoutId: Int) {
        /** Tag that [j] refreshes by. */
        var b: String = ""
        /** Items a row in a grid (0: one cell). */
        var f: Int = 0
        /** How many items of this floor are shown. */
        var g: Int = 1
        /** Binder. */
        var d: ((ItemHolder) -> Unit)? = null
        /** Click on the item. */
        var e: ((ItemHolder) -> Unit)? = null
        /** Divider under the item. */
        var divider: DividerStyle? = null
        internal var marginTop = -1
        internal var marginBottom = -1
        internal var paddingTop = -1
        internal var paddingBottom = -1
        /** The holder being bound, for the holder calls made on the floor inside a binder. */
        private var bound: ItemHolder? = null

        // the other names callers use for b (tag), d (binder), e (click) and divider
        var tag: String
            get() = b
            set(value) { b = value }
        var type: String
            get() = b
            set(value) { b = value }
        var itemType: String
            get() = b
            set(value) { b = value }
        var refreshKey: String
            get() = b
            set(value) { b = value }
        var onBind: ((ItemHolder) -> Unit)?
            get() = d
            set(value) { d = value }
        var onBindView: ((ItemHolder) -> Unit)?
            get() = d
            set(value) { d = value }
        var onBinding: ((ItemHolder) -> Unit)?
            get() = d
            set(value) { d = value }
        var onClick: ((ItemHolder) -> Unit)?
            get() = e
            set(value) { e = value }
        var onItemClick: ((ItemHolder) -> Unit)?
            get() = e
            set(value) { e = value }
        var onItemClickListener: ((ItemHolder) -> Unit)?
            get() = e
            set(value) { e = value }
        var listener: ((ItemHolder) -> Unit)?
            get() = e
            set(value) { e = value }
        var decoration: DividerStyle?
            get() = divider
            set(value) { divider = value }

        fun b(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun bind(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun onBind(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun setItemHolder(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun setContent(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun bindText(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun setup(binder: (ItemHolder) -> Unit) = apply { d = binder }
        fun onClick(handler: (ItemHolder) -> Unit) = apply { e = handler }
        fun c(handler: (ItemHolder) -> Unit) = apply { e = handler }
        fun switchCheck(handler: (ItemHolder) -> Unit) = apply { e = handler }
        fun divider(style: DividerStyle) = apply { divider = style }

        /** A second binder, run after the floor's binder on each bind. */
        fun setupEmpty(binder: (ItemHolder) -> Unit) = apply { afterBind = binder }
        private var afterBind: ((ItemHolder) -> Unit)? = null

        /** A divider of [color] and [height] px under the item. */
        fun a(color: Int, height: Int) {
            divider = DividerStyle(color, height, 0)
        }

        /** Top and bottom margins of the item in px; a negative one is left as it is. */
        fun itemMargin(top: Int, bottom: Int) {
            marginTop = top
            marginBottom = bottom
        }

        fun setMargins(top: Int, bottom: Int) = itemMargin(top, bottom)
        fun margins(top: Int, bottom: Int) = itemMargin(top, bottom)
        fun setMargin(top: Int, bottom: Int) = itemMargin(top, bottom)

        /** Top and bottom padding of the item in px. */
        fun setPadding(top: Int, bottom: Int) {
            paddingTop = top
            paddingBottom = bottom
        }

        // holder calls made on the floor inside its binder act on the holder being bound
        fun a(id: Int): View? = bound?.a(id)
        fun b(id: Int, resId: Int) = bound?.b(id, resId)
        fun c(id: Int, text: CharSequence?) = bound?.c(id, text)

        internal fun bindTo(holder: ItemHolder) {
            bound = holder
            try {
                d?.invoke(holder)
                afterBind?.invoke(holder)
            } finally {
                bound = null
            }
        }
    }

    private inner class FloorAdapter : RecyclerView.Adapter<ItemHolder>() {
        override fun getItemCount() = rows.size
        override fun getItemViewType(position: Int) = rows[position].layoutId
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val floor = rows[position]
            val view = holder.itemView
            (view.layoutParams as? MarginLayoutParams)?.let { params ->
                if (floor.marginTop >= 0) params.topMargin = floor.marginTop
                if (floor.marginBottom >= 0) params.bottomMargin = floor.marginBottom
            }
            if (floor.paddingTop >= 0 || floor.paddingBottom >= 0) {
                view.setPadding(view.paddingLeft, floor.paddingTop.takeIf { it >= 0 } ?: view.paddingTop,
                    view.paddingRight, floor.paddingBottom.takeIf { it >= 0 } ?: view.paddingBottom)
            }
            floor.bindTo(holder)
            val click = floor.e
            if (click != null) view.setOnClickListener { click(holder) } else view.setOnClickListener(null)
        }
    }

    private inner class FloorDecoration : ItemDecoration() {
        private val paint = Paint()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.bottom = rows.getOrNull(parent.getChildAdapterPosition(view))?.divider?.height ?: 0
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val style = rows.getOrNull(parent.getChildAdapterPosition(child))?.divider ?: continue
                if (style.height <= 0) continue
                paint.color = style.color
                c.drawRect((child.left + style.inset).toFloat(), child.bottom.toFloat(),
                    (child.right - style.inset).toFloat(), (child.bottom + style.height).toFloat(), paint)
            }
        }
    }
}
