/*
 * Click handler that finds the floating window by the activity's spellFloatTag and sets its
 * visibility; nothing happens if no window is found.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import floatwindow.FloatManager

class SpellFloatHide(
    private val mainActivity: MainNewActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        FloatManager.getFloatWindow(mainActivity.spellFloatTag)?.setVisibility(8, false)
    }
}
