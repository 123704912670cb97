/*
 * Calls the five-days-share sleep endpoint directly, with no dispatcher switch.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun MainNew2Activity.getTaskInterruptResult() = ApiHelper.getSleepApi().fiveDaysShare()
