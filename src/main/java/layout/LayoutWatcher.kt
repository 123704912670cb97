package layout

import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils

/** Tells a page when the soft keyboard opens (true) or closes (false) over [window]. */
object LayoutWatcher {
    fun register(window: Window, onKeyboardChanged: (Boolean) -> Unit) {
        KeyboardUtils.registerSoftInputChangedListener(window) { height -> onKeyboardChanged(height > 0) }
    }
}
