/*
 * Suspending call that fetches the focus card count from the focus API.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.nets.ApiHelper

suspend fun cardInfoResult() = ApiHelper.focusApi.getFocusCardNum()
