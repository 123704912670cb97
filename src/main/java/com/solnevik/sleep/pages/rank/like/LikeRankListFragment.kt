/*
 * Shows one ranked user list in a RecyclerView through a MultiTypeAdapter: a podium header item of
 * type LikeRankListTopItem followed by plain user rows. initData registers a binder for each of
 * the two item types, adds the divider and attaches the adapter. setupListeners then rebuilds the
 * shared items list from the LikeRankListData in arguments and refreshes. Both binders must be
 * registered before items are bound. Clicking the header or a row opens VisitHallActivity for the
 * clicked user.
 */
package com.solnevik.sleep.pages.rank.like

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LayoutHelpers
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.beans.item.LikeRankListData
import com.solnevik.sleep.beans.item.LikeRankListTopItem
import com.solnevik.sleep.pages.visit.VisitHallActivity
import app.binding.RecyclerListBinding2
import density.DensityUtils
import likerankitems.UserRankItemBinder
import com.drakeet.multitype.MultiTypeAdapter

@SuppressLint("NotifyDataSetChanged")
class LikeRankListFragment : BaseBindingPageFragment<RecyclerListBinding2>() {

    /**
     * The adapter wraps this same list, so changes made here appear only after a notify call.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViews() {
    }

    override fun initData() {
        // Without the parcel no binders are registered, and setupListeners also adds nothing
        // because it reads the same key.
        if (arguments == null || arguments!!.getParcelable<LikeRankListData>(EXTRA_ITEM) == null) return

        val itemBinder = LikeRankListTopItemBinder()
        // Podium clicks and row clicks do the same thing: each opens the visit screen with the
        // clicked user's userId.
        itemBinder.userClickListener = {
            val userId = it.userId
            VisitHallActivity.start(requireActivity(), userId, "点赞排行榜")
        }
        adapter.register(itemBinder)

        val userBinder = UserRankItemBinder()
        userBinder.itemClickListener = { item, _ ->
            val userId = item.userId
            VisitHallActivity.start(requireActivity(), userId, "点赞排行榜")
        }
        adapter.register(userBinder)


        binding.recyclerView.let {
            LayoutHelpers.addDivider(
                it,
                0,
                DensityUtils.dp(this, 11f).toInt(),
                false,
                12
            )
            it.adapter = adapter
        }
    }

    override fun setupListeners() {
        arguments?.getParcelable<LikeRankListData>(EXTRA_ITEM)?.let { data ->
            val allItems = data.items
            items.clear()

            // The first three users go into the podium header, the rest are listed below it
            if (allItems.size < 3) {
                // With fewer than three users all of them go into the header. Two users, for
                // example, give a list of one item and no rows.
                items.add(LikeRankListTopItem(allItems))
            } else {
                // With 10 users the header gets indices 0 to 2 and the rows get 3 to 9. With
                // exactly 3 users the rows are empty.
                val topUsers = allItems.subList(0, 3)
                val remainingUsers = allItems.subList(3, allItems.size)
                items.add(LikeRankListTopItem(topUsers))
                items.addAll(remainingUsers)
            }

            // A full refresh is used because the whole list was rebuilt.
            adapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): RecyclerListBinding2 = RecyclerListBinding2.inflate(inflater, group, false)


    companion object {
        private const val EXTRA_ITEM: String = "extra_item"

        // The key here must match the one read in initData and setupListeners.
        fun newInstance(item: LikeRankListData): LikeRankListFragment {
            return LikeRankListFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(EXTRA_ITEM, item)
                }
            }
        }
    }
}
