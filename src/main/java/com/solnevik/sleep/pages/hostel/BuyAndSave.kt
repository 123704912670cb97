/*
 * Sends a hall dress-up purchase on the IO dispatcher, then branches on the server result back on
 * the calling context. A result that needs VIP opens a dialog whose right button opens
 * DonateActivity, and then the function returns. A coin shortfall or any other failure shows a
 * hint or a toast and calls onFail. Otherwise the returned data decides whether the save
 * succeeded.
 */
package com.solnevik.sleep.pages.hostel

import android.graphics.Color
import android.text.style.ForegroundColorSpan

import span.SpanTextBuilder

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

import extensions.show
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 购买并保存
 *
 */
suspend fun DreamHostelActivity.buyAndSave(
    onFail:()->Unit,onSuccess:()->Unit, body: BuyDressUpBody
){
    val result = withContext(Dispatchers.IO) { buyAndSaveResult(body) }
    // This is checked first, so a result that needs VIP calls neither onFail nor onSuccess.
    if (result.needOpenVip()){
        TrackHelper.track("IN.Vip.Show")
        CommonAlertDialog().apply {
            show(supportFragmentManager)
            setTitle("温馨提示")
            setContent(
                SpanTextBuilder().apply {
                    append("当前装扮中有饲养员专属装扮呢,需要开通饲养员才可以免费保存哦～", ForegroundColorSpan(Color.parseColor("#6F594C")))
                    append("如果要购买其他装扮,需要先取消选择饲养员专属装扮~", ForegroundColorSpan(Color.parseColor("#F88282")))
                }
            )
            setLeftText("直接返回"){dismiss()}
            setRightText("开通饲养员"){
                dismiss()//关闭弹窗
                DonateActivity.start(this@buyAndSave, "大厅装扮")
            }
        }
        return
    }
    if (result.coinNotEnough()){//余额不足
        DialogHelper.showCurrencyNotEnoughHint(this,result,"大厅装扮")
        onFail()
    } else if (result.isFailure()) {
        showToast(result.msg)
        onFail()
    } else {//保存成功
        val data = result.data!!
        // If items still need buying, neither callback runs and decor mode is not toggled.
        if (data.hasBuy()) {
            showToast("还是有需要购买的装扮")
        } else {
            //更新保存的装扮
            onSuccess()
            // This runs after onSuccess, so the saved JSON reflects clothesResult as it stands
            // once that callback has returned.
            clothesJson = clothesResult?.toJson()
            showToast("保存成功")
            toggleDecorMode()
            refreshAllDecor()
        }
    }
}
