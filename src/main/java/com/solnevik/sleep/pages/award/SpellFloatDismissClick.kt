/*
 * Click handler that hides the activity's floating window, found by its float key, when one is
 * registered.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import floatwindow.FloatManager

class SpellFloatDismissClick(private val activity: DonateActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        FloatManager.getFloatWindow(activity.floatKey)?.setVisibility(View.GONE, false)
    }
}
