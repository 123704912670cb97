/*
 * Passes ViewPager2 page events on to a MagicIndicator. On selection it also calls the optional
 * callback with the position.
 */
package app.alarm

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorPagerListener(
  private val indicator: MagicIndicator,
  private val pageChangeCallback: ((Int) -> Unit)?
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    indicator.c(position)
    // Runs after the indicator has been updated; a null callback is skipped.
    pageChangeCallback?.invoke(position)
  }

  override fun onPageScrollStateChanged(state: Int) {
    indicator.a(state)
  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }
}
