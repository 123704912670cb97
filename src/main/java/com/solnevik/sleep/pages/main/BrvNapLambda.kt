/*
 * Item click handler that opens the nap screen from the main activity's context with a false flag,
 * then logs a rest-click event.
 */
package com.solnevik.sleep.pages.main

import adapter.ItemHolder
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.nap.NapNewActivity

class BrvNapLambda(private val mainActivity: MainNewActivity) : Function1<ItemHolder,Unit> {
    override fun invoke(it: ItemHolder) {
        NapNewActivity.start(mainActivity.getContext(),false)
        TrackHelper.onEventTh("H.Rest.click")
    }
}
