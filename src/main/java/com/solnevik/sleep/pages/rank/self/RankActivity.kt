/*
 * Shows a two-page sleep ranking screen, with total rankings at position 0 and monthly rankings at
 * position 1. initListeners fetches the rankings once on Dispatchers.IO. It then fills dataList
 * and only afterwards sets the pager adapter, because createFragment reads dataList by position.
 * Both pages share the response's userData and dormitoryData. The tab layout is the only way to
 * switch pages.
 */
package com.solnevik.sleep.pages.rank.self

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.RankActivityBinding
import extensions.setOnClick
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.touch.StatusBarUtils

class RankActivity : ViewBindingActivity<RankActivityBinding>() {
    /**
     * Holds exactly two entries once loaded, in adapter order: index 0 is the total data and index
     * 1 is the month data.
     */
    private val dataList = arrayListOf<RankResult.Data>()
    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        binding.apply {
            ivBack.setOnClick { finish() }
            // Swiping is turned off so the pager can only change through tab selection, which
            // keeps tab and page in step.
            pager.isUserInputEnabled = false
            tabLayout.configTabLayoutConfig {
                //监听选中切换
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    binding.pager.setCurrentItem(selectIndexList.first(), true)
                }
            }
        }
        // Keep the content clear of the system bars at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding is replaced by the system bar inset; the left, top and right
            // padding stay as they were.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override fun initListeners() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO){
                ApiHelper.challengeApi.getSleepRankings()
            }
            // On failure the message is toasted and no adapter is set, so the pager shows no page.
            if (result.isFailure){
                showToast(result.msg)
                return@launchWithLoadingActivity
            }

            // Clearing first keeps dataList at exactly two entries, matching getItemCount.
            dataList.clear()
            result.data!!.let {
                // A missing totalData falls back to an empty Data, so the page still gets the
                // shared user and dormitory data; monthData is handled the same way.
                val totalData = it.totalData ?: RankResult.Data()
                totalData.userData = it.userData
                totalData.dormitoryData = it.dormitoryData
                dataList.add(totalData)
                val monthData = it.monthData ?: RankResult.Data()
                monthData.userData = it.userData
                monthData.dormitoryData = it.dormitoryData
                dataList.add(monthData)
            }
            // The adapter is attached only now that both entries exist, so createFragment(0) and
            // createFragment(1) find their data.
            binding.pager.adapter = RankPagerAdapter(this@RankActivity)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }


    companion object {
        /**
         * The intent carries no extras; from is only sent to ThinkingHelper.track, and only when
         * it is non-null.
         */
        fun start(context: Context, from: String? = null) {
            context.startActivity(Intent(context, RankActivity::class.java))
            if(from != null){
                ThinkingHelper.track("排行榜展现", from)
            }
        }
    }

    override fun createBinding(): RankActivityBinding {
        return RankActivityBinding.inflate(layoutInflater)
    }

    /**
     * Declared as an inner class so it can read the activity's dataList.
     */
    inner class RankPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            val item = dataList[position]
            val bundle = Bundle()
            // Each page's fragment receives its ranking data as a Parcelable under "extra_item".
            bundle.putParcelable("extra_item", item)
            val fragment = RankFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Fixed at two pages, total and month.
         */
        override fun getItemCount() = 2
    }

}
