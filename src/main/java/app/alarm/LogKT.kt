package app.alarm

import android.util.Log

/** Writes [msg] to the log at error level under the app's tag. */
fun loge(msg: String?) {
    Log.e("SleepLog", msg ?: "null")
}
