/*
 * Suspending call returning the sleep API's customized-plan status response unchanged.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun MainNewActivity.postStartResult() = ApiHelper.getSleepApi().getCustomizedPlanStatus()
