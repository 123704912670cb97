/*
 * Click handler that opens MedalActivity unless the activity reports sleeping.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.medal.MedalActivity

class BindUserViewsMedalClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // While sleeping, the tap is dropped and nothing opens.
        if (activity.isSleeping()) {
            return
        }
        MedalActivity.start(activity.getActivity())
    }
}
