/*
 * Forwards each of a ViewPager's three page-change events to its own optional lambda; a null
 * lambda leaves that event ignored.
 */
package app.animation.listeners

import androidx.viewpager.widget.ViewPager

class PageChangeListener(
    public val onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)?,
    private val onPageSelected: ((position: Int) -> Unit)?,
    public val onScrollStateChanged: ((state: Int) -> Unit)?
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        onScrollStateChanged?.invoke(state)
    }

    /**
     * The unqualified name refers to the lambda property, not this method, so the call does not
     * recurse.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        onPageSelected?.invoke(position)
    }
}
