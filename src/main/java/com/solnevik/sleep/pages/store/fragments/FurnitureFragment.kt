/*
 * Builds a store screen with a title indicator above a ViewPager2, filling both from three
 * requests made one after another: the mall class list, then the props class list, then the VIP
 * discount. Details from both lists are tagged with a type and their parent class id, then merged
 * with props first. Each detail becomes one indicator title and one MaterialsFragment page, and
 * every page gets the same discount. A failed or empty first request stops with a toast. A failed
 * props or discount request still builds pages, using an empty props list or a null discount.
 */
package com.solnevik.sleep.pages.store.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setMargins
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseBindingPageFragment
import app.binding.PagerIndicatorBinding
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.beans.resp.StoreDiscount
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.store.MaterialsFragment
import com.solnevik.sleep.widgets.RecyclerViewIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils
import density.DensityUtils
class FurnitureFragment : BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {
    companion object {
    }

    /**
     * Read once on first access; it is 0 when arguments or the key are missing, and 0 leaves the
     * pager on its first page.
     */
    val pageIndex by lazy {
        this.arguments?.getInt("extra_page_index", 0) ?: 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493169, container, false)
        // Holds the id being looked up, so the exception below names whichever required child was
        // not found.
        var missingId = 2131297333
        val indicator = ViewBindings.findChildViewById<RecyclerViewIndicator>(view, 2131297333)
        if (indicator != null) {
            missingId = 2131298155
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131298155)
            if (pager != null) {
                return PagerIndicatorBinding(view as ConstraintLayout, indicator, pager)
            }
        }
        // Reached only when a required child is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    override fun setupListeners() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getHostelApi().getMallClass()
            }
            // On failure nothing is built; only the server message is shown.
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            // A successful result is assumed to carry non-null data.
            result.data!!.let { data ->
                if (data.isEmpty()) {
                    ViewUtils.showToast("集合为空")
                    return@launchWithLoadingFragment
                }
                // Takes the props list and starts the discount request. It runs on both success
                // and failure of the props request, so furniture pages appear whenever the first
                // request succeeded.
                val typeResult = { propData: List<MallClassResult> ->
                    val discount = { discount: StoreDiscount? ->
                        data.forEach { result ->
                            result.detailsData.forEach { details ->
                                details.type = 1
                                // Type 1 marks furniture details; mainId and type travel to each
                                // page through createFragment.
                                details.mainId = result.id
                            }
                        }
                        propData.forEach { result ->
                            result.detailsData.forEach {
                                // Type 2 marks props details.
                                it.type = 2
                                it.mainId = result.id
                            }
                        }
                        // 先道具后家具，合并全部明细
                        val details: MutableList<MallClassResult.DetailsData> = mutableListOf()
                        details.addAll(propData.flatMap { it.detailsData })
                        details.addAll(data.flatMap { it.detailsData })

                        val pagerBinding = binding as PagerIndicatorBinding
                        pagerBinding.indicator.run {
                            // Titles come from the merged list in page order, so a clicked title
                            // index is also the page index used below.
                            val items = details.map {
                                it.name
                            }
                            // Lays the titles out in a horizontal list.
                            setTitles(items, LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false), true)
                            onItemClick = { titleIndex ->
                                (binding as PagerIndicatorBinding).pager.setCurrentItem(titleIndex, false)
                                SoundPoolHelper.playButtonSound()
                            }
                            // Sets a 20dp margin, converted to pixels for this fragment.
                            setMargins(DensityUtils.dp2px(this@FurnitureFragment, 20f).toInt())
                        }
                        pagerBinding.pager.run {
                            // Here discount is the lambda parameter, possibly null, shared by
                            // every page.
                            adapter = PagerAdapter(requireActivity(), details, discount)
                            // Swiping is off, so only indicator clicks change pages.
                            isUserInputEnabled = false
                            // With 5 details, a pageIndex of 3 selects page 3, while 7 is ignored.
                            // The post defers the switch until the new adapter is attached.
                            if (pageIndex != 0 && pageIndex < adapter!!.itemCount) {
                                post {
                                    setCurrentItem(pageIndex, false)
                                }
                            }
                        }
                    }
                    launchWithLoadingFragment(
                        failure = { discount(null) },
                        action = {
                            val vipDiscountResult = withContext(Dispatchers.IO) {
                                // This request only supplies the discount; the pages themselves
                                // are already decided.
                                ApiHelper.getHostelApi().getMallVipPreferential()
                            }
                            if (vipDiscountResult.isFailure()) {
                                // A failed discount request falls back to null, and the pages are
                                // still built.
                                discount(null)
                                return@launchWithLoadingFragment
                            }
                            discount(vipDiscountResult.data)
                        }
                    )
                }
                // Its failure callback also passes an empty props list, so furniture pages still
                // get built.
                launchWithLoadingFragment(
                    failure = { typeResult(emptyList()) },
                    action = {
                        val propResult = withContext(Dispatchers.IO) {
                            ApiHelper.getHostelApi().getMallPropsClass()
                        }
                        if (propResult.isFailure()) {
                            // Pages are built from furniture alone before the toast is shown.
                            typeResult(emptyList())
                            ViewUtils.showToast(propResult.msg)
                            return@launchWithLoadingFragment
                        }
                        typeResult(propResult.data!!)
                    })
            }
        }
    }

    /**
     * Pages are hosted by this fragment, which owns the adapter.
     */
    inner class PagerAdapter(
        fragmentActivity: FragmentActivity,
        val details: List<MallClassResult.DetailsData>,
        val discount: StoreDiscount?
    ) : FragmentStateAdapter(this@FurnitureFragment) {

        override fun getItemCount() = details.size

        /**
         * Each page gets its own argument bundle, read from the detail at the same position.
         */
        override fun createFragment(position: Int): Fragment {
            val details = details[position]
            val bundle = Bundle()
            bundle.putInt("extra_main_id", details.mainId)
            bundle.putInt("extra_detail_id", details.id)
            bundle.putInt("extra_type", details.type)
            bundle.putParcelable("extra_discount", discount)
            val fragment = MaterialsFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

}
