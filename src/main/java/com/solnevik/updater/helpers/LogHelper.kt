/*
 * Debug and error logging under one tag. Both methods return silently unless
 * SolneVikUpdater.isDebug is true, which is its default.
 */
package com.solnevik.updater.helpers

import android.util.Log
import com.solnevik.updater.SolneVikUpdater

internal object LogHelper {

    private const val TAG = "SolneVikUnifyUpdater"

    fun debug(text: String) {
        if (!SolneVikUpdater.isDebug) return
        Log.d(TAG, text)
    }

    fun error(text: String) {
        if (!SolneVikUpdater.isDebug) return
        Log.e(TAG, text)
    }
}
