package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** The window insets a view is given, read by the sides the app pads. */
class WindowInsetsData(val insets: WindowInsetsCompat) {
    fun topInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
}

/** A window-insets listener (ViewCompat.setOnApplyWindowInsetsListener) working on WindowInsetsData. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun applyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        applyWindowInsets(v, WindowInsetsData(insets)).insets
}
