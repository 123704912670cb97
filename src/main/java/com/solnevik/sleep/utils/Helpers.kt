// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ComSolnevikSleepUtilsHelpers")

package com.solnevik.sleep.utils

import android.view.View
import app.util.ViewUtils

fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun String?.logE() = ViewUtils.logError(this)

@JvmName("logEText")
fun logE(msg: String?) = ViewUtils.logError(msg)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)
