/*
 * A dialog fragment whose inflated ChargeAdviceDialogBinding layout holds a container, a left and
 * a right text button, and a tip view beside the right button. Callers add their own view bindings
 * into the container and set up the buttons with setLeftText and setRightText. The member,
 * companion and top-level forms of these functions all end in the same companion code. Every one
 * of them reads binding, so it needs the layout to have been inflated by createBinding first.
 */
package com.solnevik.sleep.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ChargeAdviceDialogBinding
import app.ui.base.BaseBindingDialogFragment
import app.util.setOnSingleClick
import app.util.visible
import com.solnevik.sleep.R

open class TopCatDialogView : BaseBindingDialogFragment<ChargeAdviceDialogBinding>(){
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChargeAdviceDialogBinding {
        return ChargeAdviceDialogBinding.inflate(inflater,container,false)
    }


    /**
     * Each call appends the given root to the container, so repeated calls stack views in call
     * order.
     */
    fun  <T : ViewBinding> addViewToContainer(viewBinding: T){
        val view = viewBinding.root
        (binding as ChargeAdviceDialogBinding).container.addView(view)
    }

    fun <T : ViewBinding> addContent(viewBinding: T) = addViewToContainer(viewBinding)

    /**
     * Despite the name, this appends just like addContent and removes nothing already in the
     * container.
     */
    fun <T : ViewBinding> setContent(viewBinding: T) = addViewToContainer(viewBinding)

    /**
     * Subclasses override getWidth and getHeight to size the dialog, because getDialogWidth and
     * getDialogHeight below route through them; the defaults keep the base size.
     */
    open fun getWidth(): Int = super.getDialogWidth()

    open fun getHeight(): Int = super.getDialogHeight()

    override fun getDialogWidth(): Int = getWidth()

    override fun getDialogHeight(): Int = getHeight()

    fun setLeftText(leftText: CharSequence, leftDrawableRes: Int = 0, leftClick: () -> Unit) =
        setLeftText(this, leftText, leftDrawableRes, leftClick)

    fun setRightText(rightText: CharSequence, rightDrawable: Int = 0, showRightTip: Boolean = false, rightClick: () -> Unit) =
        setRightText(this, rightText, rightDrawable, showRightTip, rightClick)

    companion object{

        // The tip is set to GONE rather than hidden, so it takes no space when showRightTip is
        // false; the button itself is made visible whatever its prior state.
        fun setRightText(top: TopCatDialogView, rightTxt: CharSequence, rightDrawable: Int, showRightTip: Boolean, rightClick: () -> Unit) {
            val rightRedTipView = (top.binding as ChargeAdviceDialogBinding).viewRightTip
            rightRedTipView.visibility = if (showRightTip) View.VISIBLE else View.GONE

            val rightTextView = (top.binding as ChargeAdviceDialogBinding).rightText
            rightTextView.setBackgroundResource(R.drawable.top_right_red_button_bg)

            rightTextView.text = rightTxt
            rightTextView.visible()
            rightTextView.setOnSingleClick {
                rightClick.invoke()
            }
        }

        // Same steps as the right button, but with the left background and no tip view.
        fun setLeftText(top: TopCatDialogView, leftTxt: CharSequence, leftDrawableRes: Int, leftClick: () -> Unit){
            val leftTextView = (top.binding  as ChargeAdviceDialogBinding).leftText
            leftTextView.setBackgroundResource(R.drawable.top_left_button_bg)

            leftTextView.text = leftTxt
            leftTextView.visible()

            leftTextView.setOnSingleClick {
                leftClick.invoke()
            }
        }
    }
}

/** The dialog base AgreementDialog extends: a container and two buttons. */
typealias BaseDialog = TopCatDialogView

/**
 * Top-level wrappers, so code can call setLeftText(dialog, …) without the companion prefix.
 */
fun setLeftText(dialog: TopCatDialogView, leftText: CharSequence, leftDrawableRes: Int = 0, leftClick: () -> Unit) =
    TopCatDialogView.setLeftText(dialog, leftText, leftDrawableRes, leftClick)

fun setRightText(dialog: TopCatDialogView, rightText: CharSequence, rightDrawable: Int = 0, showRightTip: Boolean = false, rightClick: () -> Unit) =
    TopCatDialogView.setRightText(dialog, rightText, rightDrawable, showRightTip, rightClick)
