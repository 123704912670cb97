/*
 * Hosts a room editor canvas that places sticker and lodger child views at positions stored in
 * design units of 1125 by 2436, scaled to the view's measured size. onMeasure derives the height
 * from the width and writes both sizes into RoomHelper, which the drag clamps and onLayout read to
 * convert between pixels and stored units, so a measure pass must come before dragging or layout.
 * A ViewDragHelper moves non-fixed children while editorModel is on, writes the new positions back
 * into each entity, and on release rebuilds every child so the drawing order is reapplied. Rooms
 * load from and save to JSON through RoomEntity, and single taps either select a sticker or report
 * a lodger click.
 */
package com.solnevik.sleep.widgets.hostel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import com.umeng.commonsdk.internal.crash.UMCrashManager
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.nets.NetHelper
import density.DensityUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import ui.sticker.StickerBottomComparator
import app.util.ViewUtils

@SuppressLint("ClickableViewAccessibility")
open class RoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val ktJson = Json { ignoreUnknownKeys = true }

    /**
     * When false, tryCaptureView refuses every drag and a tap on a lodger goes to onLodgerClick
     * instead of selecting a sticker.
     */
    var editorModel: Boolean = true

    companion object {
        /**
         * Entities of these types are never dragged or selected, and they are drawn beneath the
         * draggable stickers; removeAllSticker also keeps type 333.
         */
        val fixedTypes = arrayListOf(101, 102, 333)  //不可编辑
    }

    init {
        // Children may be dragged half outside the bounds, so clipping is off to keep those parts
        // visible.
        clipChildren = false
        // Makes the framework ask getChildDrawingOrder, which layers the children by type and
        // entity values rather than by child index.
        isChildrenDrawingOrderEnabled = true
    }

    private val dragHelper =
        ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                if (!editorModel) return false
                val dragEnable = canDrag(child)
                // Stops an ancestor, such as a scrolling container, from taking the gesture once a
                // drag has started.
                if (dragEnable) parent?.requestDisallowInterceptTouchEvent(true)
                return dragEnable
            }

            // Keeps the left edge between minus half the child width and the room width minus half
            // the child width, then stores it as px = 1125 * left / roomW2; with roomW2 1080 and
            // left 540, px is 562.5, and a left of 0 gives 0 because float division by zero yields
            // infinity.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                var top = left
                val leftBound = -child.width / 2
                if (top < leftBound) top = leftBound

                // The right limit is checked against the raw left, not the value already raised to
                // the left limit.
                val rightBound: Int = width - child.width / 2
                if (left >= rightBound) top = rightBound
                if (child is StickerWrapper) {
                    child.entity.px = 1125f / (RoomHelper.roomW2.toFloat() / top)
                    // Dragging a sticker also makes it the only checked sticker.
                    checkedSticker?.setChecked(false)
                    child.setChecked(true)
                }
                if (child is LodgerView) {
                    child.entity?.px = 1125f / (RoomHelper.roomW2.toFloat() / top)
                }
                return top
            }

            // Keeps the top between minus half the child height and the room height minus the
            // child height minus 35 dp, then stores it as py = 2436 * top / roomH2.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                var topTmp = top
                val topBound = -child.height / 2
                if (topTmp < topBound) topTmp = topBound
                val pBtm = DensityUtils.dpToPx(this@RoomView, 35f)
                var bottomBound: Int = height - child.height - pBtm.toInt()
                if (top >= bottomBound) topTmp = bottomBound
                if (child is StickerWrapper) {
                    val pTop = DensityUtils.dpToPx(this@RoomView, 12f).toInt()
                    // Stickers store a fixed 12 dp offset added to the scaled top, while lodgers
                    // store the scaled top alone.
                    child.entity.py = pTop + 2436f / (RoomHelper.roomH2.toFloat() / topTmp)
                    checkedSticker?.setChecked(false)
                    child.setChecked(true)
                }
                if (child is LodgerView) {
                    child.entity?.py = 2436f / (RoomHelper.roomH2.toFloat() / topTmp)
                }
                return topTmp
            }

            // After a drop, all views are removed and rebuilt: fixed stickers first in their
            // current order, then draggable ones sorted with StickerBottomComparator, so child
            // index order follows the new positions.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                if (releasedChild is StickerWrapper) checkedSticker = releasedChild

                val allSticker = mutableListOf<StickerEntity>()
                val allLodgers = mutableListOf<GuestData>()
                children.forEach {
                    if (it is StickerWrapper) allSticker.add(it.entity)
                    if (it is LodgerView) allLodgers.add(it.entity!!)
                }
                // setStickers removes all views again; this call also drops the lodgers that
                // setStickers would not touch.
                removeAllViews()

                setStickers(mutableListOf<StickerEntity>().apply {
                    val fixedList = mutableListOf<StickerEntity>()  //不可拖拽列表
                    val dragList = mutableListOf<StickerEntity>() //可拖拽列表
                    allSticker.forEach {
                        if (fixedTypes.contains(it.type)) fixedList.add(it)
                        else dragList.add(it)
                    }
                    addAll(fixedList)
                    if (dragList.size > 1) dragList.sortWith(StickerBottomComparator<StickerEntity>())

                    addAll(dragList)
                })

                // All views, lodgers included, were removed above, so they are re-added here.
                // Every lodger must have a non-null entity.
                addLodgers(allLodgers)
            }
        })

    /**
     * Does nothing for a null or empty list; otherwise appends one LodgerView per guest after the
     * existing children and requests a single layout at the end.
     */
    fun addLodgers(lodgers: List<GuestData>?) {

        if (lodgers.isNullOrEmpty()) return
        lodgers.forEach {
            val realLodger = LodgerView(context, null)
            // Each lodger forwards its finish signal to the room's onLodgerFinish, read at call
            // time, so assigning the callback later still takes effect.
            realLodger.onLodgerFinish = {
                onLodgerFinish?.invoke()
            }
            realLodger.entity = it
            addViewInLayout(realLodger, -1, LayoutParams(WRAP_CONTENT, WRAP_CONTENT), true)
        }

        requestLayout()
    }

    var onLodgerFinish: (() -> Unit)? = null

    /**
     * Appends one sticker at the top of the child list; onLayout positions it through
     * updatePosition.
     */
    fun addSticker(s: StickerEntity) {
        val wrapper = StickerWrapper(context, s)
        addView(wrapper, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        requestLayout()
    }

    /**
     * An empty list returns early and leaves the current children in place instead of clearing
     * them.
     */
    fun setStickers(stickers: List<StickerEntity>) {
        if (stickers.isEmpty()) return

        removeAllViews()
        stickers.forEachIndexed { index, stickerEntity ->
            val stickerView = StickerWrapper(context, stickerEntity)
            // Each sticker view is tagged with its entity code so it can be found by code.
            stickerView.tag = stickerEntity.code
            // addViewInLayout skips a layout request per child, so one requestLayout follows the
            // loop.
            addViewInLayout(stickerView, index, LayoutParams(WRAP_CONTENT, WRAP_CONTENT), true)
        }
        requestLayout()
    }

    /**
     * Hides each sticker's controls and encodes only the sticker entities; lodgers are not part of
     * the saved room.
     */
    fun serializeRoom(): String? {
        var json: String? = null
        val gList = mutableListOf<StickerEntity>()
        children.forEach {
            if (it is StickerWrapper) {
                it.hideControls()
                gList.add(it.entity)
            }
        }
        json = Json.encodeToString(RoomEntity(gList))
        return json
    }

    /**
     * Stickers and lodgers can be dragged unless their entity type is in fixedTypes; any other
     * child view is never draggable.
     */
    private fun canDrag(view: View): Boolean { //返回是否需要移动
        var allow = false
        if (view is StickerWrapper || view is LodgerView) {
            allow = if (view is StickerWrapper) {
                !fixedTypes.contains(view.entity.type)
            } else {
                !fixedTypes.contains((view as LodgerView).entity!!.type)
            }
        }
        return allow
    }

    /**
     * A null or empty string only logs a warning, and a parse failure is logged with the current
     * children kept.
     */
    fun loadRoom(json: String?) {
        if (json.isNullOrEmpty()) {
            ViewUtils.logWarning("room json is null")
            return
        }

        var room: RoomEntity? = null

        runCatching {
            room = NetHelper.json.decodeFromString<RoomEntity>(json)
        }.onFailure {
            ViewUtils.logError("解析房间json失败")
        }

        room?.run {
            removeAllViews()
            // Stickers saved with a zero width or height get 300 in that dimension before they are
            // shown.
            stickers.forEach {
                if (it.width == 0f) it.width = 300f
                if (it.height == 0f) it.height = 300f
            }

            setStickers(stickers)
        }
    }

    /**
     * Keeps stickers of type 333 and removes every other sticker, posting a DelStickerEvent for
     * each one removed.
     */
    fun removeAllSticker() {
        val canRemoveViews = children.filter { it is StickerWrapper }
            .map { it as StickerWrapper }
            .filter { it.entity.type != 333 }

        // Walks from the last index down so removing a child does not shift the indexes still to
        // be visited.
        for (i in childCount - 1 downTo 0) {
            val sw = getChildAt(i) as? StickerWrapper ?: continue
            if (canRemoveViews.contains(sw)) {
                removeViewInLayout(sw)
                EventBus.getDefault().post(DelStickerEvent(sw.entity))
            }
        }

        requestLayout()
    }


    /**
     * Drawing order is fixed stickers, then draggable stickers by ascending area and then py, then
     * lodgers by ascending py plus height, so the lowest lodger is drawn last; with 2 fixed
     * stickers, 3 draggable ones and 1 lodger, positions 0 and 1 are fixed, 2 to 4 draggable and 5
     * the lodger.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val hc = children
        val stickerChildren = hc
            .filter { it is StickerWrapper } //筛选出贴纸
            .map { it as StickerWrapper }
            .toList()

        // Both sticker groups start from this pz order, and the draggable group is then sorted
        // again by area and py.
        val sortChildren = stickerChildren.sortedBy { it.entity.pz } //以pz 进行排序

        val canDragChildren = sortChildren.filter { this.canDrag(it) }.sortedWith(
            compareBy({ it.entity.width * it.entity.height }, { it.entity.py })
        ) //判断可拖拽删除的贴纸

        val noDragChildren = sortChildren.filterNot { this.canDrag(it) } //判断不可拖拽的贴纸

        val lodgerViews =
            hc.filter { it is LodgerView }.map { it as LodgerView }.sortedBy { it.entity!!.py + it.height }
                .toList()


        val realChild = when {
            drawingPosition < sortChildren.size -> if (drawingPosition < noDragChildren.size) {
                noDragChildren[drawingPosition] //如果drawingPosition 小于noDrag列表大小
            } else {
                val dragPosition = drawingPosition - noDragChildren.size //计算可拖动的最终需要的索引
                canDragChildren[dragPosition]
            }

            else -> lodgerViews[drawingPosition - sortChildren.size]
        }


        // The framework expects a child index, so the chosen view is mapped back to its position
        // in the child list.
        val indexOfChild = indexOfChild(realChild)
        return indexOfChild
    }

    /**
     * An exception from the drag helper is reported to the crash manager and treated as no
     * interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercept = runCatching {

            dragHelper.shouldInterceptTouchEvent(ev)
        }.getOrElse {
            UMCrashManager.reportCrash(App.context, it)
            false
        }
        return intercept
    }

    override fun dispatchTouchEvent(ev: MotionEvent) = super.dispatchTouchEvent(ev)

    /**
     * Height is the width divided by RoomHelper.aspectRatio; the sizes stored in RoomHelper are
     * shared with the drag clamps and onLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = (widthSize / RoomHelper.aspectRatio).toInt()
        setMeasuredDimension(widthSize, heightSize)
        RoomHelper.roomW2 = widthSize
        RoomHelper.roomH2 = heightSize
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (child in children) {
            when (child) {
                is StickerWrapper -> {
                    child.updatePosition()
                }

                is LodgerView -> {
                    val en = child.entity ?: continue
                    // Inverse of the drag conversion: a px of 562.5 in a room 1080 wide gives a
                    // left of 540.
                    val left = en.px * RoomHelper.roomW2 / 1125
                    val top: Int = ((en.py) * RoomHelper.roomH2 / 2436).toInt()
                    child.layout(left.toInt(), top, child.measuredWidth + left.toInt(), top + child.measuredHeight)
                }
            }
        }
    }

    /**
     * Returns true even when handling fails so the view keeps receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        runCatching {
            gestureHelper.onTouchEvent(event)
            dragHelper.processTouchEvent(event)

        }.onFailure {
            NetHelper.reportError(it)
        }
        return true
    }

    /**
     * Reused for every tap hit test instead of creating a Rect each time.
     */
    private val hitRect = Rect()
    private var checkedSticker: StickerWrapper? = null //点击的贴纸
    private val gestureHelper = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            var check = false
            // Tests children from the highest index down and stops at the first hit.
            for (i in childCount - 1 downTo 0) {
                val chW = getChildAt(i)
                if (chW is StickerWrapper || chW is LodgerView) {
                    hitRect.set(chW.left, chW.top, chW.right, chW.bottom)
                    if (hitRect.contains(e.x.toInt(), e.y.toInt())) {
                        val canCheck = when (chW) {
                            is StickerWrapper -> if (fixedTypes.contains(chW.entity.type)) false else true

                            else -> false
                        }
                        // In editor mode a hit non-fixed sticker becomes the only checked sticker;
                        // a hit lodger outside editor mode is passed to onLodgerClick.
                        if (canCheck && editorModel) {
                            checkedSticker?.setChecked(false)
                            (chW as StickerWrapper).setChecked(true)
                            checkedSticker = chW
                            check = true
                        } else {
                            if (chW is LodgerView && !editorModel) {
                                onLodgerClick?.invoke(chW)
                                check = true
                                break
                            }
                        }

                        break
                    }
                }
            }
            // A tap that selected nothing, including a tap on a fixed sticker or on empty space,
            // unchecks every sticker.
            if (!check) {
                children.forEach {
                    if (it is StickerWrapper) it.setChecked(false)
                }
            }

            return super.onSingleTapUp(e)
        }
    })

    var onLodgerClick: ((LodgerView) -> Unit)? = null
}
