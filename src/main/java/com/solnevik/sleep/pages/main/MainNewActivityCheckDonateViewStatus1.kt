package com.solnevik.sleep.pages.main

import android.view.View
import floatwindow.FloatManager

internal class MainNewActivityCheckDonateViewStatus1(private val activity: MainNewActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Hides the donateView float window if one exists, then sets isFirst.
        FloatManager.getFloatWindow("donateView")?.setVisibility(View.GONE, false)
        activity.isFirst = true
    }
}
