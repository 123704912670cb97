/*
 * Makes sure a "log" folder exists under the app cache directory and names a text file in it after
 * today's date, in yyyy-MM-dd.
 */
package app.alarm

import com.solnevik.sleep.App
import java.io.File
import java.util.Calendar

object LogFileWriter {
  @JvmStatic
  fun writelog(text: String) {
    val logDirectory = File(App.contextHolder.appContext.cacheDir, "log")
    if (!logDirectory.exists()) {
      logDirectory.mkdirs()
    }
    val logFile = File(
        logDirectory,
        "${DateUtils.dateFormat.format(Calendar.getInstance().time)}.txt"
    )
  }
}
