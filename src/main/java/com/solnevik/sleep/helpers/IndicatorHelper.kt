/*
 * Wires MagicIndicator tab strips to their pages. Each apply function builds a new
 * CommonNavigator, sets one of the title adapters on it and installs it as the indicator's
 * navigator. When a ViewPager2 is given, it also registers a page-change callback so that swipes
 * move the indicator. Taps go the other way, from the title adapters to the pager or a callback.
 * Each call registers one more callback on the pager and none is removed here, so repeated calls
 * on one pager stack callbacks.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.sleep.R
import app.alarm.MagicIndicatorSelectSyncListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

object IndicatorHelper {

    /**
     * By default normalBgId is a fixed drawable and selectedBgId is 0, so a selected title has no
     * background unless one is passed. The caller's onPageSelected goes only to the adapter, not
     * to the pager listener, so it fires on title taps and not on swipes.
     */
    fun applyWhiteNoiseTitle(
        context: Context, items: List<String>, indicator: MagicIndicator,
        pager: ViewPager2? = null,
        normalBgId: Int = R.drawable.bg_c_whitenoise_normal,
        selectedBgId: Int = 0,
        onPageSelected: ((position: Int) -> Unit)? = null
    ) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter =
            WhiteNoiseTitleAdapter(items, normalBgId, selectedBgId, pager, indicator, onPageSelected)
        indicator.navigator = commonNavigator
        pager?.registerOnPageChangeCallback(
            MagicIndicatorSelectSyncListener(indicator)
        )
    }

    /**
     * The white-noise page's tabs, switching [pager]. [accentColor] is the page's accent; the titles
     * keep the white-noise title style, which draws no accent of its own.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyWhiteNoise(context: Context, items: List<String>, indicator: MagicIndicator, pager: ViewPager2, accentColor: Int) =
        applyWhiteNoiseTitle(context, items, indicator, pager)

    /** The focus page's mode tabs: the same titles with no pager, each tap reported by position. */
    fun applyFocus(context: Context, items: List<String>, indicator: MagicIndicator, onSelected: (position: Int) -> Unit) =
        applyWhiteNoiseTitle(context, items, indicator, onPageSelected = onSelected)

    /**
     * Forwards every ViewPager2 event to the indicator so it follows swipes and scroll offsets. On
     * selection the indicator is updated before the optional callback runs; a null callback leaves
     * only the indicator update.
     */
    class PageChangeListener(
        private val indicator: MagicIndicator, private val onPageSelected: ((position: Int) -> Unit)?
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
            onPageSelected?.invoke(position)
        }
    }


    /** The flip clock's theme indicator under the name the clock page calls. */
    fun bind(
        context: Context, indicator: MagicIndicator, pager: ViewPager2?,
        onItemClick: ((position: Int) -> Unit)?
    ) = applyFlipClockIndicator(context, indicator, pager, onItemClick)

    /**
     * Title n shows theme drawable n+1 of the eight fixed ones, and tapping it selects page n.
     * onPageSelected goes through PageChangeListener, so it fires on swipes and on taps, since
     * taps change the pager. With a null pager no listener is registered and the callback never
     * fires.
     */
    fun applyFlipClockIndicator(
        context: Context, indicator: MagicIndicator, pager: ViewPager2?,
        onPageSelected: ((position: Int) -> Unit)?
    ) {
        val list = listOf(
            R.drawable.flip_clock_home_theme_1, R.drawable.flip_clock_home_theme_2,
            R.drawable.flip_clock_home_theme_3, R.drawable.flip_clock_home_theme_4,
            R.drawable.flip_clock_home_theme_5, R.drawable.flip_clock_home_theme_6,
            R.drawable.flip_clock_home_theme_7, R.drawable.flip_clock_home_theme_8
        )
        val titles = CommonNavigator(context)
        titles.adapter = FlipClockTitleAdapter(list, pager)
        indicator.navigator = titles
        pager?.registerOnPageChangeCallback(
            PageChangeListener(indicator, onPageSelected)
        )
    }

    /** Plate tabs of the community feed (CommunityMainActivity). */
    fun applyPostIndicator(
        context: Context, items: List<String>, indicator: MagicIndicator, pager: ViewPager2?
    ) {
        val navigator = CommonNavigator(context)
        navigator.adapter = PostTitleAdapter(items, pager)
        indicator.navigator = navigator
        // With a null pager the titles still show, but taps do nothing and nothing keeps the
        // selection in step.
        pager?.registerOnPageChangeCallback(PageChangeListener(indicator, null))
    }

    /** Tabs of a user's community homepage (CommunityMineActivity). */
    fun applyPostMineIndicator(
        context: Context, items: List<String>, indicator: MagicIndicator, pager: ViewPager2?
    ) {
        val navigator = CommonNavigator(context)
        navigator.adapter = PostMineTitleAdapter(items, pager)
        indicator.navigator = navigator
        pager?.registerOnPageChangeCallback(PageChangeListener(indicator, null))
    }

}
