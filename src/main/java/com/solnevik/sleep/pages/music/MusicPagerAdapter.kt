/*
 * Supplies the white-noise activity's ViewPager2 with three fragment pages: recommend at position
 * 0, optional at 1 and like at 2.
 */
package com.solnevik.sleep.pages.music

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import com.solnevik.sleep.pages.music.fragments.OptionalFragment
import com.solnevik.sleep.pages.music.fragments.RecommendFragment

internal class MusicPagerAdapter(activity: WhiteNoiseActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                RecommendFragment()
            }
            1 -> {
                OptionalFragment()
            }
            else -> {
                // Any position other than 0 or 1 yields LikeFragment, so getItemCount and this
                // mapping must change together.
                LikeFragment()
            }
        }
    }
}
