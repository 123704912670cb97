/*
 * Shows a three-tab ranking screen built from the RankResult.Data passed in the arguments under
 * "extra_item". setupListeners turns that data into three RankListData entries in tabItems and
 * installs a pager adapter whose pages read those entries by position. initData wires the tab
 * layout so each selection moves the pager and rewrites the header from the same entries, so the
 * order of tabItems fixes which page and header belong to each tab index.
 */
package com.solnevik.sleep.pages.rank.self

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.solnevik.sleep.beans.item.RankListData
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.RankFragmentBinding
import app.ui.base.BaseBindingPageFragment

class RankFragment : BaseBindingPageFragment<RankFragmentBinding>() {

    /**
     * Read from the arguments once, on first access. It is null when there are no arguments or no
     * such key, and then setupListeners and initData both return early, leaving the pager without
     * an adapter.
     */
    val extraData: RankResult.Data? by lazy { arguments?.getParcelable<RankResult.Data>("extra_item") }

    private val tabItems = ArrayList<RankListData>()

    /**
     * Shared fallback used wherever a list in the data is null, so every RankListData gets a
     * non-null list.
     */
    private val emptyItems = ArrayList<RankResult.UserItem>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RankFragmentBinding {
        val view = inflater.inflate(2131493183, parent, false)

        // 找不到必需的子 view 时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val mineAvatarView = requireChild<SVGAvatarView>(2131297212)
        val tabLayout = requireChild<DslTabLayout>(2131297515)
        val tvTips = requireChild<XLTextView>(2131297763)
        val tvMineName = requireChild<XLTextView>(2131297843)
        val tvMineNum = requireChild<XLTextView>(2131297844)
        val viewPager = requireChild<ViewPager2>(2131298155)
        return RankFragmentBinding(
            view as ConstraintLayout,
            mineAvatarView,
            tabLayout,
            tvTips,
            tvMineName,
            tvMineNum,
            viewPager
        )
    }

    override fun initViews() {

    }

    override fun setupListeners() {
        val data = extraData ?: return

        // Cleared first so a repeated call rebuilds the three entries instead of appending more. A
        // null ranking becomes 0, which the header shows as not ranked.
        tabItems.clear()
        tabItems.add(
            RankListData(
                "连续", "天",
                data.lxRanking?.toInt() ?: 0, data.lxNum, data.lx ?: emptyItems
            )
        )
        tabItems.add(
            RankListData(
                "累计", "天",
                data.ljRanking?.toInt() ?: 0, data.ljNum, data.lj ?: emptyItems
            )
        )
        // The third tab has an empty prefix, so its tip is just the number and the unit, e.g. 4
        // gives "4次".
        tabItems.add(
            RankListData(
                "", "次",
                data.qsRanking?.toInt() ?: 0, data.qsNum, data.qs ?: emptyItems
            )
        )

        // Set only after tabItems is filled, because createFragment looks up tabItems by pager
        // position, and getItemCount reports 3 to match the three entries.
        binding.viewPager.adapter = RankPagerAdapter(this)
    }

    override fun initData() {
        val data = extraData ?: return
        // Swiping is turned off so the page changes only through tab selection, which keeps the
        // header in step with the visible page.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.configTabLayoutConfig {

            onSelectIndexChange = { _, selectIndexList, _, _ ->
                val index = selectIndexList.first()
                val rankData = tabItems[index]
                binding.apply {
                    viewPager.setCurrentItem(index, true)
                    if (rankData.ranking == 0) {
                        tvMineNum.text = "未上榜"
                        InlineHelpers.setTextColorHex(tvMineNum, "tvMineNum", "#62AFED")
                    } else {
                        tvMineNum.text = "${rankData.ranking}"
                        InlineHelpers.setTextColorHex(tvMineNum, "tvMineNum", "#664F44")
                    }
                    // The prefix and suffix are spliced into the pattern around %s; prefix "连续",
                    // dayNum 5 and suffix "天" give "连续5天".
                    tvTips.text = String.format(
                        "${rankData.prefixText}%s${rankData.suffixText}",
                        rankData.dayNum
                    )

                    var userData = data.userData
                    val roomData = data.dormitoryData
                    // On the third tab the header shows dormitoryData instead of the user. Without
                    // it a placeholder is shown and return@apply skips the name and avatar
                    // updates, leaving what the previous tab set.
                    if (index == 2) {
                        if (roomData == null) {
                            tvMineNum.text = "--"
                            tvTips.text = "还没有加入寝室哦~"
                            return@apply
                        }
                        userData = roomData ?: userData
                    }

                    tvMineName.text = userData?.nickName
                    mineAvatarView.loadAvatar(
                        userData?.headImgUrl,
                        0,
                        0
                    )
                    mineAvatarView.setBorderUrl(userData?.pictureFrame)
                    mineAvatarView.setMedalUrl(userData?.titlePicture)

                }
            }
        }
    }

    /**
     * 适配器
     * */
    inner class RankPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Each page receives its RankListData under the same "extra_item" key that
         * RankListFragment reads back.
         */
        override fun createFragment(position: Int): Fragment {
            val itemData = tabItems[position]
            val args = Bundle()
            args.putParcelable("extra_item", itemData)
            val fragment = RankListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    companion object
}
