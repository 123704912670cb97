/*
 * Click handler that hides the float window registered under the activity's spellFloatTag. If no
 * window is found, the click does nothing.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import floatwindow.FloatManager

internal class SpellFloatHideClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        FloatManager.getFloatWindow(
            activity.spellFloatTag
        )?.setVisibility(View.GONE, false)
    }
}
