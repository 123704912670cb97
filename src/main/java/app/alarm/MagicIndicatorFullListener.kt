/*
 * Passes every ViewPager2 page event on to a MagicIndicator: scroll state, scroll offsets and the
 * selected page.
 */
package app.alarm

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorFullListener(
  private val indicator: MagicIndicator
) : ViewPager2.OnPageChangeCallback() {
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

  override fun onPageSelected(position: Int) {
    indicator.c(position)
  }
}
