/*
 * A full-screen hall scene laid out on a fixed canvas whose coordinates are scaled to pixels.
 * bindHallData rebuilds everything, in order: the canvas size from the data, the decorations, the
 * lodger figure and the cats. The cat and tip-jar branches also add overlay views straight into
 * the hall. Those overlays start hidden and are found again later by their string tags. onMeasure
 * sizes the hall and its children, and onLayout then places each child from its canvasX/canvasY
 * and re-attaches the click callbacks on every pass.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import density.DensityUtils
import app.util.gone
import app.util.onClick
import app.util.onTap
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.widgets.LodgerProgressBar
import com.solnevik.sleep.widgets.hostel.LodgerQueueView
import java.util.Calendar

open class HallView : FigureView {

    companion object {
        /**
         * Starting value for the bounds that onLayout computes for each child.
         */
        const val ZERO = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Default canvas size in canvas units; bindHallData replaces it with the hall's own width
        // and height.
        canvasWidth = 1125
        canvasHeight = 2436
        // Lets children draw in a custom order instead of insertion order; the anonymous group in
        // addLayout switches this off for its card content.
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * 添加住客视图
     */
    fun addPersonView(
        list: List<AllHallDecorResult.TypeData>,
        left: Int = 100,
        top: Int = 300,
        zIndex: Int = 200,
        tag: String = "person"
    ) {
        // An empty list leaves any existing figure with this tag in place, so passing nothing does
        // not clear the lodger.
        if (list.isNotEmpty()) {
            // Only the first view carrying the tag is removed, from whatever parent holds it, so
            // each call replaces a single earlier figure rather than stacking another.
            val oldPersonView = findViewWithTag<View?>(tag)
            if (oldPersonView != null) {
                val oldParent = oldPersonView.parent
                if (oldParent is ViewGroup) {
                    oldParent.removeView(oldPersonView)
                }
            }

            // The group is a square 220 dp on each side in pixels, while left/top are canvas units
            // that onLayout later scales.
            addGroup(
                DensityUtils.dp2px(this, 220f).toInt(),
                DensityUtils.dp2px(this, 220f).toInt(),
                left,
                top,
                zIndex
            ).apply {
                this.tag = tag
                // The tag is set before the decor loads, so a later addPersonView call with the
                // same tag can find this group.
                this.loadHallDecor(list, true)
            }
        }
    }

    /** A figure group of width x height px at canvas posX, posY: the bed and the like. */
    fun addFigure(width: Int, height: Int, posX: Int, posY: Int, zIndex: Int): FigureView =
        addGroup(width, height, posX, posY, zIndex)

    /**
     * A card of the scene: [layoutId] inflated into a group of width x height dp at canvas posX,
     * posY, found again by [tag].
     */
    fun addLayout(layoutId: Int, width: Int, height: Int, posX: Int, posY: Int, zIndex: Int, tag: String): FigureView {
        // This group ignores its own canvas layout: it measures its children with the specs it is
        // given and pins each one at its top-left corner at its measured size.
        val group = object : FigureView(context) {
            init {
                isChildrenDrawingOrderEnabled = false // the card's views are drawn in their own order
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // Children are measured again after super, so each one gets a size from the
                // group's specs before onLayout reads measuredWidth/measuredHeight.
                measureChildren(widthMeasureSpec, heightMeasureSpec)
            }

            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                children.forEach { it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
            }
        }
        // Width and height arrive in dp, unlike posX/posY, which stay in canvas units.
        group.relativeWidth = DensityUtils.dp2px(this, width.toFloat()).toInt()
        group.relativeHeight = DensityUtils.dp2px(this, height.toFloat()).toInt()
        group.canvasX = posX
        group.canvasY = posY
        group.zIndex = zIndex
        group.tag = tag
        // Inflating with attachToRoot = true puts the card's root view inside the group.
        LayoutInflater.from(context).inflate(layoutId, group, true)
        addView(group)
        return group
    }

    override fun replaceDetails(item: MyClothesResult.TypeData.DetailsData, replace: Boolean) {
        // A type 803 item with at least one child gets its "full" overlay positioned from that
        // first child before the normal detail replacement runs.
        if (item.type == 803) {
            item.childData?.firstOrNull()?.apply {
                addTipJarIsFullView(this)
            }
        }
        super.replaceDetails(item, replace)
    }

    fun setLodgerQueue(list: List<LodgerQueueResult>) {
        // The loop runs backwards so removing a child does not shift the indices still to be
        // visited; removeViewInLayout avoids a layout request for each removal.
        for (i in childCount - 1 downTo 0) {
            val childAt = getChildAt(i)
            if (childAt is LodgerQueueView) {
                removeViewInLayout(childAt)
            }
        }
        // One queue view per result, each loading its backPicture through Coil and sending its
        // click to onLodgerViewClick.
        list.forEach {
            val lodgerQueueView = LodgerQueueView(context, null)
            lodgerQueueView.setOnClickListener { lodge: View? ->
                onLodgerViewClick?.invoke()
            }
            lodgerQueueView.load(it.backPicture)
            // Index -1 appends the view at the end; preventRequestLayout = true defers the layout
            // to the single requestLayout below.
            addViewInLayout(
                lodgerQueueView,
                -1,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ), true
            )
        }
        // A single layout pass places every queue view at the next point in lodgerPoints.
        requestLayout()
    }

    fun addTipJarIsFullView(data: MyClothesResult.TypeData.DetailsData.ChildData) {
        // The view is reused if one is already tagged, so repeated calls reposition it instead of
        // adding duplicates.
        var tipJarIsFull = findViewWithTag<TipJarIsFullView>("tip_jar_is_fill")
        if (tipJarIsFull == null) {
            tipJarIsFull = TipJarIsFullView(context)
            addView(tipJarIsFull)
        }
        tipJarIsFull.apply {
            // It always starts hidden; another caller has to make it visible.
            visibility = View.GONE
            setImageResource(R.drawable.ic_tip_jar_is_full)
            tag = "tip_jar_is_fill"
            // The anchor is the bottom-right corner of the child's box, e.g. x=100, wide=50,
            // y=200, high=80 gives (150, 280); onLayout then offsets the view from there.
            canvasX = data.x + data.wide
            canvasY = data.y + data.high
        }
    }

    fun bindHallData(data: AllHallDecorResult) {
        // The canvas size comes from the data before any child is added, so each child's scaled
        // position uses the hall's real proportions.
        canvasWidth = data.hallWide
        canvasHeight = data.hallHigh

        // Clearing first drops every overlay, cat, queue view and figure, so each bind starts from
        // an empty hall.
        removeAllViews()

        // 添加所有装饰、捡漏住客的视图
        val list = mutableListOf<AllHallDecorResult.TypeData>().apply {
            // A null decoration list is treated as empty, so the hall still gets a person and
            // cats.
            addAll(data.hallDecorationData ?: emptyList())
        }
        addDecorViews(list)
        addPersonView(data.myClothesData ?: emptyList())
        applyCat(data.catClothesData ?: emptyList())
    }

    /**
     * 更新/添加猫咪视图
     */
    fun applyCat(
        catClothesData: List<AllHallDecorResult.TypeData>,
    ) {
        // With no cat data nothing is added, and any cat overlays are left untouched.
        if (catClothesData.isEmpty()) {
            return
        }

        // Each cat group is a square 220 dp per side; its zIndex of 600 is higher than the lodger
        // figure's default of 200.
        val s = DensityUtils.dp2px(this, 220f).toInt()
        // Each item's index picks its position from decorPoints, so the first cat sits at (530,
        // 650) and the second at (190, 1730).
        catClothesData.forEachIndexed { index, typeData ->
            val point = decorPoints[index]
            typeData.detailsData?.let { details ->
                with(this) {
                    addGroup(s, s, point.x, point.y, 600).apply {
                        replaceDetails(details, true)
                        // Type 201 is the cat with the protection overlays: its group is tagged
                        // "201" so switchCat can find it, and its four overlays are added to the
                        // hall itself, not to the group.
                        if (details.type == 201) {
                            this.tag = "201"
                            onTap {
                                onOneCatClick?.invoke()
                            }

                            // 添加猫咪保护中显示的view
                            val catProtectPoint = catProtectPoint
                            val px = catProtectPoint.x
                            val py = catProtectPoint.y
                            // The protecting and cannot-protect views share catProtectPoint, and
                            // only one of them is shown at a time by updateCatStatus.
                            this@HallView.addView(CatProtectingView(context).apply {
                                tag = "cat_protecting_view"
                                visibility = View.GONE
                                canvasX = px
                                canvasY = py
                            })

                            // 添加猫咪不保护时显示的view
                            val catProtectPoint2 = catProtectPoint
                            val px2 = catProtectPoint2.x
                            val py2 = catProtectPoint2.y
                            this@HallView.addView(CanNotProtectView(context).apply {
                                tag = "cat_can_not_protect_view"
                                visibility = View.GONE
                                canvasX = px2
                                canvasY = py2
                            })

                            // 添加猫咪等级view
                            val catLevelPoint = catLevelPoint
                            val px3 = catLevelPoint.x
                            val py3 = catLevelPoint.y
                            // The level view and the animation both use catLevelPoint; onLayout
                            // puts the level view's top-centre and the animation's bottom-centre
                            // there, so one sits below the other.
                            this@HallView.addView(CatLevelView(context).apply {
                                tag = "cat_level_view"
                                visibility = View.GONE
                                canvasX = px3
                                canvasY = py3
                            })

                            // 添加检漏中的动画
                            val catLevelP = catLevelPoint
                            val px4 = catLevelP.x
                            val py4 = catLevelP.y
                            this@HallView.addView(CatAnimView(context).apply {
                                tag = "cat_anim_view"
                                // Unlike the other three overlays, the animation is visible as
                                // soon as it is added.
                                visibility = View.VISIBLE
                                canvasX = px4
                                canvasY = py4
                            })
                        }

                        // Type 202 opens onCatClick on click and gets a tips bubble that stays
                        // hidden until shown elsewhere; setCatTipText fills its text.
                        if (details.type == 202) {
                            onClick {
                                onCatClick?.invoke()
                            }

                            // 添加猫咪提示view
                            val point = catTipsPoint
                            val px = point.x
                            val py = point.y
                            this@HallView.addView(CatTipsView(context).apply {
                                this.gone()
                                canvasX = px
                                canvasY = py
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions of the cat groups in canvas units, indexed by each item's position in the cat
     * list.
     */
    private val decorPoints: ArrayList<Point> = ArrayList<Point>().apply {
        add(Point(530, 650))
        add(Point(190, 1730))
    }
    private val catTipsPoint: Point = Point(450, 1900)
    private val catProtectPoint: Point = Point(970, 880)
    private val catLevelPoint: Point = Point(890, 1290)
    /**
     * Slots for the lodger queue views in order; onLayout fills them in turn and gives any view
     * beyond the seventh the last slot.
     */
    private val lodgerPoints: List<Point> = listOf(
        Point(177, 944),
        Point(92, 1100),
        Point(157, 1390),
        Point(51, 1540),
        Point(91, 1700),
        Point(8, 1850),
        Point(103, 2000)
    )
    /**
     * Size of each lodger queue view in canvas units, used as x = width and y = height.
     */
    private val lodgerSize = Point(368, 570)

    /**
     * 添加装饰view
     * @param list 背景装饰、捡漏住客的数据
     */
    fun addDecorViews(
        list: List<AllHallDecorResult.TypeData>,
    ) {
        // Removes only decor children and tip-jar labels, leaving cats, the person group and queue
        // views. The loop walks backwards so indices stay valid as views are removed.
        for (i in childCount - 1 downTo 0) {
            val childAt = getChildAt(i)
            when (childAt) {
                null -> {
                    throw IndexOutOfBoundsException("Index: $i, Size: $childCount")
                }
                is FigureChildView -> {
                    removeViewInLayout(childAt)
                }
                is TipJarTipsView -> {
                    removeViewInLayout(childAt)
                }
            }
        }

        // false is passed here, whereas addPersonView passes true.
        loadHallDecor(list, false)

        list.forEach { typeData ->
            typeData.detailsData?.let { detailsData ->
                if (detailsData.type == 803) {
                    detailsData.childData?.firstOrNull()?.let { child ->
                        addView(TipJarTipsView(context).apply {
                            // The label is centred under the jar: for x=100, wide=60, high=80,
                            // y=200 it anchors at (130, 280 + 10 dp in pixels), the dp gap being
                            // added to a canvas value.
                            this.canvasX = child.x + child.wide / 2
                            this.canvasY =
                                child.y + child.high + DensityUtils.dp2px(this@HallView, 10f).toInt()
                        })
                        addTipJarIsFullView(child)
                        // Like the "full" view, the can-steal view is reused by tag, so calling
                        // this again moves it instead of adding a second one.
                        var canStealView = tipJarCanStealView
                        if (canStealView == null) {
                            canStealView = TipJarCanStealView(context)
                            addView(canStealView)
                        }
                        canStealView.apply {
                            // It starts hidden and sits at the jar's bottom-right corner, the same
                            // anchor as the "full" view, with its own offsets applied in onLayout.
                            this.visibility = View.GONE
                            this.setImageResource(R.drawable.ic_tip_jar_can_steal)
                            this.tag = "tip_jar_can_steal"
                            this.canvasX = child.x + child.wide
                            this.canvasY = child.y + child.high
                        }
                    }
                }
            }
        }

        requestLayout()
    }

    /**
     * Called when a type 803 decor child or its label is clicked.
     */
    var onTipJarClick: (() -> Unit)? = null
    var onLodgerViewClick: (() -> Unit)? = null
    /**
     * onOneCatClick fires on a tap of the type 201 cat group; onCatClick fires on a click of a
     * type 202 group.
     */
    var onOneCatClick: (() -> Unit)? = null
    var onCatClick: (() -> Unit)? = null

    /**
     * Handed to the protecting view each time updateCatStatus runs.
     */
    var onProtectTimeEnd: (() -> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super runs first; the loops below then overwrite the bounds of every child that is not a
        // FigureChildView.
        super.onLayout(changed, l, t, r, b)

        var childLeft = ZERO
        var childTop = ZERO
        var childRight = ZERO
        var childBottom = ZERO

        // Reset on each pass so the queue views fill lodgerPoints from the first slot in child
        // order.
        lodgerIndex = 0
        // Click listeners are attached again on every layout pass, so each jar always sends its
        // click to the current onTipJarClick.
        children.filterIsInstance<FigureChildView>().filter {
            it.data.type == 803
        }.forEach { view ->
            view.onClick {
                onTipJarClick?.invoke()
            }
        }
        // The when checks specific types before FigureView, so each overlay keeps its own anchor
        // rule. A child that matches no branch is laid out with the previous child's bounds, since
        // the variables carry over between iterations.
        children.filter { it !is FigureChildView }.forEach {
            when (it) {
                is TipJarTipsView -> {
                    // Anchored at top-centre: the label hangs centred below its canvas point.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth / 2
                    childTop = it.canvasY.scaleToPx
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight

                    it.onClick {
                        onTipJarClick?.invoke()
                    }
                }

                is TipJarIsFullView -> {
                    // Anchored near bottom-centre, lifted 60 dp and shifted 3 dp left, so the
                    // badge sits above the jar's corner point.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth / 2 - DensityUtils.dp2px(this, 3f).toInt()
                    childTop = it.canvasY.scaleToPx - DensityUtils.dp2px(this, 60f).toInt()
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is TipJarCanStealView -> {
                    // Same idea as the "full" badge, with 10 dp left and 63 dp up.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth / 2 - DensityUtils.dp2px(this, 10f).toInt()
                    childTop = it.canvasY.scaleToPx - DensityUtils.dp2px(this, 63f).toInt()
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is CatProtectingView -> {
                    // Both protection views are anchored at their bottom-right corner, so they
                    // extend up and to the left of catProtectPoint.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth
                    childTop = it.canvasY.scaleToPx - it.measuredHeight
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is CanNotProtectView -> {
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth
                    childTop = it.canvasY.scaleToPx - it.measuredHeight
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is CatLevelView -> {
                    // Top-centre anchor.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth / 2
                    childTop = it.canvasY.scaleToPx
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is CatAnimView -> {
                    // Bottom-centre anchor: the animation sits above catLevelPoint.
                    childLeft = it.canvasX.scaleToPx - it.measuredWidth / 2
                    childTop = it.canvasY.scaleToPx - it.measuredHeight
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is CatTipsView -> {
                    // Bottom-left anchor: the bubble rises from catTipsPoint and extends to the
                    // right.
                    childLeft = it.canvasX.scaleToPx
                    childTop = it.canvasY.scaleToPx - it.measuredHeight
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight
                }

                is LodgerQueueView -> {
                    // Queue views ignore their own canvas position and measured size: slot and
                    // size both come from lodgerPoints and lodgerSize.
                    val p = lodgerPoints[lodgerIndex]
                    childLeft = p.x.scaleToPx
                    childTop = p.y.scaleToPx
                    childRight = childLeft + lodgerSize.x.scaleToPx
                    childBottom = childTop + lodgerSize.y.scaleToPx
                    // The index stops at the last slot, so with nine queue views the seventh,
                    // eighth and ninth all overlap at (103, 2000).
                    if (lodgerIndex < lodgerPoints.size - 1) {
                        lodgerIndex++
                    }
                }

                is FigureView -> {
                    // Top-left anchor at the group's canvas point, with the size taken from the
                    // EXACTLY specs given in measureInnerChildren.
                    childLeft = it.canvasX.scaleToPx
                    childTop = it.canvasY.scaleToPx
                    childRight = childLeft + it.measuredWidth
                    childBottom = childTop + it.measuredHeight

                    if (it.type == 202) {
                        it.onClick {
                            onCatClick?.invoke()
                        }
                    }
                }
            }

            // The bounds are in pixels relative to the hall.
            it.layout(
                childLeft,
                childTop,
                childRight,
                childBottom
            )
        }
    }

    /**
     * Current slot in lodgerPoints while onLayout runs; it is only meaningful during a pass.
     */
    private var lodgerIndex = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows width through RoomHelper.aspectRatio and ignores the height spec; for
        // example, a ratio of 0.5 with a width of 1080 gives 2160.
        val heightSize = (widthSize / RoomHelper.aspectRatio).toInt()

        setMeasuredDimension(widthSize, heightSize)

        // Children are measured against the original specs, not the size computed above.
        measureInnerChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Hides every tips bubble without removing it, so setCatTipText still finds it.
     */
    fun goneCatTip() {
        children.filterIsInstance<CatTipsView>().forEach {
            it.gone()
        }
    }

    fun measureInnerChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.filter { it !is FigureChildView }.forEach {
            // FigureView groups are measured at exactly relativeWidth x relativeHeight in pixels,
            // which addGroup/addLayout set. Other overlays are measured against the hall's own
            // specs.
            when (it) {
                is FigureView -> {
                    measureChild(
                        it,
                        MeasureSpec.makeMeasureSpec(it.relativeWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(it.relativeHeight, MeasureSpec.EXACTLY)
                    )
                }

                else -> {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }

    /**
     * 切换猫咪
     */
    fun switchCat(list: List<AllHallDecorResult.TypeData>) {
        // Only the first view tagged "201" is removed. Its overlays stay, and new ones are not
        // added, so they carry over to the new cat.
        val oldView = findViewWithTag<View>("201")
        if (oldView != null) {
            removeViewInLayout(oldView)
        }

        // Only type 201 entries get a new group; their index still picks the decorPoints position,
        // as in applyCat.
        val s = DensityUtils.dp2px(this, 220f).toInt()
        list.forEachIndexed { index, typeData ->
            val point = decorPoints[index]
            typeData.detailsData?.let { details ->
                if (details.type == 201) {
                    with(this) {
                        addGroup(s, s, point.x, point.y, 600).apply {
                            replaceDetails(details, true)
                            this.tag = "201"
                            onTap {
                                onOneCatClick?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the text on every tips bubble present; with none present, nothing happens.
     */
    fun setCatTipText(text: CharSequence) {
        children.filterIsInstance<CatTipsView>().forEach {
            it.setText(text)
        }
    }

    /**
     * Sets the text on every tip-jar label, one per type 803 decor.
     */
    fun setTipJarText(text: CharSequence) {
        children.filterIsInstance<TipJarTipsView>().forEach {
            it.setText(text)
        }
    }

    fun updateCatStatus(data: AllHallDecorResult.TypeData) {
        // The callback is handed over first, so the countdown restarted below uses the current
        // handler.
        catProtectingView?.onProtectTimeEnd = onProtectTimeEnd
        // A hunger of zero or less shows the cannot-protect view; any positive value shows the
        // protecting view with a countdown.
        if (data.hunger <= 0) {
            catProtectingView?.visibility = View.GONE
            canNotProtectView?.visibility = View.VISIBLE
        } else {
            catProtectingView?.visibility = View.VISIBLE
            canNotProtectView?.visibility = View.GONE

            // hungerTimestamp is read as epoch milliseconds and becomes the countdown's end time.
            val time = Calendar.getInstance().apply {
                timeInMillis = data.hungerTimestamp
            }

            catProtectingView?.apply {
                endTime = time
                // Any pending tick is removed before refreshing, so calling this twice does not
                // leave two tick chains running.
                removeCallbacks(tickRunnable)
                refreshCountdown()
            }
        }

        // The level view is shown whenever it exists, whatever the hunger value.
        catLevelView?.apply {
            visibility = View.VISIBLE

            // For level 5, exp 30 and nextExp 100, the texts read "Lv5" and "30/100".
            findViewById<TextView>(R.id.tv_level).text = "Lv%s".format(data.level)
            findViewById<TextView>(R.id.tv_progress).text =
                "%s/%s".format(data.exp, data.nextExp)

            // The bar's style is set on each update, and its progress uses exp against a maximum
            // of nextExp.
            findViewById<LodgerProgressBar>(R.id.pb).apply {
                borderBitmap = BitmapFactory.decodeResource(this@apply.resources, R.drawable.ic_big_pb)
                pbMarginHorizontal = DensityUtils.dp2pxInt(this, 1f).toFloat()
                progressColor = "#F69A9A".toColorInt()
                bgColor = Color.WHITE
                progress = data.exp
                max = data.nextExp
            }
        }
    }

    /**
     * Each of these getters looks the view up by tag on every access and returns null if it is
     * missing or of another type. Callers therefore need a null check after a rebuild.
     */
    val catAnimView: CatAnimView?
        get() = findViewWithTag<View>("cat_anim_view") as? CatAnimView

    val tipJarIsFullView: ImageView?
        get() = findViewWithTag<View>("tip_jar_is_fill") as? ImageView

    val tipJarCanStealView: TipJarCanStealView?
        get() = findViewWithTag<View>("tip_jar_can_steal") as? TipJarCanStealView

    private val canNotProtectView: CanNotProtectView?
        get() = findViewWithTag<View>("cat_can_not_protect_view") as? CanNotProtectView

    private val catLevelView: CatLevelView?
        get() = findViewWithTag<View>("cat_level_view") as? CatLevelView

    private val catProtectingView: CatProtectingView?
        get() = findViewWithTag<View>("cat_protecting_view") as? CatProtectingView
}
