/*
 * Shows package categories as a row of indicator titles above a pager, with one
 * DormitoryPackageFragment for each category. initListeners fetches the categories off the main
 * thread, fills packageList, sets the indicator titles and spacing, and then attaches
 * PackagePagerAdapter. The adapter reads packageList for its page count and for each page's type
 * id. Swiping is disabled, so clicking an indicator item is the only way to change pages.
 * Launcher.start opens the screen and records a tracking event.
 */
package com.solnevik.sleep.pages.dormitory.pack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.view.WindowInsetsCompat
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.ActivityDormitoryPackageBinding
import decoration.SpaceItemDecoration
import density.DensityUtils
import extensions.setOnClick
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.touch.StatusBarUtils
import androidx.core.view.ViewCompat

class DormitoryPackageActivity : ViewBindingActivity<ActivityDormitoryPackageBinding>() {

    /**
     * The load in initListeners and PackagePagerAdapter both use this list, and its order sets
     * both the title order and the page order, so indicator item i matches page i.
     */
    val packageList = ArrayList<PackageClassifyResult.DetailsData>()

    override fun createBinding(): ActivityDormitoryPackageBinding {
        return ActivityDormitoryPackageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        // The back button's top padding follows the status bar; the insets pass on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { v, insets ->
            ViewUtils.setPaddingTop(v, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        binding.ivBack.setOnClick {
            finish()
        }
        binding.pager.isUserInputEnabled = false
        binding.indicator.setOnItemClick {
            // Passing false jumps straight to the clicked page without a scroll animation.
            binding.pager.setCurrentItem(it, false)
        }
    }

    override fun initData() {

    }

    override fun initListeners() {
        launchWithLoadingActivity {
            val rs = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getBackType()
            }
            // On failure only the message is toasted; packageList, the titles and the adapter stay
            // as they were.
            if (rs.isFailure) {
                showToast(rs.msg)
                return@launchWithLoadingActivity
            }
            val result = rs.data!!
            packageList.clear()
            // A null detailsData becomes an empty list, which gives no titles and zero pages.
            packageList.addAll(result.detailsData ?: emptyList())
            val titles = packageList.map {
                it.name.orEmpty()
            }

            binding.indicator.setTitles(titles, LinearLayoutManager(binding.indicator.context, LinearLayoutManager.HORIZONTAL, false), true)

            // 创建一个 SpaceItemDecoration，并设置左右边距为 15dp
            val spaceDecoration = SpaceItemDecoration().apply {
                left = DensityUtils.dp2px(binding.indicator, 15f).toInt()
                right = DensityUtils.dp2px(binding.indicator, 15f).toInt()
            }

            // 应用自定义的 SpaceItemDecoration 到 RecyclerView
            binding.indicator.addItemDecoration(spaceDecoration)


            // The adapter is attached only after packageList is filled, so its first getItemCount
            // already sees the loaded categories.
            binding.pager.adapter = PackagePagerAdapter(this@DormitoryPackageActivity)
        }


    }

    inner class PackagePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return packageList.size
        }

        override fun createFragment(position: Int): Fragment {
            val id = packageList[position].id
            val fragment = DormitoryPackageFragment()
            // A category without an id gets a fragment with no arguments, so extra_type_id is
            // absent rather than set to a default.
            if (id != null) {
                val bundle = Bundle()
                bundle.putLong("extra_type_id", id)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, DormitoryPackageActivity::class.java))
            // The event is recorded after startActivity returns, with no properties.
            ThinkingHelper.track("背包页", null)
        }
    }
}
