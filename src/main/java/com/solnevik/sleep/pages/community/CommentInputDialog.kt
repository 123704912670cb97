/*
 * A dialog for typing a comment or reply, with at most one attached image. initViews wires three
 * buttons: send, pick image and delete image. Picking or deleting changes imagePath, and
 * refreshImagePreview then updates the preview area to match it. Sending hands the text and
 * imagePath to onSendListener, which must be set first or the tap is dropped.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingActivity
import app.binding.CommentInputBinding
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import dimen.dp
import ext.loadRoundedImage
import viewext.setSafeClickListener
import extensions.showToast
/**
 * 评论/回复输入框对话框
 */
class CommentInputDialog(
    context: Context
) : BaseBindingActivity<CommentInputBinding>(context) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Local path of the chosen image, where null means no image. Both sending and the preview read
     * it.
     */
    private var imagePath: String? = null

    // 发送回调
    var onSendListener: ((content: String, imageUrl: String?) -> Unit)? = null
        set(value) {
            field = value
        }

    override fun getDimAmount(): Float = 0F

    val isCancelable: Boolean
        get() = true

    override fun initViews() {
        with(binding) {
            etComment.requestFocus()
            btnSendComment.setSafeClickListener {
                val content = etComment.text.toString()
                // Sending needs either text or an image. Text made only of spaces is not empty, so
                // it passes this check.
                if (content.isEmpty() && imagePath.isNullOrEmpty()) {
                    "请输入文字或选择一张图片".showToast()
                    return@setSafeClickListener
                }
                // Nothing here clears the field or closes the dialog after sending.
                onSendListener?.invoke(content, imagePath)
            }
            btnChoiceImg.setSafeClickListener {
                baseActivity.let { it1 ->
                    ImagePickerHelper.instance.pickImages(it1, selectMax = 1) {
                        imagePath = it.first()
                        refreshImagePreview()
                    }
                }
                // This tracking call runs on every tap, whether or not an image ends up being
                // chosen.
                ThinkingHelper.instance.track("星空营地评论选图片按钮", "回复详情")
            }
            ivDelImg.setSafeClickListener {
                imagePath = null
                refreshImagePreview()
            }
        }
    }

    // 加载布局并绑定子视图
    override fun createBinding(): CommentInputBinding {
        // Inflates the layout and looks up each required child in turn. missingId is set to each
        // ID before its lookup, so a null result throws with the name of the first view not found.
        val view = layoutInflater.inflate(2131493125, null, false)
        var missingId = 2131296357
        val addImageView = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296357)
        if (addImageView != null) {
            missingId = 2131296460
            val btnChoiceImg = ViewBindings.findChildViewById<ImageView>(view, 2131296460)
            if (btnChoiceImg != null) {
                missingId = 2131296549
                val btnSendComment = ViewBindings.findChildViewById<ImageView>(view, 2131296549)
                if (btnSendComment != null) {
                    missingId = 2131296723
                    val etComment = ViewBindings.findChildViewById<EditText>(view, 2131296723)
                    if (etComment != null) {
                        missingId = 2131296866
                        val ivAddImage = ViewBindings.findChildViewById<ImageView>(view, 2131296866)
                        if (ivAddImage != null) {
                            missingId = 2131296927
                            val ivDelImg = ViewBindings.findChildViewById<ImageView>(view, 2131296927)
                            if (ivDelImg != null) {
                                // Reached only when all six children exist. The root must be a
                                // ConstraintLayout, or the cast throws.
                                return CommentInputBinding(
                                    view as ConstraintLayout,
                                    addImageView,
                                    btnChoiceImg,
                                    btnSendComment,
                                    etComment,
                                    ivAddImage,
                                    ivDelImg
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun refreshImagePreview() {
        with(binding) {
            // The preview area is hidden for a null or empty path and shown otherwise, so deleting
            // the image collapses it.
            addImageView.visibility = if (imagePath.isNullOrEmpty()) View.GONE else View.VISIBLE
            imagePath?.let {
                // Corners are rounded with 10 dp, converted to pixels and truncated to Int.
                ivAddImage.loadRoundedImage(it, this@CommentInputDialog.dp(10F).toInt())
            }
        }
    }
}
