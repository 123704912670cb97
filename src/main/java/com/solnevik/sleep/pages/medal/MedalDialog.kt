/*
 * Presents medal details as a horizontal list that snaps one item at a time, with left and right
 * buttons stepping between items. currentPosition tracks the current item. It is updated by the
 * arrow buttons, by taps on unlocked items and whenever scrolling settles on a snapped view. The
 * public items list backs the adapter directly, so changes to it show once the adapter is
 * notified. onItemSelected fires for unlocked taps, and onPageChanged fires when a scroll comes to
 * rest.
 */
package com.solnevik.sleep.pages.medal

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.MedalListResult
import databinding.DialogMedalBinding
import extensions.onClick
import app.ui.base.BaseBindingDialog

/**
 * 勋章展示弹窗，水平滚动
 */
@SuppressLint("NotifyDataSetChanged")
class MedalDialog(context: Context) : BaseBindingDialog<DialogMedalBinding>(context) {

    val items = arrayListOf<Any>()
    val adapter = MultiTypeAdapter(items)
    private val snapHelper = PagerSnapHelper()
    var currentPosition = 0

    var onItemSelected: ((MedalListResult.DetailsData) -> Unit)? = null

    var onPageChanged: ((Int) -> Unit)? = null

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        val itemBinder = MedalDialogItemBinder()
        itemBinder.onItemClick = { item, position ->
            if (item.isUnlock == true) {
                currentPosition = position
                onItemSelected?.invoke(item)
            }
        }
        adapter.register(MedalListResult.DetailsData::class.java, itemBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.ivClose.onClick {
            dismiss()
        }
        binding.ivLeft.onClick {
            selectPosition(currentPosition - 1)
        }
        binding.ivRight.onClick {
            selectPosition(currentPosition + 1)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The snapped child is read only once scrolling stops, so a fling reports one
                // final position rather than the ones it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no snap view there is nothing to report, so currentPosition is left
                    // unchanged.
                    val snapView = snapHelper.findSnapView(binding.recyclerView.layoutManager) ?: return
                    val position = binding.recyclerView.getChildAdapterPosition(snapView)
                    onPageChanged?.invoke(position)
                    currentPosition = position
                }

            }
        })
    }

    override fun createBinding(): DialogMedalBinding = DialogMedalBinding.inflate(layoutInflater)

    fun selectPosition(position: Int) {
        // Out-of-range steps are ignored: at position 0 the left arrow asks for -1 and nothing
        // happens.
        if (position >= 0 && position < items.size) {
            binding.recyclerView.smoothScrollToPosition(position)
            currentPosition = position
        }
    }
}
