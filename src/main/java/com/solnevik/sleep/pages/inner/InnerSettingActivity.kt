/*
 * Provides an internal settings screen with a title bar and one button that clears a stored
 * cancel-sleep time and confirms with a toast. initView sets up the status bar and title, and
 * initListener wires the button. Both read views from the binding built in createBinding.
 */
package com.solnevik.sleep.pages.inner

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TitleButtonBinding
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.widgets.TitleBar2
import extensions.onClick
import extensions.toast
import app.touch.StatusBarUtils

class InnerSettingActivity : ViewBindingActivity<TitleButtonBinding>() {

    override fun initView() {
        StatusBarUtils.setup(this)
        binding.titleBar2.setBack(activity)
        binding.titleBar2.setBarTitle("内部设置页面")
    }

    override fun initListener() {
        binding.btnClearCancelSleepTime.onClick {
            // Stores an empty string through KVConfig; the toast follows at once, with no check of
            // the write.
            KVConfig.setCancelSleepTime("")
            "清除成功".toast()
        }
    }

    // Looks up each required view and reports the first one that is missing.
    override fun createBinding(): TitleButtonBinding {
        val view = layoutInflater.inflate(2131492942, null, false)
        // id tracks the lookup in progress, so the exception names the view that is missing.
        var id = 2131296461
        val btnClearCancelSleepTime = ViewBindings.findChildViewById<Button>(view, 2131296461)
        if (btnClearCancelSleepTime != null) {
            id = 2131297667
            val titleBar2 = ViewBindings.findChildViewById<TitleBar2>(view, 2131297667)
            if (titleBar2 != null) {
                return TitleButtonBinding(view as ConstraintLayout, btnClearCancelSleepTime, titleBar2)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {}
}
