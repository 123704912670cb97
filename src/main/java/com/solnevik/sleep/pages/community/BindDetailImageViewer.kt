/*
 * Opens a full-screen pager over all the post images when one is tapped, starting at the tapped
 * position. Each page loads its image through Glide. A long press on any page shows a save dialog
 * first, and only a confirmed save downloads the bitmap into SaveBitmapTarget.
 */
package com.solnevik.sleep.pages.community

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import app.alarm.SaveBitmapTarget
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog

/**
 * 点击帖子图片，打开大图预览
 *
 * @property images
 */
internal class BindDetailImageViewer(val activity: PostDetailActivity, val images: List<String>) :
    Function2<String, Int, Unit> {
    override fun invoke(item: String, position: Int) {
        val context: Context = activity.baseActivity
        val saveCallback = { imageUrl: String ->
            val builder = SaveImageDialog(activity.baseActivity)
            builder.show() // 弹窗询问用户是否保存图片
            builder.onSaveClick = {
                val host: Activity = activity.baseActivity
                if (!host.isDestroyed && !host.isFinishing) {
                    // Glide.with rejects a destroyed activity, and the dialog callback can run
                    // while the screen is closing, so the load starts only on a live host.
                    Glide.with(host).asBitmap().load(imageUrl).into(SaveBitmapTarget())
                }
            }
        }
        StfalconImageViewer.Builder<String>(context, images) { imageView: ImageView, imageUrl: String ->
            Glide.with(imageView).load(imageUrl).into(imageView)
            // 长按大图保存
            imageView.setOnLongClickListener {
                saveCallback(imageUrl)
                // Returning true consumes the long press, so no other click handling runs after
                // the save dialog opens.
                true
            }
        }
            .withStartPosition(position)
            .withHiddenStatusBar(false)
            .show()
    }
}
