/*
 * Fetches the spell window data and decides whether the floating bubble is shown. A failure, a
 * status other than 1, missing order data or an empty end time removes the float tagged floatKey.
 * Otherwise a bubble from float_spell is built under that tag, and isSpellOrder records whether
 * one is active.
 */
package com.solnevik.sleep.pages.award

import androidx.lifecycle.lifecycleScope
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.SpellFloatResult
import app.floating.FloatBuilder
import density.toPx
import floatwindow.FloatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.showErrorToast

/**
 * 开启气泡
 */
fun DonateActivity.getFloat() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            getFloatResult()
        }
        if (result.isFailure()) {
            showErrorToast(result.msg)
            return@launch
        }

        val respData = result.data as SpellFloatResult

        val status = respData.status
        if (status == null || status != 1) {
            FloatManager.dismiss(floatKey, false)
            return@launch
        }

        // The data is stored and the buy button refreshed before the order checks. Both happen
        // whenever status is 1, even if no bubble follows.
        spellFloatResult = respData

        updateBuyButton()

        val spellOrderData = respData.spellOrderData
        if (spellOrderData == null) {
            FloatManager.dismiss(floatKey, false)
            isSpellOrder = false
            return@launch
        }

        val endTime = spellOrderData.endTime
        if (endTime.isNullOrEmpty()) {
            FloatManager.dismiss(floatKey, false)
            isSpellOrder = false
            return@launch
        }

        isSpellOrder = true

        val floatBuilder = FloatBuilder(this@getFloat)
        // The tag lets the dismiss calls above remove this same float later.
        floatBuilder.config.floatTag = floatKey
        // Both offsets, -16 and -90, go through toPx before they are applied.
        floatBuilder
            .layout(R.layout.float_spell, SpellFloatInitializer(this@getFloat, respData, endTime))
            .resultSide()
            .setOffset((-toPx(16f)).toInt(), (-toPx(90f)).toInt())
            .build()
    }
}
