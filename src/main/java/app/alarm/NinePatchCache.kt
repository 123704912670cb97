/*
 * Holds one process-wide map from bitmaps to nine-patch drawables, shared by every caller.
 */
package app.alarm

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable

object NinePatchCache {
    val ninePatchCache: HashMap<Bitmap, NinePatchDrawable> = HashMap()
}
