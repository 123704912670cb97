/*
 * Click handler that uses the clicked view's context to open the image viewer on the comment's
 * single picture, at index 0.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import app.alarm.ImageViewerLauncher
import com.solnevik.sleep.beans.resp.PostCommentResult

internal class PostCommentImageClick(private val item: PostCommentResult.DetailsData) : ((View) -> Unit) {

    override fun invoke(it: View) {
        val cx = it.context
        ImageViewerLauncher.showViewerAt(
            cx,
            listOf(item.picture),
            0
        )
    }

}
