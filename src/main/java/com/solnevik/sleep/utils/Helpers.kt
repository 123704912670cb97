// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ComSolnevikSleepUtilsHelpers")

package com.solnevik.sleep.utils

import android.view.View
import app.util.ViewUtils

fun String?.logE() = ViewUtils.logError(this)

@JvmName("logEText")
fun logE(msg: String?) = ViewUtils.logError(msg)
