// Stand-in for Toaster (hjq, not served): shows toasts in a set layout (its TextView with id
// android:id/message, or its root if that is a TextView) and at a set gravity.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes

object ToastUtils {
    @LayoutRes
    private var layoutId = 0
    private var gravity: Triple<Int, Int, Int>? = null
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setView(@LayoutRes id: Int) {
        layoutId = id
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = Triple(gravity, xOffset, yOffset)
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { show(text) }
            return
        }
        val app = application() ?: return
        val toast = Toast(app)
        toast.duration = if ((text?.length ?: 0) > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        if (layoutId != 0) {
            @Suppress("DEPRECATION")
            toast.view = LayoutInflater.from(app).inflate(layoutId, null).also { view ->
                (view.findViewById(android.R.id.message) ?: view as? TextView)?.text = text
            }
        } else {
            toast.setText(text)
        }
        gravity?.let { (g, x, y) -> toast.setGravity(g, x, y) }
        toast.show()
    }

    /** The running application (the library is normally handed it at start). */
    private fun application(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull()
}
