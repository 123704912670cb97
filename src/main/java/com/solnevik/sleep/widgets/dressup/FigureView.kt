/*
 * Lays out picture pieces, each described by a ChildData, on a fixed virtual canvas (240 by 240 by
 * default) and scales their positions and sizes to the view's measured size. The load, apply and
 * replace methods turn lists of item details into FigureChildView children through addChild.
 * addChild adds without a layout pass, so each of them requests layout itself. onMeasure first
 * takes this view's own size and then measures each piece at its scaled size; onLayout places the
 * pieces at their scaled x and y. Drawing order ignores child order and follows zIndex, through
 * getChildDrawingOrder.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.util.hide
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData.ChildData
import com.solnevik.sleep.widgets.ZIndexable

/**
 * 人物部分视图
 * materialData 为空时 res_id 直接为图片id，否则加载 materialData
 * */
open class FigureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ZIndexable {
    //原始画布大小
    open var canvasWidth = 240
    /**
     * These are the canvas units that data x, y, wide and high are given in; scaleToPx divides by
     * one of them, so the one in use must not be zero.
     */
    open var canvasHeight = 240

    //相对宽高
    open var relativeWidth = 0
    /**
     * Set only by addGroup here; this class does not read them in its own measuring or layout.
     */
    open var relativeHeight = 0

    //相对x,y
    open var canvasX = 0
    open var canvasY = 0

    /**
     * Read by a parent's drawing-order sort when this view is itself a child, such as a group made
     * by addGroup.
     */
    override var zIndex: Int = 0

    open var type = DEFAULT_TYPE

    open var computeWidth = false //是否按宽度计算

    init {
        // Without this the framework never calls getChildDrawingOrder, and children draw in the
        // order they were added.
        setChildrenDrawingOrderEnabled(true)
        // Overrides the false default, so scaleToPx goes by width unless a caller sets
        // computeWidth back to false.
        computeWidth = true
    }

    /**
     * Builds one piece from its data and adds it at index, where -1 appends. Pieces whose data is
     * not visible are still added and then hidden, so they keep their slot.
     */
    fun addChild(childData: ChildData, index: Int = -1) {
        val child = FigureChildView(context)
        if (!childData.tag.isNullOrEmpty()) {
            child.tag = childData.tag
        }
        child.data = childData
        child.contentDescription = childData.name // the piece is named by the name its data gives
        child.zIndex = childData.z

        // With no material address, resId is used directly as an image resource; a resId of 0 also
        // gets a tinted background whose hue for type 3 is 3 * 47 % 360 = 141 degrees.
        if (childData.materialData.isNullOrEmpty()) {
            child.setImageResource(childData.resId)
            // a piece with no art of its own: a placeholder colour told apart by its type
            if (childData.resId == 0) child.setBackgroundColor(Color.HSVToColor(0xC0, floatArrayOf(childData.type * 47 % 360f, 0.35f, 0.9f)))
        } else {
            //materialData不为空时，使用材料的图片地址
            childData.materialData?.apply {
                child.loadUrl(this)
            }
        }

        // Layout requests are suppressed here, so the caller must call requestLayout. Match-parent
        // params make measureChild pass the exact scaled size from measureFigureChildView through
        // as the child's own exact size.
        addViewInLayout(child, index, matchParams(), true)
        if (!childData.visible) {
            child.hide()
        }
    }

    /**
     * Creates a nested FigureView with the given canvas-relative size, position and zIndex, adds
     * it with addView (which requests layout) and returns it for pieces to be added to.
     */
    fun addGroup(
        relativeWidth: Int,
        relativeHeight: Int,
        posX: Int,
        posY: Int,
        zIndex: Int
    ): FigureView {
        return FigureView(context).apply {
            this.relativeWidth = relativeWidth
            this.relativeHeight = relativeHeight
            this.canvasX = posX
            this.canvasY = posY
            this.zIndex = zIndex

            this@FigureView.addView(this, matchParams())
        }
    }

    /*加载福地装饰*/
    fun loadHallDecor(items: List<AllHallDecorResult.TypeData>, canClear: Boolean) {
        // With canClear false the new pieces are added on top of those already shown, so loading
        // the same items twice duplicates them.
        if (canClear) {
            removeAllViewsInLayout()
        }
        val list = mutableListOf<ChildData>()
        // Items without detailsData, and details without childData, add nothing.
        items.forEach { child ->
            child.detailsData?.apply {
                val suitId = this.itmesId
                val data = this.childData ?: emptyList()
                list.addAll(data)
            }
        }
        list.forEach { child ->
            child.apply {
                addChild(this)
            }

        }
        requestLayout()
    }

    /*加载穿戴*/
    fun loadDetails(items: List<TypeData.DetailsData>) {
        // Unlike loadHallDecor, this always clears first, so the result is exactly the pieces in
        // items, in list order.
        removeAllViewsInLayout()
        val list = mutableListOf<ChildData>()
        items.forEach { child ->
            val suitId = child.itmesId
            val data = child.childData ?: emptyList()
            list.addAll(data)
        }
        list.forEach { child ->
            child.apply {
                addChild(this)
            }
        }
        requestLayout()
    }

