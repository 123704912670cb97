/*
 * Hosts a two-page pager where page 0 is the timed nap and page 1 is the free nap. The title and
 * tab images follow the selected page. Tab taps only set the pager's current item, and the
 * page-change callback then updates the header, so swipes and taps share one path. The background
 * bitmap loads asynchronously and is put on the root once ready. The start helper launches the
 * screen and records a tracking event.
 */
package com.solnevik.sleep.pages.nap

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.nap.fragments.FreeNapFragment
import com.solnevik.sleep.pages.nap.fragments.TimingNapFragment
import databinding.NapNewBinding
import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils
import app.drawable.bitmap.BitmapListDrawable
import app.util.ViewUtils

class NapNewActivity : ViewBindingActivity<NapNewBinding>() {

  override fun createBinding(): NapNewBinding {
    return NapNewBinding.inflate(layoutInflater)
  }

  override fun initView() {
    StatusBarUtils.setTransparent(this)
    binding.apply {
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // Any position other than 0 counts as the free nap page, which matches the adapter's two
          // pages.
          if (position == 0) {
            tvNewNapName.text = "定时小憩"
            ivTimingNap.setImageResource(R.drawable.nav_tab_timing_selected)
            ivFreeNap.setImageResource(R.drawable.nav_tab_free_normal)
          } else {
            tvNewNapName.text = "自由小憩"
            ivTimingNap.setImageResource(R.drawable.nav_tab_timing_normal)
            ivFreeNap.setImageResource(R.drawable.nav_tab_free_selected)
          }
        }
      })
      viewPager.adapter = NapPagerAdapter(this@NapNewActivity)

      // The loaded result is wrapped in a BitmapListDrawable. Until it arrives, the root keeps
      // whatever background it had.
      ImageLoadHelper.loadVersionedBitmap(this@NapNewActivity, R.drawable.new_nap_bg) {
        root.background = BitmapListDrawable().apply {
          addBitmaps(it)
        }
      }
    }
  }

  override fun initData() {
  }

  override fun initListener() {
    binding.apply {
      ViewUtils.setOnClick(ivBack) {
        finish()
      }
      ViewUtils.setOnClick(viewTimingNap) {
        viewPager.currentItem = 0
      }
      ViewUtils.setOnClick(viewFreeNap) {
        viewPager.currentItem = 1
      }
    }
  }

  inner class NapPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * This count must stay in step with createFragment and onPageSelected. Both treat position 0
     * as timed and everything else as free.
     */
    override fun getItemCount(): Int {
      return 2
    }

    override fun createFragment(position: Int): Fragment {
      return if (position == 0) {
        TimingNapFragment()
      } else {
        FreeNapFragment()
      }
    }
  }

  companion object AppStart {

    fun start(context: Context, shouldFormat: Boolean) {
      context.startActivity(Intent(context, NapNewActivity::class.java).apply {
        // With SINGLE_TOP, an instance already at the top of the task is reused instead of a new
        // one being stacked.
        if (shouldFormat) {
          addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
      })
      // The event is tracked on every call, whatever the flag, after startActivity returns.
      ThinkingHelper.trackEvent("小憩首页", null)
    }
  }
}
