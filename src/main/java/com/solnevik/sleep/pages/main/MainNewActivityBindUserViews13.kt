package com.solnevik.sleep.pages.main

import android.view.View
import databinding.ActivityMainNewBinding

/**
 * Click handler so this view acts the same as tapping userEntryView.
 */
internal class MainNewActivityBindUserViews13(private val thisApply: ActivityMainNewBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Forwards the click to the user entry view
        thisApply.tvUserName.performClick()
    }
}
