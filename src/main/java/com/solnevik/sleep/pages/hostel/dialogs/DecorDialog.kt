/*
 * Shows a non-modal, undimmed panel of decoration categories and their placeable items, loaded
 * once from the hostel API when the view is created. The response fills categories, and
 * selectCategory copies the chosen category's clickable entries into items, which backs the
 * horizontal MultiTypeAdapter. Tapping an item raises its useNum, refilters items, and reports the
 * category typeId and the item to the host through onFurnitureClick. A DelStickerEvent from the
 * event bus lowers usage again through removeUsedByCode. Every list change ends in
 * updateEmptyView, which toggles the empty state and rebinds the buy button.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import androidx.lifecycle.lifecycleScope
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.InlineHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import basedialog.BaseFragmentCompat
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import databinding.DecorDialogBinding
import app.hostel.adapter.DecorAdapter
import app.hostel.handler.DecorHeightReporter
import app.hostel.handler.NetExceptionHandler
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import extensions.setOnClick
import click.setOnViewClick
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class DecorDialog : BaseFragmentCompat() {

    private lateinit var binding: DecorDialogBinding

    /**
     * Index into categories, changed only by selectCategory; the item click reads
     * categories[selectedIndex] directly, so it must stay in range once data is loaded.
     */
    private var selectedIndex = DEFAULT_INDEX

    var onFurnitureClick: ((Int, DecorResult.DetailsData) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var onIndexChanged: ((Int) -> Unit)? = null
    var onBuyResult: ((Boolean) -> Unit)? = null
    var onBackClick: (() -> Unit)? = null
    var onDataLoaded: (() -> Unit)? = null

    /**
     * Empty until a successful load, then replaced wholesale with the response.
     */
    val categories = mutableListOf<DecorResult>()
    /**
     * Adapter backing list holding only the selected category's entries whose canClick() is true;
     * it is mutated in place so the adapter keeps the same reference.
     */
    private val items = mutableListOf<DecorResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DecorDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    /**
     * Delivered on the main thread, and only after the registration done in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelStickerEvent(event: DelStickerEvent) {
        removeUsedByCode(event.entity.code)
        updateEmptyView()
    }

    /**
     * Runs after each items change. It reinstalls the buy click so tracking carries the current
     * category name, and returns before rebinding when no category exists at that index, e.g.
     * before data loads.
     */
    private fun updateEmptyView() {
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        val challenge = categories.getOrNull(selectedIndex) ?: return
        binding.btnBuy.setOnViewClick {
            onBuyResult?.invoke(true)
            InlineHelpers.track("DecoType", challenge.name, "Deco.Buy.C")
        }
    }

    /**
     * Filters the current items rather than re-reading the category, so an entry that just became
     * non-clickable drops out; removeUsedByCode or selectCategory are what bring entries back.
     */
    fun refreshItems() {
        val itemsReal = items.filter { it.canClick() }

        items.clear()
        items.addAll(itemsReal)
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * For each category, finds the first entry whose id equals code and calls removeUseNum on it;
     * if that is the selected category, items is reset to all its entries so refreshItems can
     * filter them again.
     */
    fun removeUsedByCode(code: String) {
        categories.forEachIndexed { index, result ->
            result.detailsData.firstOrNull { it.id == code }?.let {
                it.removeUseNum()

                if (index == selectedIndex) {
                    items.clear()
                    items.addAll(result.detailsData)
                }

                // This label only ends the current iteration, so later categories are still
                // scanned for the same code.
                return@forEachIndexed
            }
        }
        refreshItems()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches cannot close it; closing is left to the host through the
        // callbacks.
        isCancelable = false

        EventBusHelper.register(EventBus.getDefault(), this)

        // Zero delay still defers the reporter to a later main-thread message instead of running
        // it here.
        binding.contentLayout.postDelayed(DecorHeightReporter(this, binding), 0)

        val decorAdapter = DecorAdapter()
        decorAdapter.itemClickListener = { data, index ->
            if (data.canClick()) {
                data.useNum += 1
                refreshItems()
                onFurnitureClick?.invoke(categories[selectedIndex].typeId, data)
                TrackHelper.track("G.DressFurniture.Click", data.name ?: "")
            }
        }
        adapter.register(DecorResult.DetailsData::class.java, decorAdapter)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClick {
            onBackClick?.invoke()
        }

        binding.btnSave.setOnClick {
            onBuyResult?.invoke(false)
        }

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        // The request runs on IO; a failed result shows result.msg as a toast and leaves
        // categories unchanged, and thrown exceptions go to NetExceptionHandler.
        lifecycleScope.launch(NetExceptionHandler()) {
            val result = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getRoomDecorationData() }
            if (result.isFailure()) {
                result.msg.showToast()
                return@launch
            }
            val challenges = result.data!!

            // An empty list stops here, so the indicator stays empty and onDataLoaded never fires.
            if (challenges.isEmpty()) return@launch
            
            categories.clear()
            categories.addAll(challenges)

            // Runs before onDataLoaded, so the host sees items already filled.
            selectCategory(0)

            onDataLoaded?.invoke()

            binding.indicator.setTitles(challenges.map { it.name })
            binding.indicator.onItemClick = ::selectCategory
        }
    }

    /**
     * Example: three entries with one whose canClick() is false leave two in items; with none
     * left, the empty view shows and the buy impression is tracked.
     */
    private fun selectCategory(index: Int) {
        selectedIndex = index

        val challenge = categories[index]
        val detail = challenge.detailsData
        TrackHelper.track("G.DressTip.Click", challenge.name)
        // 点击时删除已用完的数据
        val itemsReal = detail.filter { it.canClick() }


        items.clear()
        items.addAll(itemsReal)

        adapter.notifyDataSetChanged()

        // 空数据埋点
        updateEmptyView()

        // The buy impression is logged only when the category has nothing left to place.
        if (items.isEmpty()) {
            InlineHelpers.track("DecoType", challenge.name, "Deco.Buy.IM")
        }
    }

    /**
     * Zero dim keeps the room behind fully visible.
     */
    override fun getDimAmount() = 0f

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
