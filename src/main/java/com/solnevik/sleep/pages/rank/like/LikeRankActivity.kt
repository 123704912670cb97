/*
 * Shows a two-page like ranking screen. initListeners fetches the rankings on the IO dispatcher
 * and fills rankData with two LikeRankResult.Data entries, total first and month second, and gives
 * each one the response's userData. Only after that does it attach a PagerAdapter, which hands
 * each entry to a LikeRankFragment. Pages change only through the tab layout, because the pager
 * does not take swipes. rankData is the state shared by the fetch and the adapter, so the adapter
 * must not exist before the list is filled.
 */
package com.solnevik.sleep.pages.rank.like

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import databinding.ActivityLikeRankBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import likerankitems.ContentInsetsListener
import app.touch.StatusBarUtils
import app.util.ViewUtils

class LikeRankActivity : ViewBindingActivity<ActivityLikeRankBinding>() {

    /**
     * Holds exactly two entries after a successful fetch: index 0 is total and index 1 is month,
     * and pager positions map straight onto these indices.
     */
    private val rankData = mutableListOf<LikeRankResult.Data>()

    override fun initView() {
        StatusBarUtils.setTranslucent(this)
        TrackHelper.track("R.LikeList.Show")
        ViewUtils.onClick(binding.ivBack) { finish() }
        // With swipes off, the visible page follows only the tab selection callback set below.
        binding.pager.isUserInputEnabled = false
        binding.tabLayout.configTabLayoutConfig {
            // Only the first selected index is used, so selecting tab 1 scrolls the pager to page
            // 1 (month) with animation.
            onSelectIndexChange = { _, selectIndexList, _, _ ->
                val index = selectIndexList.first()
                binding.pager.setCurrentItem(index, true)
            }
        }
        binding.contentLayout.also {
            // Inset handling on the content layout is given to ContentInsetsListener, which goes
            // with the translucent status bar set above.
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                ContentInsetsListener(this@LikeRankActivity)
            )
        }
    }

    override fun createBinding(): ActivityLikeRankBinding =
        ActivityLikeRankBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initListeners() {
        launchWithLoadingActivity(this) {
            val result = withContext(Dispatchers.IO) { ApiHelper.challengeApi.getZanRankings() }
            // On failure the message is shown as a toast and no adapter is set, so the pager stays
            // empty.
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            // Clearing first keeps the list at two entries if this block runs again.
            rankData.clear()
            // A missing totalData or monthData falls back to an empty Data, so positions 0 and 1
            // always exist for the adapter.
            val total = data.totalData ?: LikeRankResult.Data()
            total.userData = data.userData
            rankData.add(total)
            val month = data.monthData ?: LikeRankResult.Data()
            month.userData = data.userData
            rankData.add(month)
            // The adapter is created only after rankData holds both entries, because
            // createFragment indexes the list by position.
            binding.pager.adapter = PagerAdapter(this@LikeRankActivity)
        }
    }

    inner class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Fixed at two to match the two entries added in initListeners.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            val item = rankData[position]
            return LikeRankFragment.newInstance(item)
        }
    }
}
