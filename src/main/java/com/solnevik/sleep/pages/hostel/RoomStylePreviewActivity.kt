/*
 * Shows a room style fetched from the hostel API as a preview image above a bottom sheet that
 * lists the style's clothing items, and lets the user buy the missing items or apply the whole
 * style at once. The base class hooks drive the flow: createBinding builds the views, initView
 * sets up insets, the list adapter and the sheet arrow, initListener wires the buttons, and
 * initData starts the first load. getData stores the response in detailsData, and bindData copies
 * its item list into items, which backs both the list and the buy-button decision. After a
 * purchase, getData runs again with canDressUp set, so the style is applied automatically once
 * nothing is left to buy.
 */
package com.solnevik.sleep.pages.hostel

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.OneKeyDressUpEvent
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.RoomStyleDetailResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.hostel.dialogs.RoomStyleCashierDeskDialog
import com.solnevik.sleep.widgets.RoomStylePreviewView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ActivityRoomStylePreviewBinding
import app.hostel.adapter.ClothesOwnedAdapter
import fragments.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils
import extensions.onClick
import extensions.showToast
/**
 * The suppression covers the notifyDataSetChanged calls made after whole lists are replaced, here
 * and on the cashier dialog.
 */
@SuppressLint("NotifyDataSetChanged")
class RoomStylePreviewActivity : ViewBindingActivity<ActivityRoomStylePreviewBinding>() {

    companion object {
        private const val EXTRA_STYLE_ID = "styleId"
        private const val EXTRA_ROOM_ID = "roomId"
    }

    /**
     * Read lazily from the launching intent; falls back to 0 when the extra is absent.
     */
    private val styleId by lazy { intent.getIntExtra(EXTRA_STYLE_ID, 0) }
    /**
     * May be null; getData then sends an empty string as the room id.
     */
    private val roomId by lazy { intent.getStringExtra(EXTRA_ROOM_ID) }

    /**
     * Latest style detail from the server; null until the first successful load, and while null,
     * bindData and the dress-up branches do nothing.
     */
    private var detailsData: RoomStyleDetailResult.DetailsData? = null

