/*
 * Loads an image URL into an ImageView with corners rounded by 10dp in pixels; the position
 * argument is ignored.
 */
package com.solnevik.sleep.pages.community

import android.widget.ImageView
import density.dpToPx
import display.loadRoundImage
object ImageLoaderAdapter : (ImageView, String, Int) -> Unit {
    override fun invoke(imageView: ImageView, item: String, position: Int) {
        imageView.loadRoundImage(
            url = item,
            radius = imageView.dpToPx(10f).toInt()
        )
    }
}
