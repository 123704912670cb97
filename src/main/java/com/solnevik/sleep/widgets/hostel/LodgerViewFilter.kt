/*
 * True only when the given View is a LodgerView instance.
 */
package com.solnevik.sleep.widgets.hostel

import android.view.View

object LodgerViewFilter : (View) -> Boolean {
    override fun invoke(p1: View): Boolean {
        return p1 is LodgerView
    }
}
