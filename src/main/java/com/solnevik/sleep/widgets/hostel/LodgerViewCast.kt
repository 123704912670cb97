/*
 * Casts any View to LodgerView, throwing ClassCastException for other views.
 */
package com.solnevik.sleep.widgets.hostel

import android.view.View

object LodgerViewCast : (View) -> LodgerView {
    override fun invoke(p1: View): LodgerView {
        return p1 as LodgerView
    }
}
