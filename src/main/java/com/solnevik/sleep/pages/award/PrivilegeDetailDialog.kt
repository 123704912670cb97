/*
 * Shows a full-width dialog with a looping list of privilege details, where items away from the
 * center shrink to 90% scale. The MultiTypeAdapter reads the items list, and InfiniteScrollAdapter
 * wraps it so the list repeats without end. setData refills that list, then scrolls to the
 * requested item.
 */
package com.solnevik.sleep.pages.award

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.SimpleItemAnimator

import com.drakeet.multitype.MultiTypeAdapter
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.databinding.DialogPrivilegeDetailBinding
import com.solnevik.sleep.pages.award.binders.PrivilegeDetailItemBinder

import me.simple.ktx.click

class PrivilegeDetailDialog(
    context: Context,
) : ViewBindingDialog<DialogPrivilegeDetailBinding>(context) {

    private val items = mutableListOf<PrivilegeDataResult.DetailsData>()
    private val mAdapter = MultiTypeAdapter(items)
    /**
     * Positions in this wrapper repeat without end, so a plain item index must go through
     * getClosestPosition before scrolling.
     */
    private val scrollAdapter = InfiniteScrollAdapter.wrap(mAdapter)

    override fun initViewBinding() =
        DialogPrivilegeDetailBinding.inflate(layoutInflater)

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        binding.ivClose.click {
            dismiss()
        }
        mAdapter.register(PrivilegeDataResult.DetailsData::class.java, PrivilegeDetailItemBinder())
        binding.recyclerView.apply {
            adapter = scrollAdapter
            setItemTransformer(ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * position is an index into data; it is mapped to the nearest matching wrapped position.
     */
    fun setData(data: List<PrivilegeDataResult.DetailsData>, position: Int) {
        items.clear()
        items.addAll(data)
        // Posting with zero delay runs the scroll on a later pass of the main loop, after the
        // current work finishes.
        binding.recyclerView.postDelayed({
            val closestPosition = scrollAdapter.getClosestPosition(position)
            binding.recyclerView.scrollToPosition(closestPosition)
        }, 0)

    }


}
