/*
 * Turns a Glide bitmap into a circle cut to the requested output size through Glide's circleCrop.
 * The fixed ID feeds both the disk cache key and hashCode, and equals treats every instance alike,
 * so one cached result serves each use.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops an avatar to a circle that fills the requested size. */
class AvatarTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing ID changes this key, so results cached under the old one are no longer found.
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is AvatarTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "transform.AvatarTransformation"
    }
}
