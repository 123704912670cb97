/*
 * Click handler, usable as a (View) -> Unit, that dismisses the given dialog allowing state loss.
 */
package com.solnevik.sleep.dialogs

import android.view.View
import androidx.viewbinding.ViewBinding

class EnableCloseClickListener(private val dialog:BlueBgBottomDialog<ViewBinding>) : Function1<View, Unit>{
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
