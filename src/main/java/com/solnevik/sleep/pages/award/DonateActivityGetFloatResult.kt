/*
 * Suspending fetch of the spell window data that getFloat checks, returned unchanged.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun DonateActivity.getFloatResult(): BaseResult<SpellFloatResult> {
    return ApiHelper.awardApi.getSpellOrderWindow()
}
