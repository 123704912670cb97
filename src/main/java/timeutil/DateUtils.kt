package timeutil

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Date texts of the "my" page. */
object DateUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** "[prefix]N天" for the whole days left until [time] ("yyyy-MM-dd HH:mm:ss" or its date part). */
    fun formatRemaining(time: String?, prefix: String): String {
        val text = time.orEmpty().trim()
        val end = runCatching { SimpleDateFormat(PATTERN.take(maxOf(10, text.length)), Locale.CHINA).parse(text) }.getOrNull()
            ?: return prefix
        val days = TimeUnit.MILLISECONDS.toDays(maxOf(0L, end.time - System.currentTimeMillis()))
        return "$prefix${days}天"
    }

    /** formatRemaining under the name the avatar-border cards call. */
    fun format(time: String?, prefix: String) = formatRemaining(time, prefix)
}