    /** The worn items (a bed and the like), under the name the home scene binds them by. */
    fun bindItems(items: List<TypeData.DetailsData>) = loadDetails(items)

    //应用组合
    fun applyGroup(list: List<TypeData.DetailsData>) {
        //保留类型为799的子项数据
        val body = children.filter {
            it is FigureChildView
        }.map { it as FigureChildView }.filter {
            it.data.type == 799
        }.map {
            it.data
        }.toList()

        // The kept data was copied into a list beforehand, because this call drops the views that
        // hold it.
        removeAllViewsInLayout()

        val childList = mutableListOf<ChildData>()
        for (detailsData in list) {
            val childData = detailsData.childData ?: emptyList()
            childList.addAll(childData)
        }
        //与保留的子项一起按z排序后重新添加
        childList.toMutableList().apply {
            addAll(body)
        }.sortedWith(ChildZComparator()).forEach {
            // sortedWith is stable, so pieces with equal z keep list order, new before kept: new z
            // 5 and 2 plus kept z 2 are added as 2 (new), 2 (kept), 5.
            addChild(it, -1)
        }
        requestLayout()

    }

    //替换穿戴
    open fun replaceDetails(item: TypeData.DetailsData, relayout:Boolean) {
        var index = -1
        // Walking backwards keeps lower indices valid as matches are removed, and leaves index at
        // the lowest matched position. For types [A, B, B, C] and item.type B, positions 2 then 1
        // are removed and the new pieces go in from 1.
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            if (child is FigureChildView){
                val type = child.data.type
                if (type == item.type) {
                    removeViewInLayout(child)
                    index = i
                }
            }
        }
        val childData = item.childData ?: emptyList()
        childData.forEach {
            addChild(it, index)
            // Advancing index keeps the new pieces in list order; with no match index stays -1 and
            // each piece is appended.
            if (index >= 0) index++
        }
        // Passing false lets a caller replace several items and request layout once at the end.
        if (relayout){
            requestLayout()
        }
    }

    /**
     * Sorts the ZIndexable children by zIndex ascending on every call and returns the child index
     * for this drawing position, so lower zIndex draws first and ties keep child order. For zIndex
     * [5, 1, 3], drawing position 0 gives index 1. The sorted list has one entry per child only
     * when every child is ZIndexable.
     */
    final override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val sortChildren = children.asSequence().filter {
            it is ZIndexable
        }.map {
            it as ZIndexable
        }.sortedWith(ZIndexComparator())
            .filterIsInstance<View>().toList()
        return indexOfChild(sortChildren[drawingPosition])
    }

    /**
     * Converts canvas units to pixels by proportion, truncating: measuredWidth 480 with
     * canvasWidth 240 maps 30 to 480 * 30 / 240 = 60. It reads the measured size, so it is only
     * meaningful after onMeasure's super call.
     */
    protected fun scaleToPx(value: Int): Int {
        return if (computeWidth) {
            measuredWidth * value / canvasWidth
        } else {
            measuredHeight * value / canvasHeight
        }
    }


    /** scaleToPx as a property of the canvas value, as HallView reads it. */
    protected val Int.scaleToPx: Int
        get() = scaleToPx(this)

    //测量子view
    private fun measureFigureChildView() {
        // Only FigureChildView children get exact scaled specs; other children, such as groups
        // from addGroup, are not measured by this method.
        children.filter {
            it is FigureChildView
        }.forEach {
            val widthSpec = MeasureSpec.makeMeasureSpec(
                scaleToPx((it as FigureChildView).data.wide),
                MeasureSpec.EXACTLY
            )
            val heightSpec = MeasureSpec.makeMeasureSpec(
                scaleToPx(it.data.high),
                MeasureSpec.EXACTLY
            )
            measureChild(it, widthSpec, heightSpec)
        }
    }


    /**
     * Positions are relative to this view's top-left and use the sizes measured in onMeasure;
     * children of other types are not placed here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        children.filter {
            it is FigureChildView
        }.forEach {
            val child = it as FigureChildView
            val left = scaleToPx(child.data.x)
            val top = scaleToPx(child.data.y)
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure must run first, because it sets the measured width and height that
        // scaleToPx reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureFigureChildView()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private fun matchParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /** The parent-filling layout params, under the name MainSceneView adds its spirits with. */
    protected fun computeWidth(): LayoutParams = matchParams()

    /** Measures the FigureChildView children at their scaled sizes, as MainSceneView calls it. */
    protected fun measureChildren() = measureFigureChildView()

    /**
     * Orders ChildData by z ascending; compareValues puts a null before any value.
     */
    class ChildZComparator : Comparator<ChildData> {
        override fun compare(o1: ChildData?, o2: ChildData?): Int {
            return compareValues(o1?.z, o2?.z)
        }

    }

    /**
     * Orders by zIndex ascending, with a null before any value.
     */
    class ZIndexComparator : Comparator<ZIndexable> {
        override fun compare(o1: ZIndexable?, o2: ZIndexable?): Int {
            return compareValues(o1?.zIndex, o2?.zIndex)
        }

    }
}
