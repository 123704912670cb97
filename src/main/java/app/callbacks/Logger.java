/*
 * Static logging helpers over android.util.Log. Each call is gated on a shared minimum level or on
 * Log.isLoggable, and every check and write uses the shortened tag.
 */
package app.callbacks;

import android.os.Build;
import android.util.Log;

public final class Logger {
  /**
   * Compared with the Log priorities DEBUG 3, INFO 4, WARN 5 and ERROR 6, a message prints when
   * level is at most its priority. The default 3 lets all four through; raising it to 5 leaves
   * debug and info to Log.isLoggable.
   */
  public static int level = 3;

  public static void debug(String tag, String msg) {
    if (isDebugEnabled(tag)) {
      Log.d(truncateTag(tag), msg, null);
    }
  }

  public static void error(String tag, String msg, Throwable tr) {
    if (level <= 6 || Log.isLoggable(truncateTag(tag), 6)) {
      Log.e(truncateTag(tag), msg, tr);
    }
  }

  public static void info(String tag, String msg) {
    if (level <= 4 || Log.isLoggable(truncateTag(tag), 4)) {
      Log.i(truncateTag(tag), msg, null);
    }
  }

  public static boolean isDebugEnabled(String tag) {
    return level <= 3 || Log.isLoggable(truncateTag(tag), 3);
  }

  // Tags are limited to 23 characters before API 24.
  public static String truncateTag(String tag) {
    // For example, a 30-character tag on API 23 keeps its first 23 characters, while on API 24 and
    // above it is returned unchanged.
    return 23 < tag.length() && Build.VERSION.SDK_INT < 24 ? tag.substring(0, 23) : tag;
  }

  public static void warn(String tag, String msg, Throwable tr) {
    if (level <= 5 || Log.isLoggable(truncateTag(tag), 5)) {
      Log.w(truncateTag(tag), msg, tr);
    }
  }
}
