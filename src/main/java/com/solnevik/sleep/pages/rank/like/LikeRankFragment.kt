/*
 * Displays one ranking entry passed in through arguments. newInstance parcels a
 * LikeRankResult.Data under EXTRA_ITEM, and extraData unparcels it lazily on first access.
 * setupListeners turns that entry into a single LikeRankListData tab and attaches an inner pager
 * of LikeRankListFragment pages. It also fills the viewer's rank, count, nickname and avatar.
 * initData and setupListeners both return early when no entry was passed, which leaves the views
 * untouched.
 */
package com.solnevik.sleep.pages.rank.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.InlineHelpers
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.beans.item.LikeRankListData
import com.solnevik.sleep.beans.resp.LikeRankResult
import databinding.FragmentLikeRankBinding

class LikeRankFragment : BaseBindingPageFragment<FragmentLikeRankBinding>() {

    /**
     * JvmName renames this property's getter so it does not clash on the JVM with the explicit
     * getExtraData below. lazy reads the arguments once, on first use.
     */
    @get:JvmName("extraDataValue") private val extraData: LikeRankResult.Data? by lazy { arguments?.getParcelable(EXTRA_ITEM) }
    fun getExtraData(): LikeRankResult.Data? = extraData
    /**
     * Backs the inner pager. It is cleared and rebuilt on each setupListeners call so that repeat
     * calls do not stack tabs.
     */
    private val tabItems = mutableListOf<LikeRankListData>()

    override fun initViews() {
    }

    override fun initData() {
        if (getExtraData() == null) return
        binding.pager.isUserInputEnabled = false
    }

    override fun setupListeners() {
        if (getExtraData() == null) return
        tabItems.clear()
        // Exactly one tab is built, from zanRanking, zanNum and a list copy of zanData.
        tabItems.add(
            LikeRankListData(
                "连续",
                "天",
                getExtraData()!!.zanRanking,
                getExtraData()!!.zanNum,
                getExtraData()!!.zanData.toList()
            )
        )
        binding.pager.adapter = ListPagerAdapter(this)

        // The header figures are read from this first tab.
        val first = tabItems[0]
        binding.pager.setCurrentItem(0, true)

        // A ranking of 0 means not ranked, and the label text and colour switch accordingly. A
        // ranking of 5, for example, is shown as "5".
        if (first.ranking == 0) {
            binding.tvMineNum.text = "未上榜"
            InlineHelpers.setTextColorHex(binding.tvMineNum, "tvMineNum", "#FFF4929B")
        } else {
            binding.tvMineNum.text = first.ranking.toString()
            InlineHelpers.setTextColorHex(binding.tvMineNum, "tvMineNum", "#664F44")
        }
        binding.dayNumView.text = first.dayNum.toString()


        // userData may be null, in which case each of the views below receives null.
        val userData = getExtraData()?.userData

        binding.nicknameView.text = userData?.nickName
        binding.mineAvatarView.loadAvatar(userData?.headImgUrl)
        binding.mineAvatarView.setBorderUrl(userData?.pictureFrame)
        binding.mineAvatarView.setMedalUrl(userData?.titlePicture)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentLikeRankBinding = FragmentLikeRankBinding.inflate(inflater, group, false)

    inner class ListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        // Follows tabItems, so the count is one after setupListeners and zero before it.
        override fun getItemCount(): Int = tabItems.size

        override fun createFragment(position: Int): Fragment {
            val item = tabItems[position]
            return LikeRankListFragment.newInstance(item)
        }
    }

    companion object {
        private const val EXTRA_ITEM: String = "extra_item"

        /**
         * The key used here must match the one extraData reads. The fragment is built only through
         * this factory so the arguments survive recreation.
         */
        fun newInstance(item: LikeRankResult.Data): LikeRankFragment {
            return LikeRankFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(EXTRA_ITEM, item)
                }
            }
        }
    }
}
