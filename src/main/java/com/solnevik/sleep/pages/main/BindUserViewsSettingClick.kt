/*
 * Click handler that opens SettingNewActivity unless the activity reports sleeping.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.setting.SettingNewActivity

class BindUserViewsSettingClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // This is the same sleeping guard as the medal and donate handlers: the tap is dropped.
        if (activity.isSleeping()) {
            return
        }
        SettingNewActivity.start(activity.getActivity())
    }
}
