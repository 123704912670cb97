/*
 * Loads a post image into the ImageView with its corners rounded by 10dp converted to pixels, and
 * ignores the size argument.
 */
package com.solnevik.sleep.pages.community

import android.widget.ImageView
import density.DensityUtils
import display.loadRoundImage

/**
 * 加载帖子图片
 */
internal class BindDetailImageLoader(val activity: PostDetailActivity) :
    Function3<ImageView, String, Int, Unit> {
    override fun invoke(imageView: ImageView, imageUrl: String, size: Int) {
        // dp2px gives a Float, and toInt truncates it, so 27.5px becomes a 27px radius.
        val cornerSize: Float = DensityUtils.dp2px(activity, 10f)
        imageView.loadRoundImage(
            imageUrl,
            cornerSize.toInt()
        )
    }
}
