/*
 * Holds a list of ranking users, which data class equality compares.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.LikeRankResult

data class LikeRankListTopItem(val items: List<LikeRankResult.UserItem>)
