/*
 * Forwards ViewPager2 events to MainActivity: a selected page goes to onMainPageSelected, and
 * starting a drag hides three images.
 */
package app.main.listener

import androidx.viewpager2.widget.ViewPager2
import app.util.hide
import com.solnevik.sleep.pages.MainActivity

class MainPagerListener(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.onMainPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when(state){
            ViewPager2.SCROLL_STATE_DRAGGING ->{
                activity.binding.ivBackSleep.hide()
                activity.binding.ivGoNap.hide()
                activity.binding.ivGoNapTips.hide()
            }
            // When scrolling settles, the current page is reported again, so onMainPageSelected
            // runs for the resting page even if it did not change.
            ViewPager2.SCROLL_STATE_IDLE ->{
                activity.onMainPageSelected(activity.binding.pager.currentItem)
            }
        }
    }
}
