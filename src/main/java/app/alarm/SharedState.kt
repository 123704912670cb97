/*
 * Holds one process-wide Int-to-Int map, shared by every caller without any locking.
 */
package app.alarm

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object SharedState {

    val cache = HashMap<Int, Int>()

}
