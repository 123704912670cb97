/*
 * Holds a gallery's images and optional callback with mutable display settings and their defaults.
 */
package gallery

import android.graphics.Color
import app.callbacks.CaseDispatcher

class ImageGallery<T>(val images: List<T>, val callback: CaseDispatcher?) {
    var position = 0
    var backgroundColor = Color.BLACK
    var radii = intArrayOf(0, 0, 0, 0)
    var enabled: Boolean = true
    var visible: Boolean = true
    var clipToOutline = true
}
