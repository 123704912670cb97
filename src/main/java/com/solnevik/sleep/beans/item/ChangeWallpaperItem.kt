/*
 * Both fields are optional and mutable, so either imagePath or bitmap may be null.
 */
package com.solnevik.sleep.beans.item

import android.graphics.Bitmap

data class ChangeWallpaperItem(var imagePath:String?=null,var bitmap: Bitmap? = null)
