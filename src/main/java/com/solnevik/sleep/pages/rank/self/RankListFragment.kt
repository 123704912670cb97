/*
 * Shows one ranking list from the RankListData in its arguments. The first three users are merged
 * into a single RankListTopItem row, and the rest follow as one row per RankResult.UserItem.
 * setupListeners fills the shared items list, and initData registers one binder per row type and
 * attaches the adapter, so rows render only once both have run.
 */
package com.solnevik.sleep.pages.rank.self

import com.drakeet.multitype.MultiTypeAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LayoutHelpers
import binders.RankListItemBinder
import com.solnevik.sleep.beans.item.RankListData
import com.solnevik.sleep.beans.item.RankListTopItem
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.pages.visit.VisitHallActivity
import app.binding.RecyclerListBinding2
import app.ui.base.BaseBindingPageFragment
import density.dp2px
/**
 * 每种排行榜的fragment
 */
@SuppressLint("NotifyDataSetChanged")
class RankListFragment : BaseBindingPageFragment<RecyclerListBinding2>() {

    private val items = ArrayList<Any>()

    /**
     * Backed by the items list itself, so setupListeners only has to change items and then notify.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items, 6)

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(inflater, parent)
    }

    override fun initViews() {

    }

    override fun setupListeners() {
        val listData = arguments?.getParcelable<RankListData>("extra_item") ?: return

        val userData = listData.items

        items.clear()
        // With fewer than three users, all of them go into the top row. Otherwise 10 users give a
        // top row with users 0–2 followed by 7 plain rows. Either way the top row holds at most
        // three users, which its binder relies on.
        if (userData.size < 3) {
            val topItem = RankListTopItem(userData)
            items.add(topItem)

        } else {
            val topItem = userData.subList(0, 3)
            val rankItems = userData.subList(3, userData.size)

            val topItemData = RankListTopItem(topItem)
            items.add(topItemData)
            items.addAll(rankItems)
        }

        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        val listData = arguments?.getParcelable<RankListData>("extra_item") ?: return

        //top3的数据
        val binder1 = RankListTopItemBinder(listData.prefixText, listData.suffixText)
            .apply {
                // Both binders open the tapped user's page with the same source label, so a tap on
                // the top row and a tap on a plain row lead to the same place.
                onItemClick = {
                    VisitHallActivity.start(requireActivity(), it.userId, "自律排行榜")
                }
            }
        adapter.register(RankListTopItem::class.java, binder1)


        val binder2 = RankListItemBinder(listData.prefixText, listData.suffixText)
            .apply {
                itemClickListener = { item, _ ->
                    VisitHallActivity.start(requireActivity(), item.userId, "自律排行榜")
                }
            }
        adapter.register(RankResult.UserItem::class.java, binder2)


        binding.recyclerView.apply {
            LayoutHelpers.addDivider(this, 0, dp2px(11f).toInt(), false, 12)

            adapter = this@RankListFragment.adapter
        }
    }

    companion object
}