    /**
     * The adapter keeps this exact list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private val items = mutableListOf<MyClothesResult.TypeData.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    /**
     * The first and last lookups only check that the view exists; their views are not passed to
     * the binding, whose root is the inflated view cast to ConstraintLayout.
     */
    override fun createBinding(): ActivityRoomStylePreviewBinding {
        val view = layoutInflater.inflate(2131492975, null, false)
        // Binds the layout's views and reports the first one that is missing
        var missingId = 2131296276
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296276) != null) {
            missingId = 2131296414
            val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296414)
            if (bottomLayout != null) {
                missingId = 2131296452
                val btnBuy = ViewBindings.findChildViewById<XLTextView>(view, 2131296452)
                if (btnBuy != null) {
                    missingId = 2131296872
                    val ivArrow = ViewBindings.findChildViewById<ImageView>(view, 2131296872)
                    if (ivArrow != null) {
                        missingId = 2131296879
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
                        if (ivBack != null) {
                            missingId = 2131297051
                            val roomStylePreviewView =
                                ViewBindings.findChildViewById<RoomStylePreviewView>(view, 2131297051)
                            if (roomStylePreviewView != null) {
                                missingId = 2131297332
                                val rvList = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
                                if (rvList != null) {
                                    missingId = 2131297868
                                    val tvSubTitle = ViewBindings.findChildViewById<XLTextView>(view, 2131297868)
                                    if (tvSubTitle != null) {
                                        missingId = 2131297970
                                        val tvTitle = ViewBindings.findChildViewById<XLTextView>(view, 2131297970)
                                        if (tvTitle != null) {
                                            missingId = 2131297975
                                            val tvCounts =
                                                ViewBindings.findChildViewById<XLTextView>(view, 2131297975)
                                            if (tvCounts != null) {
                                                missingId = 2131298096
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                        view,
                                                        2131298096
                                                    ) != null
                                                ) {
                                                    return ActivityRoomStylePreviewBinding(
                                                        view as ConstraintLayout, bottomLayout, btnBuy, ivArrow,
                                                        ivBack, roomStylePreviewView, rvList, tvSubTitle, tvTitle,
                                                        tvCounts
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        StatusBarUtils.fullScreenWithDarkStatusBar(this)

        binding.apply {

            // Keeps the back button below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(ivBack) { view, insets ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // The margin is set to the status bar height, replacing any margin from the
                    // layout rather than adding to it.
                    it.topMargin = statusBarHeight
                    // Reassigning the params makes the view lay out again with the new margin.
                    view.layoutParams = it
                }
                // The insets are returned unconsumed, so other views still receive them.
                insets
            }

            // A binder must be registered for the item class before the list binds any rows of
            // that type.
            adapter.register(MyClothesResult.TypeData.DetailsData::class.java, ClothesOwnedAdapter())
            rvList.adapter = adapter

            // The callback only swaps the arrow icon: collapsed shows the up arrow, and every
            // other state, including dragging and settling, shows the down arrow.
            BottomSheetBehavior.from(binding.bottomLayout).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        ivArrow.setImageResource(
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                R.drawable.icon_arrow_bottom_sheet_up
                            } else {
                                R.drawable.icon_arrow_bottom_sheet_down
                            }
                        )
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                })
            }
        }
    }

    override fun initListener() {

        binding.apply {

            ivBack.onClick { finish() }
            ivArrow.onClick {
                BottomSheetBehavior.from(binding.bottomLayout).apply {
                    // An expanded sheet collapses; any other state, collapsed or mid-drag, expands
                    // it.
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            btnBuy.onClick {
                // If any listed item is not yet bought, a purchase dialog opens; otherwise the
                // style is applied directly.
                val haveNeedBuy = items.any { !it.isBought }
                if (haveNeedBuy) {
                    val dialog = RoomStyleCashierDeskDialog()
                    dialog.showDialog(supportFragmentManager)

                    // Uses detailsData rather than items; after bindData both hold the same
                    // entries.
                    val notBoughtItems = detailsData?.itemData.orEmpty().filter { !it.isBought }
                    // One entry per id: the first item with that id and how often the id occurs
                    val countMap = HashMap<Int, Pair<Int, MyClothesResult.TypeData.DetailsData>>()
                    // Example: unbought ids 5, 7, 5 give the map 5 to (2, first item 5) and 7 to
                    // (1, item 7); repeats of an id already in the map are skipped.
                    for (item in notBoughtItems) {
                        if (!countMap.containsKey(item.id)) {
                            countMap[item.id] = notBoughtItems.count { it.id == item.id } to item
                        }
                    }
                    // Each entry becomes a copy with buyNum set to its count; the order follows
                    // HashMap iteration, not the list order.
                    val needBuyItems = countMap.values.map { it.second.copy(buyNum = it.first) }

                    dialog.items.apply {
                        clear()
                        needBuyItems.forEach {
                            // Every entry handed to the dialog is marked as in use.
                            it.isUse = true
                        }
                        addAll(needBuyItems)
                    }
                    // The dialog's list is refreshed only after its items are replaced, then
                    // refreshPrice runs on the new list.
                    dialog.adapter.notifyDataSetChanged()
                    dialog.refreshPrice()
                    // After a successful purchase the style is reloaded with canDressUp, so it is
                    // applied and the screen closes if nothing remains unbought.
                    dialog.onBuySuccess = {
                        getData(true)
                    }

                } else {
                    // With nothing to buy, the current detail is posted as a dress-up event and
                    // the screen closes; if detailsData is still null, the click does nothing
                    // here.
                    detailsData?.let {
                        EventBus.getDefault().post(OneKeyDressUpEvent(it))
                        finish()
                    }
                }
                // Tracked on every click, whichever branch ran.
                ThinkingHelper.track("一键装扮按钮", null)
            }
        }
    }

    override fun initData() {
        // The first load never applies the style automatically.
        getData()
    }

    /**
     * Fetches on the IO dispatcher inside the loading wrapper and dismisses the loading state
     * itself before looking at the result.
     */
    private fun getData(canDressUp: Boolean = false) {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getHostelApi().getRoomStyleDetail(styleId, roomId.orEmpty())
            }
            dismissLoadingActivity()
            // On failure the server message is shown and the previous detail and list stay as they
            // were.
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A successful result is expected to carry data; a null one throws here.
            detailsData = result.data!!.detailsData
            bindData()

            if (canDressUp) {
                // Checks items just refilled by bindData, so the decision reflects the reloaded
                // state.
                val haveNeedBuy = items.any { !it.isBought }
                if (!haveNeedBuy) {
                    detailsData?.let {
                        EventBus.getDefault().post(OneKeyDressUpEvent(it))
                        finish()
                    }
                }
            }
        }
    }

    private fun bindData() {
        detailsData?.let {
            binding.apply {
                // The image loads asynchronously; the preview view gets its bitmap only when the
                // callback fires.
                ImageLoadHelper.loadBitmap(
                    context = this@RoomStylePreviewActivity,
                    imgUrl = it.picture,
                    callback = { bitmap -> roomStylePreviewView.bitmap = bitmap }
                )
                tvTitle.text = it.name
                tvSubTitle.text = it.unlockNum.toString()
                // The total count is inserted into the template, while the subtitle shows
                // unlockNum as a plain number.
                tvCounts.text = String.format("共%s件", it.totalNum)

                // Replaces the whole list, so the full adapter refresh below is needed.
                items.apply {
                    clear()
                    addAll(it.itemData)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

}
