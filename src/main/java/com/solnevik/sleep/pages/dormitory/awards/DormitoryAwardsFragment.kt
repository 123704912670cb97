/*
 * Shows the details of a single reward as a list inside one pager page. The reward comes from the
 * fragment arguments as a Parcelable under "extra_data", which RewardPagerAdapter sets, and
 * initData copies its details into the adapter's backing list.
 */
package com.solnevik.sleep.pages.dormitory.awards

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult.DetailsData
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult.RewardData
import databinding.ConstraintRecyclerBinding
import com.drakeet.multitype.MultiTypeAdapter
import dormitory.item.DormitoryDetailsAdapter
import androidx.viewbinding.ViewBinding

@SuppressLint("NotifyDataSetChanged")
class DormitoryAwardsFragment : BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
    }

    private val rewardData by lazy {
        // Lazy, so the arguments are read on first use in initData; a missing bundle or entry
        // gives null.
        arguments?.getParcelable<RewardData>("extra_data")
    }

    override fun initViews() {

    }

    private val detailList = ArrayList<DetailsData>()
    private val detailAdapter = MultiTypeAdapter(detailList)

    override fun initData() {
        // Registered before the adapter is attached, so DetailsData rows can be bound as soon as
        // the list is shown.
        detailAdapter.register(DetailsData::class.java, DormitoryDetailsAdapter())
        (binding as ConstraintRecyclerBinding).apply {
            recyclerView.adapter = detailAdapter
            detailList.clear()
            // A null reward or null detailsData gives an empty page rather than an error.
            detailList.addAll(rewardData?.detailsData ?: emptyList())
            detailAdapter.notifyDataSetChanged()
        }
    }

    override fun setupListeners() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ConstraintRecyclerBinding.inflate(inflater, container, false)
    }

}
