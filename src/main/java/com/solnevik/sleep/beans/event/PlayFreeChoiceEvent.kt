package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

/**
 * @Description: 播放多个白噪音事件
 */
class PlayFreeChoiceEvent(val detailData: List<WhiteNoiseResult.DetailsData>)
