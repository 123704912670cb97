/*
 * Shows a ClockPanelBinding panel in a BaseDialogCompat dialog that reports 0.8 from widthRatio.
 * Callers put their own binding's root into panelLayout, and give the title and subtitle views
 * text and a click action. Every set...Button alias forwards to setLeftBtnClick or
 * setRightBtnClick. The binding is inflated on first use, whether in a setter or in onCreate, and
 * onCreate sets its root as the content view.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.binding.ClockPanelBinding
import dialog.BaseDialogCompat
import util.setOnSingleClick
import util.setVisible

open class TopCat2Dialog(context: Context) : BaseDialogCompat(
    context
) {
    /**
     * subtitleText acts as the right button: it gets the text, is made visible through setVisible
     * and receives the click action.
     */
    fun setRightBtnClick(text: String, onClick: () -> Unit) {

        binding.subtitleText.apply {
            setText(text)
            setVisible(this)
            setOnSingleClick { onClick() }
        }
    }

    override fun widthRatio(): Float {
        return 0.8f
    }

    fun setLeftBtnClick(text: String, onClick: () -> Unit) {
        binding.titleText.apply {
            setText(text)
            setVisible(this)
            setOnSingleClick { onClick() }
        }
    }

    fun setLeftButton(text: String, onClick: () -> Unit) = setLeftBtnClick(text, onClick)

    fun setRightButton(text: String, onClick: () -> Unit) = setRightBtnClick(text, onClick)

    /**
     * Every confirm, positive or right alias ends at subtitleText; every negative, cancel or left
     * alias ends at titleText.
     */
    fun setConfirm(text: String, onClick: () -> Unit) = setRightBtnClick(text, onClick)

    fun setNegativeButton(text: String, onClick: () -> Unit) = setLeftBtnClick(text, onClick)

    fun setPositiveButton(text: String, onClick: () -> Unit) = setRightBtnClick(text, onClick)

    fun setCancelButton(text: String, onClick: () -> Unit) = setLeftBtnClick(text, onClick)

    fun setConfirmButton(text: String, onClick: () -> Unit) = setRightBtnClick(text, onClick)

    /**
     * The close icon gets no text, only visibility and the click action.
     */
    fun setCloseBtnClick(onClick: () -> Unit) {
        binding.iconImage.apply {
            setVisible(this)
            setOnSingleClick { onClick() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is the same lazily built binding that the setters and addContent act
        // on, so changes made before or after this call appear in the dialog.
        setContentView(binding.root)

    }

     val binding by lazy {
        // Passing null as the parent means the panel is not attached to a container when it is
        // inflated.
        ClockPanelBinding.inflate(layoutInflater, null)
    }

    fun <VB : ViewBinding> addContent(contentBinding: VB)=
        binding.panelLayout.addView(contentBinding.root)
    }
