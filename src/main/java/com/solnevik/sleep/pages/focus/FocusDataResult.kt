/*
 * Suspending call that fetches the focus title data from the focus API.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.nets.ApiHelper

suspend fun focusDataResult() = ApiHelper.focusApi.getFocusTitle()
