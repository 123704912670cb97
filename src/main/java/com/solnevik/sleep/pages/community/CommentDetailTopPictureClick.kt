/*
 * Opens the top comment's single picture in the image viewer, using the clicked view's context and
 * starting at index 0 of a one-item list.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import com.solnevik.sleep.beans.resp.PostCommentResult
import app.alarm.ImageViewerLauncher

internal class CommentDetailTopPictureClick(
    private val item: PostCommentResult.DetailsData
) : (View) -> Unit {
    override fun invoke(v: View) {
        ImageViewerLauncher.showViewerAt(
            v.context,
            listOf(item.picture), 0
        )
    }
}
