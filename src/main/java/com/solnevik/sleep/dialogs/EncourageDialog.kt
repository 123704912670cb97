/*
 * Shows a rating prompt. Cancel only closes it. Confirm opens the market page for this app's own
 * package name, closes the dialog, then calls onRated.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import app.binding.TwoTextPanelBinding
import extensions.onClick
import app.market.MarketLauncher

/**
 * 鼓励弹窗
 *
 * @constructor Create empty Encourage dialog
 */
class EncourageDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // attachToParent is false because the fragment adds the returned view to the container
        // itself.
        return TwoTextPanelBinding.inflate(inflater, group, false)
    }

    /**
     * Called only from the confirm path, after dismiss; cancel never calls it.
     */
    var onRated: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as TwoTextPanelBinding).btnCancel.onClick {
            dismiss()
        }
        (binding as TwoTextPanelBinding).btnSure.onClick {
            val ctx = requireContext()
            MarketLauncher.launchMarket(ctx, ctx.packageName)
            dismiss()
            onRated?.invoke()
        }
    }
}
