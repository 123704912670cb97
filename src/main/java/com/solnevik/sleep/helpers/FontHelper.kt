/*
 * Applies fonts from the app's assets to TextViews and caches each loaded Typeface by its asset
 * path for the life of the process. getTypeFace returns a cached face at once on the calling
 * thread. Otherwise it reads the asset on the IO dispatcher, stores it, and then runs the callback
 * on the main thread.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 字体工具类
 */
object FontHelper {

    /**
     * Every read and write locks on the map itself, because stores happen on IO threads while
     * lookups happen on the caller's thread.
     */
    val typefaceCache = HashMap<String, Typeface>()

    // 切换为 lty_num 字体
    fun setLtyNumTypeface(textView: TextView) {
        setTypeFace(textView, "fonts/lty_num.ttf")
    }

    /** The number font under the name the focus page uses. */
    fun setNumberFont(textView: TextView) = setLtyNumTypeface(textView)

    // 切换为 xl 字体
    fun getLtyNumTypeface(textView: TextView) = setLtyNumTypeface(textView)

    fun setXlTypeface(textView: TextView) {
        setTypeFace(textView, "fonts/xl.ttf")
    }

    // 切换自定义的字体
    fun setTypeFace(textView: TextView, path: String) {
        val context = textView.context
        // On a cache hit the view changes before this returns; on a miss it changes later, on the
        // main thread.
        getTypeFace(context, path) { typeface ->
            textView.typeface = typeface
        }
    }

    // 加载字体
    fun getTypeFace(context: Context, path: String, block: (Typeface) -> Unit) {
        synchronized(typefaceCache) { typefaceCache[path] }?.let { block(it) }
            ?: CoroutineScope(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                }
            }).launch {
                val typeface = withContext(Dispatchers.IO) {
                    Typeface.createFromAsset(context.assets, path)
                }
                // The face is stored before the callback runs, so later requests for this path
                // become synchronous hits.
                synchronized(typefaceCache) { typefaceCache[path] = typeface }
                withContext(Dispatchers.Main) {
                    block(typeface)
                }
            }
    }
}
