/*
 * A reusable dialog frame whose layout comes from DialogTopCatBinding. Callers put their own view
 * into contentLayout and switch on the left, right and close buttons they need. Every setter goes
 * through binding, so call them only once the base class has built it through initViewBinding. The
 * class is open so subclasses can build on this frame.
 */
package com.solnevik.sleep.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogTopCatBinding
import me.simple.ktx.singleClick
import me.simple.ktx.visible

open class TopCatDialog : ViewBindingDialogFragment<DialogTopCatBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTopCatBinding = DialogTopCatBinding.inflate(inflater, container, false)

    /**
     * 设置contentView
     * @param layoutId [Int]
     */
    fun setContentView(@LayoutRes layoutId: Int) {
        // contentLayout is passed as the parent so its layout params apply, with attachToRoot
        // false because the View overload adds the view.
        val view = layoutInflater.inflate(layoutId, binding.contentLayout, false)
        setContentView(view)
    }

    /**
     * 设置contentView
     * @param view [View]
     */
    fun setContentView(view: View) {
        // The view is appended, so a second call stacks a second view instead of replacing the
        // first.
        binding.contentLayout.addView(view)
    }

    /**
     * 设置contentView
     * @param viewBinding [T]
     */
    fun <T : ViewBinding> setContentView(viewBinding: T) {
        setContentView(viewBinding.root)
    }

    /**
     * 设置左边按钮文本
     * @param text [CharSequence]
     * @param onClick Function0<Unit>
     */
    fun setLeftText(
        text: CharSequence,
        @DrawableRes resId: Int = R.drawable.dialog_btn_left_3,
        onClick: () -> Unit = {},
    ) {
        binding.apply {
            btnLeft.apply {
                setBackgroundResource(resId)
                this.text = text
                // A button stays at its layout default until its setter is called, and then it
                // becomes visible.
                visible()
                singleClick { onClick() }
            }
        }
    }

    /**
     * 设置右边按钮文本
     * @param text [CharSequence]
     * @param onClick Function0<Unit>
     */
    fun setRightText(
        text: CharSequence,
        @DrawableRes resId: Int = R.drawable.ic_choice_time_btn,
        visibleTip: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        binding.apply {
            // The tip is set to GONE when visibleTip is false, so a later call with false hides a
            // tip shown earlier.
            viewRightTip.visibility = if (visibleTip) View.VISIBLE else View.GONE
            btnRight.apply {
                setBackgroundResource(resId)
                this.text = text
                visible()
                singleClick { onClick() }
            }
        }
    }

    /**
     * 设置关闭按钮相关参数
     * @param onClick Function0<Unit>
     */
    fun setCloseClick(onClick: () -> Unit = { dismiss() }) {
        binding.ivClose.apply {
            visible()
        }.singleClick { onClick() }
    }
}
