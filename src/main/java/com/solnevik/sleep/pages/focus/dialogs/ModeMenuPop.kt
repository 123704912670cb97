/*
 * Pop-up menu offering two modes: a tap on either row reports that row's number to onModeSelected
 * and then closes the pop-up.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.content.Context
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow
import extensions.setOnSafeClick

class ModeMenuPop(context: Context) : AppBasePopWindow(context) {
    /**
     * Receives 0 from the viewFocusMode row and 1 from the viewForceMode row; when it is unset, a
     * tap only dismisses.
     */
    var onModeSelected: ((Int) -> Unit)? = null
    init {
        setLayout(R.layout.pop_focus_mode)
    }

    override fun onViewCreated(contentView: View) {
        initViews()
        // The callback fires before dismiss, so the listener runs while the pop-up is still
        // showing.
        findViewById<View>(R.id.viewFocusMode).setOnSafeClick {
            onModeSelected?.invoke(0)
            dismiss()
        }
        findViewById<View>(R.id.viewForceMode).setOnSafeClick {
            onModeSelected?.invoke(1)
            dismiss()
        }
    }
}
