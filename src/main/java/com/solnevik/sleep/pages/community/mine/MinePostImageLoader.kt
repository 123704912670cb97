/*
 * Loads the URL into the view, passing dp2px's value for 10f truncated to Int.
 */
package com.solnevik.sleep.pages.community.mine

import android.widget.ImageView
import density.dp2px
import imaging.loadImage
internal object MinePostImageLoader : (ImageView, String, Int) -> Unit {

    override fun invoke(p1: ImageView, p2: String, p3: Int) {
        p1.loadImage(p2, p1.dp2px(10f).toInt())
    }
}
