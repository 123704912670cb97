// Stand-in for the video cache proxy library (not served): its logger, on android.util.Log.
package videocache

import android.util.Log

object VideoCacheLog {
    val logger = Logger("VideoCache")

    class Logger(private val tag: String) {
        fun warn(message: String) {
            Log.w(tag, message)
        }
    }
}
