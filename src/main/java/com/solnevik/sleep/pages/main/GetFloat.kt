package com.solnevik.sleep.pages.main

import app.alarm.UserSession
import density.dpToPx
import app.floating.FloatBuilder
import app.util.showToast
import com.solnevik.sleep.R
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import floatwindow.FloatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainNew2Activity.getFloat() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getAwardApi().getSpellOrderWindow()
    }
    if (result.isFailure()) {
        result.msg.showToast()
        return
    }
    val floatResult = result.data!!
    val status = floatResult.status
    if (status == null || status != 1) {
        FloatManager.dismiss(spellFloatTag, false)
        UserSession.withUser { user ->
            if (UserSession.isLoggedIn()) {
                if (user.oneGuide != false && user.twoGuide != false) {
                    if (!UserSession.requireVip() && !isFirstLoad) {
                        try {
                            FloatBuilder(this@getFloat)
                                .withFloatTag("donateView")
                                .setLayout(R.layout.float_donate) { view ->
                                    checkDonateViewStatus(view)
                                }
                                .resultSide()
                                .withOffset(0, -dpToPx(this@getFloat, 90f).toInt())
                                .build()
                        } catch (e: Throwable) {
                            NetHelper.handleError(e)
                        }
                    } else {
                        FloatManager.dismiss("donateView", false)
                    }
                }
            }
        }
        return
    }
    val spellOrderData = floatResult.spellOrderData
    if (spellOrderData == null) {
        FloatManager.dismiss(spellFloatTag, false)
        return
    }
    val endTime = spellOrderData.endTime
    if (endTime.isNullOrEmpty()) {
        FloatManager.dismiss(spellFloatTag, false)
        return
    }
    FloatBuilder(this)
        .withFloatTag(spellFloatTag)
        .setLayout(R.layout.spell_float_view) { view ->
            bindSpellFloatView(endTime, view)
        }
        .resultSide()
        .withOffset(-dpToPx(this, 16f).toInt(), -dpToPx(this, 90f).toInt())
        .build()
}
