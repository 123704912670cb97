package com.solnevik.sleep.pages.main

import android.view.View
import floatwindow.FloatManager

internal class MainNewActivityCheckDonateViewStatus1(private val activity: MainNewActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Hides the donateView float window if one exists, then sets pendingFlag.
        FloatManager.getFloatWindow("donateView")?.setVisibility(View.GONE, false)
        activity.pendingFlag = true
    }
}
