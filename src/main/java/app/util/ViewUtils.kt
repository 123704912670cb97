/*
 * Static helpers, most marked @JvmStatic so Java can call them, cover view visibility, padding and
 * margins, click handling, toasts, dialogs, logging, argument checks, and a few string tasks such
 * as MD5 hex, URL file names, duration text and system properties. Many members are aliases that
 * forward to one core method (visible, gone, onClick, onThrottledClick, showToast), so behaviour
 * lives in those cores. Throttled clicks go through ThrottleClickListener, whose per-instance
 * timestamp decides whether a tap runs. The only mutable state is the lazily cached vibrator.
 * cacheFileName chains fileNameFromUrl and md5.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.sleep.configs.AppConfig
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher

object ViewUtils {
        /**
         * Filled in lazily by vibrate on first use and reused afterwards; it is public, so any
         * caller may also set or clear it.
         */
        @JvmField
        var vibrator: Vibrator? = null

        /**
         * Upper-case hex digits indexed by a 4-bit value; md5 maps each digest nibble through this
         * table.
         */
        @JvmField
        val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

        /**
         * 通过反射读取系统属性，失败时返回空字符串
         */
        @JvmStatic
        fun getSystemPropertyByReflection(key: String): String? {
            // Starts as "" so a failed reflective lookup leaves an empty string; if the property
            // call itself returns null, null is returned.
            var value: String? = ""
            try {
                // The static get(String) of android.os.SystemProperties is invoked with a null
                // receiver; every Throwable, including a missing class or method, is swallowed.
                value = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String::class.java)
                    .invoke(null, key) as String?
            } catch (e: Throwable) {
            }
            return value
        }

        @JvmStatic
        fun logReportedException(message: String?, throwable: Throwable) {
            // Writes to standard error, then prints the throwable's stack trace there too.
            System.err.println(message)
            System.err.println("Reported exception:")
            throwable.printStackTrace()
        }

        /** The pressed look of a press-and-hold view while it is held, and its release. */
        @JvmStatic
        fun onPressStarted(view: View) { view.isPressed = true }

        @JvmStatic
        fun onPressReleased(view: View) { view.isPressed = false }

        /**
         * 设置view的上边距
         */
        @JvmStatic
        fun setTopMargin(view: View, topMargin: Int) {
            // A null layoutParams also fails this check, so a view not yet given params throws
            // here.
            if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
                throw IllegalArgumentException("layoutParams must be MarginLayoutParams")
            }
            val layoutParams = view.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
        }

        /**
         * 按 [cipher] 的块大小生成初始向量
         */
        @JvmStatic
        fun generateIv(cipher: Cipher, seed: String?): ByteArray {
            val random = SecureRandom()
            // A cipher without block structure reports 0, which gives an empty array.
            val blockSize = cipher.blockSize
            // An empty or null seed is replaced by the text of a random double, so text is never
            // empty and the modulo below never divides by zero.
            val text: String = if (TextUtils.isEmpty(seed)) {
                random.nextDouble().toString()
            } else {
                seed!!
            }
            // Works over twice the block size, but only the second half reaches the result; for
            // blockSize 16, positions 16..31 are computed and copied over iv[0..15].
            val length = blockSize * 2
            val mixed = ByteArray(length)
            val iv = ByteArray(blockSize)
            // iv first holds random bytes; each is then XORed with the low 7 bits of a seed
            // character, so iv[k] = random[k] xor (text[(k + blockSize) % text.length] and 0x7f).
            random.nextBytes(iv)
            for (i in 1 until length) {
                // codePointAt indexes by char, so at a surrogate pair the full code point is read
                // before masking to 0..127.
                mixed[i] = (text.codePointAt(i % text.length) and 0x7f).toByte()
                if (i >= blockSize) {
                    val current = mixed[i]
                    mixed[i] = (iv[i - blockSize].toInt() xor current.toInt()).toByte()
                }
            }
            // Copies the XORed second half over iv, replacing the plain random bytes.
            System.arraycopy(mixed, blockSize, iv, 0, blockSize)
            return iv
        }

        /**
         * 从返回结果中解析 trade_token
         */
        @JvmStatic
        fun parseTradeToken(result: String?): String? {
            if (TextUtils.isEmpty(result)) {
                return null
            }
            var token: String? = null
            // Expects segments separated by ';', one of them result={...} with '&'-separated
            // fields. Example: status=9000;result={a=1&trade_token="abc"} yields abc.
            val parts = result!!.split(";")
            for (part in parts) {
                // The outer loop does not stop at a match, so if several result segments carry a
                // token, the last one wins.
                if (part.startsWith("result={") && part.endsWith("}")) {
                    // 8 is the length of "result={"; the closing brace is dropped as well.
                    val fields = part.substring(8, part.length - 1).split("&")
                    for (field in fields) {
                        // The quoted form is tried first, stripping the 13-character prefix and
                        // the trailing quote; an unquoted field such as trade_token=abc keeps
                        // everything after the 12-character prefix.
                        if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                            token = field.substring(13, field.length - 1)
                            break
                        }
                        if (field.startsWith("trade_token=")) {
                            token = field.substring(12)
                            break
                        }
                    }
                }
            }
            // null when no segment or field matches.
            return token
        }

        /**
         * 设置防抖
         */
        @JvmStatic
        fun setOnDebouncedClickListener(view: View, block: (View) -> Unit) {
            // A fixed 1000 ms window, twice the 500 ms default of onThrottledClick.
            view.setOnClickListener(ThrottleClickListener(1000, block))
        }

        /**
         * 震动指定毫秒数
         */
        @JvmStatic
        fun vibrate(milliseconds: Long) {
            if (vibrator == null) {
                // Looked up from the application via Utils.getApp(), so no Context argument is
                // needed.
                vibrator = com.blankj.utilcode.util.Utils.getApp().getSystemService("vibrator") as Vibrator?
            }
            // When no vibrator service is available the call does nothing.
            val current = vibrator ?: return
            current.vibrate(milliseconds)
        }

        @JvmStatic
        fun checkInRange(value: Int, upper: Int, valueName: String?): Int {
            // The lower bound is fixed at 0 and both ends are inclusive, so value == upper passes.
            // Example: value 5 with upper 4 throws with "(too high)".
            val lower: Int = 0
            if (value < 0) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper)
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper)
                )
            }
            return value
        }

        /**
         * 关闭 [closeable]，关闭时的异常附加到 [cause] 上
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // Without a pending cause, a close failure propagates; with one, the close failure is
            // added to cause as a suppressed exception and not rethrown.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun loadAppConfig(value: String?) {
            if (value == null || value.length == 0) {
                return
            }
            val config = AppConfig
        }

        /**
         * 把纳秒时长格式化为 s、ms 或 µs 文本
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Rounds to the nearest unit by adding half a unit before integer division for
            // positives and subtracting it for negatives, since Long division truncates toward
            // zero. Example: 1_234_567 ns gives (1_234_567 + 500_000) / 1_000_000 = 1, so "1 ms".
            val text = when {
                // Seconds text carries a trailing space so it is as wide as the two-letter units.
                nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
                nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
                nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
                // Thresholds sit at 999_500 rather than 1_000_000 so a value that would round to
                // 1000 µs moves up a unit: 999_499 ns is 999 µs, 999_500 ns is 1 ms.
                nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
                nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
                else -> "${(nanos + 500000000) / 1000000000} s "
            }
            // %6s right-aligns to at least six characters, so "1 ms" becomes "  1 ms"; longer text
            // is not cut.
            return String.format("%6s", text)
        }

        /**
         * 获取字符串的MD5值
         */
        @JvmStatic
        fun md5(s: String?): String {
            // Null or empty input returns "", as does a platform without MD5, because digest then
            // stays null.
            if (!TextUtils.isEmpty(s)) {
                var digest: ByteArray? = null
                var string = ""
                val bytes: ByteArray = s!!.toByteArray(Charsets.UTF_8)
                if (bytes != null && bytes.size > 0) {
                    try {
                        val md5 = MessageDigest.getInstance("MD5")
                        md5.update(bytes)
                        digest = md5.digest()
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                    if (digest != null && digest.size > 0) {
                        // Two hex characters per digest byte: a 16-byte MD5 gives 32 upper-case
                        // characters, high nibble first.
                        val sb = CharArray(digest.size shl 1)
                        var i = 0
                        var j = 0
                        while (i < digest.size) {
                            // shr on the sign-extended byte keeps the sign bits, so the 0x0f mask
                            // is what limits the index to 0..15.
                            sb[j++] = HEX_DIGITS[digest[i].toInt() shr 4 and 0x0f]
                            sb[j++] = HEX_DIGITS[digest[i].toInt() and 0x0f]
                            i++
                        }
                        string = String(sb)
                    }
                }
                return string
            }
            return ""
        }

        /**
         * 通过 getprop 命令读取系统属性
         */
        @JvmStatic
        fun getSystemProperty(propName: String?): String? {
            var input: BufferedReader? = null
            try {
                // Runs the getprop command with the name appended; only the first output line is
                // read.
                val p = Runtime.getRuntime()
                    .exec("getprop " + propName)
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                // If the command prints nothing, readLine gives null and the non-null declaration
                // throws, which the catch turns into a null result.
                val line: String = input.readLine()
                input.close()
                return line
            } catch (e: Exception) {
                Log.e("RomUtils--->", "Unable to read sysprop " + propName, e)
                return null
            } finally {
                // The reader may already be closed here; closing a Closeable again has no effect,
                // and close errors are only logged.
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        Log.e("RomUtils--->", "Exception while closing InputStream", e)
                    }
                }
            }
        }

        /**
         * Visibility Gone
         */
        @JvmStatic
        fun setGone(view: View) {
            view.visibility = View.GONE
        }

        /**
         * 计算能容纳 [size] 个 int 的数组长度
         */
        @JvmStatic
        fun idealIntArraySize(size: Int): Int {
            // Finds the smallest byte size of the form 2^shift − 12, for shift 4 up to 31, that
            // holds size ints, and returns it as an int count. Example: size 10 needs 40 bytes; 4
            // and 20 are too small and 52 fits, so 13 comes back.
            var byteSize = size * 4
            var shift = 4
            while (true) {
                val nextShift = shift + 1
                val candidate = (1 shl shift) - 12
                if (byteSize <= candidate) {
                    byteSize = candidate
                } else if (nextShift <= 31) {
                    shift = nextShift
                    continue
                }
                return byteSize / 4
            }
        }

        /**
         * view隐藏
         */
        @JvmStatic
        fun setInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun isTypeOneOrTwo(type: Int): Boolean {
            return type == 1 || type == 2
        }

        @JvmStatic
        fun reportSlf4j(message: String) {
            // Prefixes "SLF4J: " and writes to standard error rather than the Android log.
            System.err.println("SLF4J: " + message)
        }

        /**
         * view显示
         */
        @JvmStatic
        fun setVisible(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, message: Any?) {
            if (!expression) {
                // A null message becomes the text "null" through Kotlin's toString on Any?.
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Behaves exactly like the two-argument checkArgument.
         */
        @JvmStatic
        fun requireArgument(expression: Boolean, message: Any?) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun checkNonNegative(value: Int, message: String?): Int {
            if (value < 0) {
                // Unlike checkArgument, a null message here leaves the exception without a
                // message.
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: Any?): Any {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: String?) {
            // Signals a wrong object state with IllegalStateException, not a bad argument.
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun setOnClickAction(view: View, block: (View) -> Unit) {
            // Needs a non-null view and adds no throttling; the null-tolerant form is onClick.
            view.setOnClickListener(block)
        }

        /**
         * Shows [msg] as a toast; a null or empty message shows nothing.
         */
        @JvmStatic
        fun showToast(msg: CharSequence?) {
            if (msg.isNullOrEmpty()) {
                return
            }
            // Every toast alias below ends here, so all of them show a short toast.
            ToastUtils.showShort(msg)
        }

        @JvmStatic
        fun toast(msg: CharSequence?) = showToast(msg)

        @JvmStatic
        fun showShortToast(msg: CharSequence?) = showToast(msg)

        /**
         * Also forwards to showToast, so the toast is short despite the name.
         */
        @JvmStatic
        fun showLongToast(msg: CharSequence?) = showToast(msg)

        @JvmStatic
        fun visible(view: View?) {
            // Null views are ignored; setVisible itself needs a non-null view.
            view?.let { setVisible(it) }
        }

        @JvmStatic
        fun show(view: View?) = visible(view)

        @JvmStatic
        fun vis(view: View?) = visible(view)

        @JvmStatic
        fun gone(view: View?) {
            view?.let { setGone(it) }
        }

        @JvmStatic
        fun hide(view: View?) = gone(view)

        @JvmStatic
        fun invisible(view: View?) {
            view?.let { setInvisible(it) }
        }

        /**
         * A plain click listener; [block] gets the clicked view.
         */
        @JvmStatic
        fun onClick(view: View?, block: (View) -> Unit) {
            // A plain listener with no throttle; each alias below forwards here unchanged.
            view?.setOnClickListener(block)
        }

        @JvmStatic
        fun setOnClick(view: View?, block: (View) -> Unit) = onClick(view, block)

        @JvmStatic
        fun click(view: View?, block: (View) -> Unit) = onClick(view, block)

        @JvmStatic
        fun setClickListener(view: View?, block: (View) -> Unit) = onClick(view, block)

        @JvmStatic
        fun setOnClickListener(view: View?, block: (View) -> Unit) = onClick(view, block)

        /**
         * A click that ignores taps within [interval] ms of the last accepted one.
         */
        @JvmStatic
        @JvmOverloads
        fun onThrottledClick(view: View?, interval: Long = 500, block: (View) -> Unit) {
            // Each call builds a new ThrottleClickListener, so every view keeps its own last-click
            // time.
            view?.setOnClickListener(ThrottleClickListener(interval, block))
        }

        /**
         * Forwards with the 500 ms default; the aliases that follow do the same, with no extra
         * behaviour.
         */
        @JvmStatic
        fun setOnClickThrottled(view: View?, block: (View) -> Unit) = onThrottledClick(view, block = block)

        @JvmStatic
        fun setOnSingleClickListener(view: View?, block: (View) -> Unit) = onThrottledClick(view, block = block)

        @JvmStatic
        fun onClickOnce(view: View?, block: (View) -> Unit) = onThrottledClick(view, block = block)

        @JvmStatic
        fun onClickDebounced(view: View?, block: (View) -> Unit) = onThrottledClick(view, block = block)

        @JvmStatic
        fun setOnClickWithTip(view: View?, block: (View) -> Unit) = onThrottledClick(view, block = block)

        /**
         * Shows [dialog] through [manager] at once, so its views exist when the caller fills them;
         * once the manager's state is saved it is committed allowing state loss instead of throwing.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialog(dialog: DialogFragment?, manager: FragmentManager?, tag: String? = null) {
            if (dialog == null || manager == null) {
                return
            }
            // Without a tag the dialog's class simple name is used, so dialogs of one class share
            // a tag.
            val dialogTag = tag ?: dialog.javaClass.simpleName
            if (manager.isStateSaved) {
                manager.beginTransaction().add(dialog, dialogTag).commitNowAllowingStateLoss()
            } else {
                dialog.showNow(manager, dialogTag)
            }
        }

        /**
         * Sets [view]'s text colour from a hex string such as "#664F44"; an empty one changes
         * nothing.
         */
        @JvmStatic
        fun setTextColorHex(view: TextView?, colorHex: String?) {
            if (view == null || colorHex.isNullOrEmpty()) {
                return
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // one missing the '#'.
            view.setTextColor(Color.parseColor(colorHex))
        }

        /**
         * The activity [context] belongs to, unwrapping context wrappers; null when there is none.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            var current = context
            // Activity is itself a ContextWrapper, so it is caught inside the loop; a non-wrapper
            // context, or null, ends the walk with null.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

        @JvmStatic
        fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

        @JvmStatic
        fun setPaddingTop(view: View, top: Int) {
            // Keeps the other three paddings, so only the top changes.
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        }

        @JvmStatic
        fun applyTopInset(view: View, top: Int) = setPaddingTop(view, top)

        @JvmStatic
        fun redraw(view: View) {
            view.invalidate()
        }

        @JvmStatic
        fun log(msg: String?) {
            // The tag is always ViewUtils, and a null message is logged as the text "null".
            Log.d("ViewUtils", msg ?: "null")
        }

        @JvmStatic
        fun logWarning(msg: String?) {
            Log.w("ViewUtils", msg ?: "null")
        }

        @JvmStatic
        fun logError(msg: String?) {
            Log.e("ViewUtils", msg ?: "null")
        }

        @JvmStatic
        fun reportError(msg: String?) = logError(msg)

        /**
         * The last path segment of [url], without its query.
         */
        @JvmStatic
        fun fileNameFromUrl(url: String?): String {
            if (url.isNullOrEmpty()) {
                return ""
            }
            // The query is cut first, then the part after the last '/' is kept. Example:
            // a/b/photo.jpg?size=2 gives photo.jpg; text without '/' comes back whole up to the
            // '?'.
            return url.substringBefore('?').substringAfterLast('/')
        }

        /**
         * A cache file name for [pathOrUrl]: its MD5 plus the extension it has.
         */
        @JvmStatic
        fun cacheFileName(pathOrUrl: String?): String {
            val name = fileNameFromUrl(pathOrUrl)
            // A name without a dot gives "", so the result is the bare hash. The hash covers the
            // full input, query included: a/photo.jpg?x=1 gives md5 of that whole text plus .jpg;
            // null gives "".
            val ext = name.substringAfterLast('.', "")
            return if (ext.isEmpty()) md5(pathOrUrl) else md5(pathOrUrl) + "." + ext
        }

        // The same helpers as extensions, for the callers that import them from here.

        @JvmName("showExt")
        fun View?.show() = visible(this)

        /**
         * JvmName gives these extensions distinct JVM names, which would otherwise clash with the
         * static methods of the same name taking a View.
         */
        @JvmName("onClickExt")
        fun View?.onClick(block: (View) -> Unit) = onClick(this, block)

        @JvmName("setOnClickExt")
        fun View?.setOnClick(block: (View) -> Unit) = onClick(this, block)

        /**
         * Uses the 500 ms default throttle, like onClickOnce(view, block).
         */
        @JvmName("onClickOnceExt")
        fun View?.onClickOnce(block: (View) -> Unit) = onThrottledClick(this, block = block)
}

/**
 * Runs [block] for a click unless the last accepted click was less than [interval] ms ago.
 */
class ThrottleClickListener(
    private val interval: Long,
    private val block: (View) -> Unit
) : View.OnClickListener {
    /**
     * 0 marks that no click has been accepted yet, so the first click always runs.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        val now = android.os.SystemClock.elapsedRealtime()
        // Dropped clicks don't move lastClick, so the window runs from the last accepted click.
        // Example with interval 500: accepted at 10_000, a tap at 10_300 is dropped, one at 10_600
        // runs.
        if (lastClick != 0L && now - lastClick < interval) {
            return
        }
        lastClick = now
        block(v)
    }
}
