/*
 * Opens the image gallery through PictureSelector and returns the chosen images as file paths.
 * Every entry point starts from gallery, which sets images only, no camera and the Glide engine.
 * Each then sets single or multiple choice and optional square cropping. Results pass through
 * pathOf, which takes each item's first non-null path. listener then calls the caller only when at
 * least one path remains, while pickSingleImage reports cancel and empty results as null.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Picks images from the gallery with PictureSelector and hands on their file paths (the cropped
 * file where the image was cropped).
 */
object ImagePickerHelper {

    /**
     * Returns the object itself, so callers that write ImagePickerHelper.instance reach the same
     * single object.
     */
    val instance: ImagePickerHelper get() = this

    /** Up to [selectMax] images; nothing is called when the user cancels. */
    fun pickImages(activity: Activity, selectMax: Int, callback: (List<String>) -> Unit) {
        // A selectMax of 1 or less picks in single mode; for example, 3 picks in multiple mode
        // with at most 3 images.
        gallery(activity)
            .selectionMode(if (selectMax > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(selectMax)
            .forResult(listener { callback(it) })
    }

    fun pick(activity: Activity, selectMax: Int, callback: (List<String>) -> Unit) =
        pickImages(activity, selectMax, callback)

    /** One image, or null when the user cancels. */
    fun pickSingleImage(activity: Activity, callback: (String?) -> Unit) {
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // Calls back with null when the result is null or empty or the first item has
                    // no path, as well as on cancel.
                    callback(result?.firstOrNull()?.let { pathOf(it) })
                }

                override fun onCancel() {
                    callback(null)
                }
            })
    }

    /** One image. */
    fun pickImage(activity: Activity, callback: (String) -> Unit) {
        // The callback gets only the first path. Nothing is called on cancel or when no item
        // yields a path.
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .forResult(listener { paths -> paths.firstOrNull()?.let(callback) })
    }

    /** One image cropped to a square, as an avatar. */
    fun pickCroppedImage(activity: Activity, callback: (String) -> Unit) {
        // Crops to a 1:1 square with a circular dimmed overlay. pathOf then prefers the cropped
        // file's path over the others.
        gallery(activity)
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(true)
            .forResult(listener { paths -> paths.firstOrNull()?.let(callback) })
    }

    /**
     * The shared starting point for every picker: gallery images only, camera entry off, and
     * thumbnails loaded by CoilGlideImageEngine.
     */
    private fun gallery(activity: Activity): PictureSelectionModel =
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(false)
            .imageEngine(CoilGlideImageEngine())

    private fun listener(onPaths: (List<String>) -> Unit) = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {
            // Items with no path at all are dropped, and when none are left the callback is not
            // called.
            val paths = result.orEmpty().mapNotNull { pathOf(it) }
            if (paths.isNotEmpty()) onPaths(paths)
        }

        override fun onCancel() {}
    }

    /**
     * Picks the first non-null of the cut, compressed, real and original paths, in that order.
     */
    private fun pathOf(media: LocalMedia): String? =
        media.cutPath ?: media.compressPath ?: media.realPath ?: media.path

    /** Loads the picker's thumbnails and previews with Glide. */
    class CoilGlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?,
        ) {
            // The same Glide load into imageView as the other three overloads.
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }
    }
}
