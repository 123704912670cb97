/*
 * Lists three tool pages as rows of a settings list, each opening its page when tapped. The
 * binding is built by hand from the all-settings layout rather than inflated from its own layout.
 * The rows are added in initListeners, after the title bar is set up in initView.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TitleBarRecyclerBinding
import app.touch.StatusBarUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.pages.permission.PermissionActivity
import com.solnevik.sleep.pages.sleep.SpeechRecordActivity
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity
import com.solnevik.sleep.widgets.TitleBar
import me.simple.building.BuildingRecyclerView

/**
 * 必备工具: the tool pages the older settings list opened (white list, sleep-talk recording,
 * permissions), one row each.
 */
class TestLabActivity : ViewBindingActivity<TitleBarRecyclerBinding>() {

    /**
     * Inflates activity_all_setting and wraps its brv and titleBar children in the shared
     * title-bar-and-list binding.
     */
    override fun createBinding(): TitleBarRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.activity_all_setting, null, false)
        val brv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.brv)
        val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
        // Fails at once with the missing view's resource name; when both are missing, brv is the
        // one named.
        if (brv == null || titleBar == null) {
            val id = if (brv == null) R.id.brv else R.id.titleBar
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The cast needs the layout's root to be a ConstraintLayout.
        return TitleBarRecyclerBinding(view as ConstraintLayout, brv, titleBar)
    }

    override fun initView() {
        StatusBarUtils.setup(this)
        binding.titleBar.setBarTitle("必备工具")
        binding.titleBar.setBack(getActivity())
    }

    override fun initData() {}

    override fun initListeners() {
        with(binding.brv) {
            h()
            // Rows appear in this order: white list, sleep-talk recording, permissions.
            row("白名单设置") { startActivity(Intent(getActivity(), WhiteListSettingActivity::class.java)) }
            // The recording page is opened with the source "Mine".
            row("梦话录音") { SpeechRecordActivity.start2(getActivity(), "Mine") }
            row("权限设置") { startActivity(Intent(getActivity(), PermissionActivity::class.java)) }
            g()
        }
    }

    /**
     * Each row shows its title in tvTitle of setting_item_main, and a tap on the row runs open.
     */
    private fun BuildingRecyclerView.row(title: String, open: () -> Unit) {
        k(R.layout.setting_item_main).apply {
            onBind = { holder -> holder.setText(R.id.tvTitle, title) }
            listener = { open() }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestLabActivity::class.java))
        }
    }
}
