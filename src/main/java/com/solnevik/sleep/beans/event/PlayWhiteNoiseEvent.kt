/*
 * Event pairing a white-noise detail item with how it was picked: TYPE_RECOMMEND for recommended,
 * TYPE_OPTIONAL for user-chosen.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

data class PlayWhiteNoiseEvent(val type: Int,
                          val item: WhiteNoiseResult.DetailsData) {


    companion object {
        /**
         * 推荐播放的白噪音
         */
        const val TYPE_RECOMMEND: Int = 1

        /**
         * 自选播放的白噪音
         */
        const val TYPE_OPTIONAL: Int = 2
    }
}
