package com.solnevik.sleep.ktx

import android.util.Log

/** Writes [msg] to the log at info level under the app's tag. */
fun logI(msg: String?) {
    Log.i("SleepLog", msg ?: "null")
}
