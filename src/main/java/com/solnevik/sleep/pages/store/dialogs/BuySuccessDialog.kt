/*
 * A two-button dialog that places its own layout into the shared container when the view is
 * created. The left button closes it and sets StoreActivity.isShowing. The right button posts a
 * DressUpEvent, closes the dialog and finishes the host activity.
 */
package com.solnevik.sleep.pages.store.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DressUpEvent
import com.solnevik.sleep.dialogs.TopCatDialogView
import com.solnevik.sleep.pages.store.StoreActivity
import app.binding.ConstraintOnlyBinding
import events.EventBusHelper

class BuySuccessDialog : TopCatDialogView() {
    /**
     * Inflated against binding.root only for layout parameters and not attached, so
     * addViewToContainer adds it once.
     */
    private val contentBinding = lazy { ConstraintOnlyBinding.bind(layoutInflater.inflate(R.layout.constraint_layout_buy_success,binding.root,false)) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(contentBinding.value)
        setLeftText("先等会"){
            dismiss()
            StoreActivity.isShowing=true
        }
        setRightText("去装扮"){
            EventBusHelper.post(DressUpEvent())
            dismiss()
            // This ends the whole host activity, not just the dialog.
            requireActivity().finish()
        }

    }

    companion object {
        const val defaultMode = 0

    }
}
