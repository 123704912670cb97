package com.solnevik.sleep.ktx

import android.util.Log

/** A debug log line. */
fun logD(msg: String?) {
    Log.d("Sleep", msg ?: "null")
}

/** Writes [msg] to the log at info level under the app's tag. */
fun logI(msg: String?) {
    Log.i("SleepLog", msg ?: "null")
}
