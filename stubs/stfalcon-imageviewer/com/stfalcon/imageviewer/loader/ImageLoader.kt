// Stand-in for StfalconImageViewer (not served): loads one image into a view of the viewer.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
