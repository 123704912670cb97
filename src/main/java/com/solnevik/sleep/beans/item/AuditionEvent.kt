/*
 * Wraps one non-null WhiteNoiseResult.DetailsData item; equality delegates to that item's equals.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

data class AuditionEvent(val item: WhiteNoiseResult.DetailsData)
