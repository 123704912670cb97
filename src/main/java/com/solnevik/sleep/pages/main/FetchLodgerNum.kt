/*
 * Loads the home index data on the IO dispatcher and uses its guest count to hide or show the
 * lodger text, then schedules LodgerViewUpdater five seconds later.
 */
package com.solnevik.sleep.pages.main

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.solnevik.sleep.R
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.countdown.LodgerViewUpdater
import spans.SpanTextBuilder
import ext.gone
import extensions.visible
internal suspend fun MainNew2Activity.fetchLodgerNum() {
    val res = withContext(Dispatchers.IO) { ApiHelper.getHomeApi().getIndexData() }
    if (res.isFailure) return
    // A missing data object or count returns early, the same as a failed request, and leaves the
    // views unchanged.
    val num = res.data?.guestListNum ?: return
    if (num < 1) {
        binding.ivMainLodger.gone()
        binding.tvLodgerText.gone()
    } else {
        binding.ivMainLodger.gone()
        binding.tvLodgerText.visible()
        // For a count of 3, the text reads lodge2, then the 3 in its own color, then lodge3.
        binding.tvLodgerText.text = SpanTextBuilder().apply {
            append(getString(R.string.lodge2), ForegroundColorSpan(Color.parseColor("#634F44")))
            append(num.toString(), ForegroundColorSpan(Color.parseColor("#9199DF")))
            append(getString(R.string.lodge3), ForegroundColorSpan(Color.parseColor("#634F44")))
        }
        binding.root.postDelayed(LodgerViewUpdater(binding), 5000)
    }
}
