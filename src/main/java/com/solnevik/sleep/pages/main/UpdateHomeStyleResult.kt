/*
 * Suspending call that sends the home style body to the user API's updateIndexStyle and returns
 * its result.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.IndexStyleBody
import com.solnevik.sleep.nets.ApiHelper

suspend fun updateHomeStyleResult(body: IndexStyleBody) =
    ApiHelper.userApi.updateIndexStyle(body)
