/*
 * Builds a settings screen holding a whitelist-mode switch row and a row that opens
 * AddWhiteListActivity. The switch shows SleepHelper.isWhiteListModel(), and its own listener
 * flips the box and writes the "is_white_list_model" preference. When usage access is missing, the
 * tap changes nothing and opens a dialog whose confirm button asks for that access. A tip icon
 * opens a popup anchored to it.
 */
package com.solnevik.sleep.pages.whitelist

import android.view.Gravity
import app.binding.ActivityWhiteListSettingBinding
import extensions.show
import app.touch.StatusBarUtils
import app.util.ViewUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.services.AppUsageService
import me.simple.ui.ImageCheckBox
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class WhiteListSettingActivity : ViewBindingActivity<ActivityWhiteListSettingBinding>() {
    override fun initView() {
        StatusBarUtils.setTransparent(this)
        ViewUtils.setOnClick(binding.ivBack) { finish() }
        binding.rvWhiteList.apply {
            h()
            k(R.layout.item_setting_card).d = { holder ->
                holder.b(R.id.iv_icon, R.drawable.back_guide)
                holder.c(R.id.tv_content, "开启白名单")
                val cb = holder.a(R.id.cb_white_model)!! as ImageCheckBox
                cb.setAutoChecked(false)
                cb.isChecked = SleepHelper.isWhiteListModel()
                cb.setOnCheckedListener { _, isChecked ->
                    if (!AppUsageService.hasUsageAccess()) {
                        // Since auto-check is off, the box and the preference stay unchanged on
                        // this path until access is granted and the user taps again.
                        showAppUsageDialog(this@WhiteListSettingActivity)
                    } else {
                        // auto-check is off, so the state is toggled here
                        val newTag = !isChecked
                        // newTag is the inverse of the reported value. For example, a reported
                        // false gives true, which checks the box, stores true and fires
                        // OpenWhiteList.
                        cb.isChecked = !isChecked
                        SpConfig.getPrefs().putBoolean("is_white_list_model", newTag)
                        if (newTag) {
                            // Only enabling is tracked; turning the mode off records no event.
                            TrackHelper.track("OpenWhiteList")
                        }
                    }
                }
            }
            k(R.layout.item_setting_arrow).apply {
                b {
                    it.c(R.id.tv_content, "设置白名单")
                    it.b(R.id.iv_icon, R.drawable.setting_whitelist)
                }
                e = {
                    AddWhiteListActivity.launch(this@WhiteListSettingActivity)
                }
            }
            g()
        }
    }

    /**
     * Empty because every click handler is attached in initView and initData.
     */
    override fun initListeners() {

    }

    override fun createBinding(): ActivityWhiteListSettingBinding =
        ActivityWhiteListSettingBinding.inflate(layoutInflater)

    companion object {
        // The companion has no instance, so the activity is passed in to reach its fragment
        // manager and binding.
        private fun showAppUsageDialog(activity: WhiteListSettingActivity) {
            val dialog = CommonAlertDialog().also {
                it.show(activity.supportFragmentManager)
            }
            // the dialog content is set once the dialog has been shown
            val post = Runnable {
                dialog.apply {
                    setTitle("提示")
                    setContent("开启白名单需要授权'应用使用情况'读取权限")
                    // Both buttons dismiss the dialog; the right one first starts the usage-access
                    // request from the activity.
                    setRightText("好的") {
                        AppUsageService.requestUsageAccess(activity)
                        dialog.dismiss()
                    }
                    setLeftText("取消") { dialog.dismiss() }
                }
            }
            // Posting to the root view queues the setup after the current work on the main thread,
            // so it runs after show has been called.
            activity.binding.root.post(post)
        }
    }

    override fun initData() {
        // Each tap builds a new popup from view_tip_white_list, aligned bottom-right and shown
        // against the tip icon.
        ViewUtils.setOnClick(binding.ivTip) {
            QuickPopupBuilder.with(this).apply {
                contentView(R.layout.view_tip_white_list)
                config(QuickPopupConfig().apply {
                    gravity(Gravity.BOTTOM or Gravity.RIGHT)
                })
                show(binding.ivTip)
            }
        }
    }
}
