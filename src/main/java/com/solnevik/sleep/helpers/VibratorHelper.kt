/*
 * Holds one Vibrator system service, fetched lazily from the app context on first access and
 * reused afterward.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.os.Vibrator
import com.solnevik.sleep.App

object VibratorHelper {

    val vibratorManager by lazy {
        App.contextHolder.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
