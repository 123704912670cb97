/*
 * Item click handler that opens the flip clock screen from the main activity's context, then
 * records a clock-click tracking event.
 */
package com.solnevik.sleep.pages.main

import adapter.ItemHolder
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.clock.FlipClockActivity

class BrvClockLambda(private val mainActivity: MainNewActivity) : Function1<ItemHolder,Unit> {
    override fun invoke(it: ItemHolder) {
        FlipClockActivity.launch(mainActivity.getContext(), 1,"首页")
        TrackHelper.onEventTh("H.Clock.click")
    }
}
