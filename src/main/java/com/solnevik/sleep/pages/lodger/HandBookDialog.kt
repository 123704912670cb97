/*
 * Shows a dialog that pages through lodger types, one page per type. When its view is created, it
 * records a tracking event and makes the close icon dismiss the dialog. Inside a loading-wrapped
 * block it then fetches the type list from LodgerService, builds a HandBookPagerAdapter over that
 * list and links the indicator to the pager. Each page is a HandBookFragment that receives its
 * type's id in its arguments.
 */
package com.solnevik.sleep.pages.lodger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.HandBookBinding
import app.ui.base.BaseBindingDialogFragment
import app.util.onClick
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment

class HandBookDialog : BaseBindingDialogFragment<HandBookBinding>() {
    var onItemSelected: (() -> Unit)? = null

    override fun getHeightRatio(): Float {
       return 0.8f
    }

    /**
     * Because it is built with this dialog as the Fragment, FragmentStateAdapter keeps the pages
     * in the dialog's child fragment manager and ties them to its lifecycle; the page count
     * follows the list size, so an empty list gives no pages.
     */
    inner class HandBookPagerAdapter(
        fragment: Fragment,
        private val lodgerTypes: List<LodgerTypeResult>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            val lodgerType = lodgerTypes[position]
            val bundle = Bundle()
            // The type id travels under the key "extra_id", so a page can be recreated from its
            // arguments alone when the adapter restores it.
            bundle.putLong("extra_id", lodgerType.id)
            val fragment = HandBookFragment()
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            return lodgerTypes.size
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HandBookBinding {
        return HandBookBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThinkingHelper.instance.track("顾客图鉴",null)
        binding.ivClose.onClick{
            dismiss()
        }
        // The adapter and the indicator are set only after the list has been fetched, so until
        // then the pager has no adapter and shows nothing.
        launchWithLoadingFragment(block = {

            val typeList = LodgerService.getLodgerTypeList()

            binding.viewPager.adapter = HandBookPagerAdapter(this@HandBookDialog,typeList)
            binding.handBookIndicator.bindViewPager2(binding.viewPager)
        })
    }
}
