package com.solnevik.sleep.pages.sleep

import android.content.Context
import android.content.Intent
import app.binding.TodayReportBinding
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.pages.sleep.dialogs.ShareReportDialog

/**
 * 今日睡眠报告：醒来后打开，带着结束睡眠的结果；可分享报告。
 */
class TodayReportActivity : ViewBindingActivity<TodayReportBinding>() {

    class Launcher {
        fun start(context: Context, data: StopSleepResult) {
            val intent = Intent(context, TodayReportActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_DATA = "extra_data"

        @JvmField
        val launcher = Launcher()

        fun start(context: Context, data: StopSleepResult) = launcher.start(context, data)
    }

    override fun createBinding(): TodayReportBinding = TodayReportBinding.inflate(layoutInflater)

    fun showShareDialog() {
        ShareReportDialog(this).show()
    }
}
