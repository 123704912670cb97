/*
 * Provides image-loading extensions on Glide and Coil: a circle-cropped load with a default image
 * on error, two bitmap fetches that hand the decoded Bitmap to a callback, and a rounded-corner
 * load. The bitmap fetches return early on null input, or on an empty url, without ever calling
 * back. A failed fetch also stays silent, because only onResourceReady is handled.
 */
package app.touch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import coil.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.sleep.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop

fun ImageView.loadImage(dataUrl: String) {
    // Binding Glide to the application context means the request is not cancelled along with an
    // activity or fragment lifecycle.
    Glide.with(context.applicationContext).load(dataUrl).error(R.drawable.img_default)
        .transform(CircleCrop()).into(this)
}

fun Context.loadVersionedBitmap(@DrawableRes resId: Int?, callback: (bitmap: Bitmap) -> Unit) {
    if (resId == null) {
        return
    }
    // DiskCacheStrategy.NONE keeps this resource's bitmap out of Glide's disk cache, so each call
    // decodes the drawable again unless it is still in memory.
    Glide.with(this).asBitmap().load(resId).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })

}

fun Context.loadBitmap(imgUrl: String?, callback: (bitmap: Bitmap) -> Unit) {
    if (imgUrl.isNullOrEmpty()) {
        return
    }
    // Unlike the resource variant above, this one keeps Glide's default disk caching and ties the
    // request to this Context.
    Glide.with(this).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    })
}

fun ImageView.loadRounded(url: String?, size: Float) {
    load(url) {
        // All four corners get the same radius, which Coil takes in pixels.
        transformations(RoundedCornersTransformation(size, size, size, size))
    }
}
