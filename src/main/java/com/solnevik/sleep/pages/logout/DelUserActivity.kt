/*
 * Screen for an account-deletion request. It makes the status bar transparent, wires the title
 * bar's back action, and fills the content text with two differently coloured parts. Confirming
 * opens DelUserDialog, and cancelling just finishes the activity. initData does nothing.
 */
package com.solnevik.sleep.pages.logout

import android.graphics.Color
import extensions.setOnSafeClickListener
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.dialogs.DelUserDialog
import databinding.ActivityDelUserBinding
import app.touch.StatusBarUtils

class DelUserActivity : ViewBindingActivity<ActivityDelUserBinding>() {
    companion object {
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        binding.titleBar.setBack(this)
        // Each setForegroundColor colours only the text appended just before it, so the two
        // sentences get separate colours. create() writes the combined text into tvContent.
        SpanUtils.with(binding.tvContent)
            .append("请注意，您正在申请账号注销服务").setForegroundColor(Color.parseColor("#6F594C"))
            .append("注销本账号后，你的以下数据将会被清除并无法恢复：")
            .setForegroundColor(Color.parseColor("#F09191"))
            .create()
    }

    override fun initListener() {
        binding.btnSure.setOnSafeClickListener {
            // The dialog is shown through this activity's fragment manager under a fixed tag.
            DelUserDialog().show(supportFragmentManager, "del_user_dialog")
        }
        binding.btnCancel.setOnSafeClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun createBinding(): ActivityDelUserBinding {
        return ActivityDelUserBinding.inflate(layoutInflater)
    }
}
