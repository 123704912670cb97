/*
 * Wraps reading a DetailsData's nullable name as a Function1 object usable as a selector.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

object DetailsNameGetter : Function1<WhiteNoiseResult.DetailsData, String?> {
    override fun invoke(data: WhiteNoiseResult.DetailsData): String? {
        return data.name
    }
}
