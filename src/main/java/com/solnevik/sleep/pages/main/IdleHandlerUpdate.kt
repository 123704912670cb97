/*
 * Sets the visibility of two home screen entries from the stored config. Each entry is visible
 * only when its URL is non-empty, and it is gone when the config or the URL is null or empty.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.configs.KVConfig

class IdleHandlerUpdate(
    private val mainActivity: MainNewActivity
) : () -> Unit {
    override fun invoke() {

        mainActivity.run {
            // 显示新报告
            binding.ivNewReport.visibility = if (KVConfig.getConfig()?.widgetsUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 显示零元挑战
            binding.btnZeroChallenge.visibility = if (KVConfig.getConfig()?.refundChallengeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
