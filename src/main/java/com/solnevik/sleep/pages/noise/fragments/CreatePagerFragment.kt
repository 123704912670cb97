/*
 * Hosts a two-page swipeable pager with a tab indicator: page 0 shows recommendations and page 1
 * shows the user's own creations. The companion object holds state shared by all instances. A
 * PublishSelfCreateEvent received on the main thread jumps straight to page 1.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.IndicatorPagerBinding
import com.solnevik.sleep.beans.event.PublishSelfCreateEvent
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.helpers.IndicatorHelper
import events.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.BaseBindingPageFragment

class CreatePagerFragment : BaseBindingPageFragment<IndicatorPagerBinding>() {
    companion object {
        var tabIndex: Int = 0
        var currentAuthoring: UserCreateResult.AuthoringData? = null
        /**创作上次播放的id*/
        var lastPlayId: Long? = null
    }

    override fun initData() {
        // Registering with the default bus is what lets onPublishSelfCreateEvent receive events.
        EventBusHelper.register(EventBus.getDefault(), this)
        binding.pager.adapter = CreatePagerAdapter(this)
        // The two titles (current recommendations, my creations) match adapter positions 0 and 1,
        // so their order must match createFragment.
        IndicatorHelper.applyWhiteNoiseTitle(
            requireContext(),
            listOf("当前推荐", "我的创作"),
            binding.magicIndicator,
            binding.pager
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(inflater,group,false)
    }

    override fun setupListeners() {
    }

    override fun initViews() {
    }
    /**
     * 创作页-切换到我的创作
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishSelfCreateEvent(event: PublishSelfCreateEvent) {
        // Page 1 is SelfCreateFragment in the adapter; false switches without the scroll
        // animation.
        binding.pager.setCurrentItem(1,false)
    }

    class CreatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // This must equal the number of titles given to IndicatorHelper in initData.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Every position other than 0 yields SelfCreateFragment.
            return if (position == 0) CreateRecommendFragment() else SelfCreateFragment()
        }
    }
}
