/*
 * Shows the result of a finished sleep passed in the intent as a StopSleepResult. The page fills
 * in as much as the data allows, and the share dialog is opened from outside through
 * showShareDialog.
 */
package com.solnevik.sleep.pages.sleep

import android.content.Context
import android.content.Intent
import app.alarm.DateUtils
import app.binding.TodayReportBinding
import app.util.ViewUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.pages.sleep.dialogs.ShareReportDialog

/**
 * 今日睡眠报告：醒来后打开，带着结束睡眠的结果（自律结果、入睡与起床时间、时长、连续与累计天数）；可分享报告。
 */
class TodayReportActivity : ViewBindingActivity<TodayReportBinding>() {

    /**
     * start on the companion and the launcher field both go through this one builder.
     */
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

    override fun initView() {
        ViewUtils.setOnClick(binding.btnBack) { finish() }
        // Without the extra, only the back button works and no text is filled in.
        val result = intent.getParcelableExtra<StopSleepResult>(EXTRA_DATA) ?: return
        val details = result.detailsData
        binding.tvResult.text = result.toAction()
        // Without details, only the result text is shown.
        if (details == null) return
        val start = DateUtils.formatDateTimeString(details.startTime, DateUtils.hourMinuteFormat)
        val end = DateUtils.formatDateTimeString(details.endTime, DateUtils.hourMinuteFormat)
        binding.tvTime.text = String.format("入睡 %s  起床 %s", start, end)
        val seconds = details.sleepSeconds ?: 0
        // For example, 27000 seconds gives 7小时30分; a missing duration shows 0小时0分.
        binding.tvDuration.text = String.format("共睡眠:%s小时%s分", seconds / 3600, seconds % 3600 / 60)
        // A missing streak shows as 0.
        binding.tvDays.text = String.format("连续自律%s天 累计%s天", details.consecutiveDays ?: 0, details.totalDays)
    }

    fun showShareDialog() {
        ShareReportDialog(this).show()
    }
}
