// The bitmap loading helper of app.touch under the name this package's callers import.
package images

import android.content.Context
import android.graphics.Bitmap
import app.touch.loadBitmap as loadBitmapOf

fun Context.loadBitmap(imgUrl: String?, callback: (bitmap: Bitmap) -> Unit) = loadBitmapOf(imgUrl, callback)
