/*
 * Parcelable ranking summary with surrounding text, a ranking, a day count and ranked users.
 */
package com.solnevik.sleep.beans.item

import android.os.Parcelable

import com.solnevik.sleep.beans.resp.LikeRankResult

import kotlinx.parcelize.Parcelize

@Parcelize
data class LikeRankListData(
    val prefixText: String = "",
    val suffixText: String = "",
    val ranking: Int = 0,
    val dayNum: Int = 0,
    val items: List<LikeRankResult.UserItem>
) : Parcelable
