/*
 * Decodes an entire byte array into a Bitmap with the given options; data that is not a ByteArray
 * fails the cast with ClassCastException.
 */
package app.imageloader.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.BitmapDecoder

object ByteArrayDecoder : BitmapDecoder() {

    override fun decode(data: Any, options: BitmapFactory.Options?): Bitmap? {
        data as ByteArray
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }
}
