package com.solnevik.sleep.pages.community

import android.content.Context
import android.view.View
import app.touch.loadImage
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

/** Opens [url] full screen in the image viewer; an empty url opens nothing. */
private fun previewPicture(context: Context, url: String) {
    if (url.isEmpty()) return
    val data = BuilderData(listOf(url), ImageLoader<String> { view, image -> view.loadImage(image) })
    ImageViewerDialog(context, data).a.show()
}

/** A comment's picture, opened from the tapped [view]. */
fun PostCommentResult.DetailsData.openPreviews(context: Context, view: View) = previewPicture(context, picture)

/** A reply's picture, opened on a tap of its image. */
class CommentImageClick(private val comment: PostCommentResult.DetailsData.SecondaryComment) : (View) -> Unit {
    override fun invoke(view: View) = previewPicture(view.context, comment.picture)
}
