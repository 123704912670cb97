/*
 * Offers the same panel as a dialog fragment: createBinding inflates ClockPanelBinding, titleText
 * and subtitleText serve as the left and right buttons, and addContent places a caller's binding
 * root in panelLayout. getDialogWidth scales the screen width by widthRatio, which subclasses may
 * override. onDismiss forwards to onDismissListener once the base class has handled the dismissal.
 */
package com.solnevik.sleep.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import app.binding.ClockPanelBinding
import util.setOnSingleClick
import util.setVisible

open class TopCat2DialogFragment : BaseBindingDialogFragment<ClockPanelBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ClockPanelBinding {
        return ClockPanelBinding.inflate(inflater, container)
    }

    fun <T : ViewBinding> addContent(viewBinding: T) {
        binding.panelLayout.addView(viewBinding.root)

    }

    fun setLeftButton(text: String, onClick: () -> Unit) = setLeftBtnClick(text, onClick)

    fun setRightButton(text: String, onClick: () -> Unit) = setRightBtnClick(text, onClick)

    /** Runs once the dialog has gone, however it was closed. */
    var onDismissListener: (() -> Unit)? = null

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The base class runs first and the listener runs after it; a null listener is skipped.
        onDismissListener?.invoke()
    }

    /**
     * titleText is the left button; it gets the text, becomes visible and receives the click
     * action.
     */
    fun setLeftBtnClick(text: String, onClick: () -> Unit) {
        binding.titleText.apply {
            setText(text)
            setVisible(this)
            setOnSingleClick { onClick() }
        }
    }

    open fun widthRatio(): Float {
        return 0.8f
    }

    /**
     * Example: a 1080 px wide screen gives 1080 * 0.8 = 864 px. For 1081 px the result is 864.8,
     * and toInt truncates it to 864.
     */
    override fun getDialogWidth(): Int = (resources.displayMetrics.widthPixels * widthRatio()).toInt()

    fun setRightBtnClick(text: String, onClick: () -> Unit) {
        binding.subtitleText.apply {
            setText(text)
            setVisible(this)
            setOnSingleClick { onClick() }
        }
    }
}
