package com.solnevik.sleep.ktx

import android.util.Log

/** A debug log line. */
fun logD(msg: String?) {
    Log.d("Sleep", msg ?: "null")
}
