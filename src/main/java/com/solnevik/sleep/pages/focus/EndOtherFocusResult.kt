/*
 * Suspending call that sends the given focus body to the API's stop-focus request.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.req.FocusBody
import com.solnevik.sleep.nets.ApiHelper

suspend fun endOtherFocusResult(body: FocusBody) = ApiHelper.focusApi.stopFocusNew(body)
