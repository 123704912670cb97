/*
 * Inflates the screen's layout into a shared typed root binding and applies immersive status bar
 * styling when the view is set up, with no listener or data setup.
 */
package com.solnevik.sleep.pages.dressup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.base.ViewBindingActivity
import app.binding.TypedRootBinding
import java.util.Objects
import app.touch.StatusBarUtils

class HallFitmentActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(2131492939, null, false)
        // Throws a NullPointerException with the message "rootView" if inflation produced no view.
        Objects.requireNonNull(view, "rootView")
        // 第二个参数区分共用此绑定类的布局
        return TypedRootBinding(view as ConstraintLayout, 0)
    }

    override fun initView() {
        // The immersive styling is the only setup this screen does.
        StatusBarUtils.applyImmersive(this)
    }

    override fun initListeners() {
    }

    override fun initData() {
    }
}
