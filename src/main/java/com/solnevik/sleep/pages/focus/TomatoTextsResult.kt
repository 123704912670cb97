/*
 * Suspending call that fetches the tomato texts from the focus API. loadTomatoTexts runs it on the
 * IO dispatcher.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.nets.ApiHelper

suspend fun tomatoTextsResult() = ApiHelper.focusApi.getFocusTomatoCopy()
