/*
 * Wraps a list of ranked users as a single list entry.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.RankResult

data class RankListTopItem(val items:List<RankResult.UserItem>)
