/*
 * Item click handler that opens the white-noise screen from the main activity's context and
 * records a click event tagged with the Home type.
 */
package com.solnevik.sleep.pages.main

import adapter.ItemHolder
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity

class BrvWhiteNoiseLambda(private val mainActivity: MainNewActivity) : Function1<ItemHolder,Unit> {
    override fun invoke(it: ItemHolder) {
        WhiteNoiseActivity.start(mainActivity.getContext())
        TrackHelper.onEventWithType("ClickWhiteNoise", "Home")
    }
}
