/*
 * Shows the user's medal collection. It loads achievement data on a background thread under a
 * loading indicator and writes a count and percentage line. It then fills a horizontal title
 * indicator with one entry per achievement type and backs a swipe-disabled pager with one fragment
 * per type. Tapping an indicator title is the only way to change pages, and it jumps without
 * animation. Titles and pager count both come from the same achievementType list, so their
 * positions line up.
 */
package com.solnevik.sleep.pages.medal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import databinding.ActivityMedalBinding
import decoration.SpaceItemDecoration
import density.DensityUtils
import extensions.onClick
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.touch.StatusBarUtils

class MedalActivity : ViewBindingActivity<ActivityMedalBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MedalActivity::class.java))
            ThinkingHelper.trackPage("勋章博物馆", null)
        }
    }

    override fun initView() {
        StatusBarUtils.immersive(this)
        // Swiping is disabled, so the page changes only through the indicator callback set below.
        binding.viewPager.isUserInputEnabled = false
        binding.indicator.setOnItemClick {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun initListener() {
        binding.ivBack.onClick {
            finish()
        }
    }

    override fun createBinding(): ActivityMedalBinding = ActivityMedalBinding.inflate(layoutInflater)

    override fun initData() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.medalApi.getAchievementData()
            }
            if (result.isFailure()) {
                result.msg.toast()
                return@launchWithLoadingActivity
            }
            // After a non-failing result the data is assumed present, and the non-null assertion
            // throws if it is null.
            val medalListResult = result.data!!
            binding.tvProgress.text = String.format(
                "已获得%s枚勋章，收集进度%s%%", medalListResult.getNum,
                medalListResult.getNum * 100 / medalListResult.totalNum
            )
            // A null type list gives no titles, which matches the pager's item count of 0 in that
            // case.
            val titles = medalListResult.achievementType?.map { it.typeName } ?: emptyList()
            // Fill the horizontal title indicator
            val indicator = binding.indicator
            indicator.adapter.register(String::class.java, indicator.MedalIndicatorItemBinder())
            indicator.layoutManager = LinearLayoutManager(this@MedalActivity, LinearLayoutManager.HORIZONTAL, false)
            indicator.selectedPosition = 0
            indicator.titles.clear()
            indicator.titles.addAll(titles)
            indicator.titleAdapter.notifyDataSetChanged()
            val decoration = SpaceItemDecoration()
            decoration.space = DensityUtils.dp2px(indicator, 10f).toInt()
            indicator.addItemDecoration(decoration)

            // 设置适配器
            binding.viewPager.adapter = MedalPagerAdapter(this@MedalActivity, medalListResult)
        }
    }

    private inner class MedalPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val result: MedalListResult
    ) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Null achievement types give an empty pager.
         */
        override fun getItemCount(): Int = result.achievementType?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            // 创建对应的Fragment
            val item = (result.achievementType ?: emptyList())[position]
            val bundle = Bundle()
            bundle.putParcelable("extra_item", item)
            val fragment = MedalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
