/*
 * Decodes a bitmap from a file path string with the given options, returning null when decoding
 * fails; non-String data fails the cast.
 */
package app.imageloader.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.BitmapDecoder

object FileDecoder : BitmapDecoder() {

    override fun decode(data: Any, options: BitmapFactory.Options?): Bitmap? {
        data as String
        return BitmapFactory.decodeFile(data, options)
    }

}
