/*
 * Shows dormitory rewards as a list of reward types and a pager with one page per type, both
 * backed by rewardList. initView wires up the list adapter, the spacing and a page callback, and
 * initListeners later fetches the rewards and only then gives the pager its adapter. Tapping a
 * list item moves the pager to the same index, and swiping the pager records that page's type
 * name. Both paths store the name in the shared selectedTypeName and redraw the whole list.
 */
package com.solnevik.sleep.pages.dormitory.awards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult.RewardData
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import databinding.DormitoryAwardsBinding
import decoration.SpaceItemDecoration
import density.dpToPx
import extensions.setOnClick
import extensions.showToast
import com.drakeet.multitype.MultiTypeAdapter
import dormitory.item.DormitoryAwardsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBinding
import app.touch.StatusBarUtils

@SuppressLint("NotifyDataSetChanged")
class DormitoryAwardsActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DormitoryAwardsActivity::class.java))
            // The tracking event is sent after the start request, each time start is called.
            ThinkingHelper.track("寝室奖励", null)
        }

        /**
         * Held in the companion, so one value is shared by every instance and outlives the
         * activity; it is reset to the first type on each successful load.
         */
        var selectedTypeName: String? = ""
    }

    private val rewardList = ArrayList<RewardData>()
    /**
     * The adapter wraps rewardList itself, so clearing or filling the list and then notifying is
     * enough to update the display.
     */
    private val adapter = MultiTypeAdapter(rewardList)

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this)
        (this.binding as DormitoryAwardsBinding).apply {
            ivBack.setOnClick {
                finish()
            }
            adapter.register(RewardData::class.java, DormitoryAwardsAdapter().also {
                // The list position is used as the page index; this works because the list and the
                // pager both read rewardList.
                it.itemClickListener = { rewardData: RewardData, position: Int ->
                    selectedTypeName = rewardData.typeName
                    adapter.notifyDataSetChanged()
                    (this@DormitoryAwardsActivity.binding as DormitoryAwardsBinding).pager.setCurrentItem(position, false)
                }
            })
            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(SpaceItemDecoration().also {
                it.spacing = dpToPx(12f).toInt()
            })

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Guards against a callback before rewards exist; after loading, a position
                    // here indexes rewardList.
                    if (rewardList.isEmpty()) return
                    selectedTypeName = rewardList[position].typeName
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    override fun initListeners() {
        launchWithLoadingActivity {
            // Only the request runs on the IO dispatcher; the list and view updates below resume
            // on the launching context.
            val rewardResult = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryProgressReward() }
            if (rewardResult.isFailure()) {
                rewardResult.msg.showToast()
                return@launchWithLoadingActivity
            }
            val result = rewardResult.data!!
            val rewardData = result.rewardData ?: emptyList()
            // An empty result leaves the list empty and the pager without an adapter.
            if (rewardData.isEmpty()) return@launchWithLoadingActivity
            selectedTypeName = rewardData.first().typeName
            rewardList.clear()
            rewardList.addAll(rewardData)
            adapter.notifyDataSetChanged()

            (this@DormitoryAwardsActivity.binding as DormitoryAwardsBinding).apply {
                // Assigned only after rewardList is filled, so getItemCount reports every reward
                // type when the pager first asks.
                pager.adapter = RewardPagerAdapter(this@DormitoryAwardsActivity)
            }
        }
    }


    /**
     * Being inner lets it read the activity's rewardList; each page gets its RewardData under
     * "extra_data", the key DormitoryAwardsFragment reads.
     */
    inner class RewardPagerAdapter(f: FragmentActivity) : FragmentStateAdapter(f) {

        override fun getItemCount(): Int {
            return rewardList.size
        }

        override fun createFragment(position: Int): Fragment {
            val data = rewardList[position]
            val params = Bundle()
            params.putParcelable("extra_data", data)
            return DormitoryAwardsFragment().apply {
                arguments = params
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return DormitoryAwardsBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

}
