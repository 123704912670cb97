package app.touch

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * The image loading helpers of ImageLoadHelper.kt, for the callers that call them on this name.
 */
object ImageLoadHelper {

    @JvmStatic
    fun loadImage(view: ImageView, dataUrl: String) = view.loadImage(dataUrl)

    @JvmStatic
    fun loadVersionedBitmap(context: Context, resId: Int?, callback: (bitmap: Bitmap) -> Unit) =
        context.loadVersionedBitmap(resId, callback)

    @JvmStatic
    fun loadBitmap(context: Context, imgUrl: String?, callback: (bitmap: Bitmap) -> Unit) =
        context.loadBitmap(imgUrl, callback)

    /** A drawable resource, loaded the same way as loadVersionedBitmap. */
    @JvmStatic
    fun loadBitmap(context: Context, resId: Int, callback: (bitmap: Bitmap) -> Unit) =
        context.loadVersionedBitmap(resId, callback)

    @JvmStatic
    fun loadRounded(view: ImageView, url: String?, size: Float) = view.loadRounded(url, size)

    /**
     * Loads [url] into [view], with corners of [radius] px when it is above 0.
     */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, radius: Int = 0) {
        if (view == null || url.isNullOrEmpty()) {
            return
        }
        if (radius > 0) {
            view.loadRounded(url, radius.toFloat())
        } else {
            view.loadImage(url)
        }
    }
}
