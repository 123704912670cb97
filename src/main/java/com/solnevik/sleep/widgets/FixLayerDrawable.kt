package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A background of two pictures, the second drawn over the first, both stretched to the bounds. */
class FixLayerDrawable : LayerDrawable(arrayOf<Drawable>()) {

    fun setRes(context: Context, @DrawableRes bottom: Int, @DrawableRes top: Int) {
        ContextCompat.getDrawable(context, bottom)?.let { addLayer(it) }
        ContextCompat.getDrawable(context, top)?.let { addLayer(it) }
    }
}
