package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

/** Decodes a drawable resource to a bitmap and hands it on; a resource that is no bitmap hands on nothing. */
fun Context.coil2BitmapWithVersion(@DrawableRes resId: Int, onBitmap: (Bitmap) -> Unit) {
    BitmapFactory.decodeResource(resources, resId)?.let(onBitmap)
}
