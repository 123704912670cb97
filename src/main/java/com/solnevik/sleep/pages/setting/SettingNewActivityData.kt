package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.GetVipRewardDataResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.dressup.FigureView

// The readings of the "my" page's results, under the names SettingNewActivity uses.

/** The VIP reward was granted. */
fun BaseResult<GetVipRewardDataResult>.isContainVip() = data?.isReward == true

val GoldNumResult.goldCoin: Long get() = goldNum

/** Shows the items of [decor] that are worn. */
fun FigureView.setDecor(decor: MyClothesResult) {
    loadDetails(decor.typeData.orEmpty().flatMap { type -> type.detailsData.filter { it.isUse } })
}
