/*
 * Event carrying one favorites record, which data class equality compares.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.LikeNoiseResult

data class LikeItemPlayEvent(val item: LikeNoiseResult.FavoritesData)
