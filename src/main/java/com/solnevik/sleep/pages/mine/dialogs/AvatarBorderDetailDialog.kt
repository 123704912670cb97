/*
 * Shows avatar-border cards in a full-height dialog as a horizontal pager, where a PagerSnapHelper
 * settles each swipe on one card. currentIndex follows the card in view: the arrows step it
 * through scrollToIndex, and a scroll listener resets it when a swipe comes to rest. An unlocked
 * card's button records its index, passes the card to onAvatarSelected and closes the dialog. The
 * adapter is built over items, the list dataList returns.
 */
package com.solnevik.sleep.pages.mine.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.mine.binders.AvatarBorderDetailItemBinder
import app.binding.DialogAvatarBorderBinding
import extensions.setOnSafeClickListener
@SuppressLint("NotifyDataSetChanged")
class AvatarBorderDetailDialog(context: Context) :
    BaseBindingDialog<DialogAvatarBorderBinding>(context) {

    var onAvatarSelected: ((data: AvatarBorderResult.DetailsData) -> Unit)? = null
    /**
     * Starts at 0 and is also read and written through position.
     */
    private var currentIndex = 0
    private val items = ArrayList<Any>()
    /** The cards shown, filled by the opener after show(). */
    val dataList: ArrayList<Any> get() = items
    /** The card the opener scrolled to; the arrows step from it. */
    var position: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    private val adapter = MultiTypeAdapter(items)
    private val snapHelper = PagerSnapHelper()


    override fun createBinding(): DialogAvatarBorderBinding {
        return DialogAvatarBorderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter.register(
            AvatarBorderResult.DetailsData::class.java as Class<Any>,
            AvatarBorderDetailItemBinder().apply {
                onItemSelected = { data, position ->
                    if (data.isUnlock == true) {
                        // Storing the index lets the opener read the picked card back through
                        // position.
                        currentIndex = position
                        onAvatarSelected?.invoke(data)
                        dismiss()
                    }
                }

                onBuyClicked = { _, _ ->
                    DonateActivity.start(context,"HeadFrame")
                    dismiss()
                }
            }
        )

        with(binding) {

            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter

            snapHelper.attachToRecyclerView(recyclerView)

            ivClose.setOnSafeClickListener {
                dismiss()
            }
            ivLeft.setOnSafeClickListener {
                scrollToIndex(currentIndex - 1)
            }
            ivRight.setOnSafeClickListener {
                scrollToIndex(currentIndex + 1)
            }

            // Keep the current index in sync with the page the snap helper settled on
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The state is read only once the snap has finished. A null snap view, as with
                    // no cards, leaves currentIndex unchanged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val view: View? =
                            snapHelper.findSnapView(binding.recyclerView.layoutManager)
                                ?: return
                        currentIndex = binding.recyclerView.getChildAdapterPosition(view!!)
                    }
                }
            });
        }
    }

    /**
     * Out-of-range steps are dropped: with 3 cards and currentIndex 2, the right arrow asks for 3,
     * which fails 3 < 3, so nothing moves. currentIndex is set at once, so a quick second tap
     * steps from the target, not from the card still scrolling past.
     */
    private fun scrollToIndex(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        binding.recyclerView.smoothScrollToPosition(index)
        currentIndex = index
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
