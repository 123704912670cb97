/*
 * Passes only page selection on to a MagicIndicator; scroll events are not forwarded.
 */
package app.alarm

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorSelectSyncListener(
  private val indicator: MagicIndicator
) : ViewPager2.OnPageChangeCallback() {
  override fun onPageSelected(position: Int) {
    indicator.c(position)
  }
}
