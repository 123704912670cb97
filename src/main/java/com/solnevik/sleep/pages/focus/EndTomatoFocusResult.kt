/*
 * Suspending call that sends the end-of-tomato body to the API's tomato stop request.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.req.EndTomatoBody
import com.solnevik.sleep.nets.ApiHelper

suspend fun endTomatoFocusResult(body: EndTomatoBody) = ApiHelper.focusApi.stopFocusTomato(body)
