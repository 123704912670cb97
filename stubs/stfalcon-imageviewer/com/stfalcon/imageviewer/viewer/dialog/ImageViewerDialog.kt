// Stand-in for StfalconImageViewer (not served): a full-screen dialog paging through the images
// of its BuilderData; a tap closes it. [a] is the dialog, [c] whether it opens animated.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import gallery.ImageGallery

class ImageViewerDialog<T>(context: Context, private val data: BuilderData<T>) {

    @JvmField
    var c: Boolean = true

    @JvmField
    val a: Dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    /** The app's own form of the viewer data: images, loader, start position and the flag of [BuilderData.d]. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, gallery: ImageGallery<T>) : this(
        context,
        BuilderData(gallery.images, (gallery.callback ?: ImageLoader<String> { _, _ -> }) as ImageLoader<T>)
            .apply { b = gallery.position; d = gallery.enabled }
    )

    init {
        val pager = ViewPager2(context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = data.g.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { a.dismiss() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                data.imageLoader.loadImage(holder.itemView as ImageView, data.g[position])
            }
        }
        a.setContentView(pager)
        a.setOnShowListener {
            pager.setCurrentItem(data.b, false)
            if (!data.d) a.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (!c) a.window?.setWindowAnimations(0)
        }
    }
}
