/*
 * Displays a StickerEntity as a remote image, a bundled PNG or an SVGA animation, sized relative
 * to the room. Assigning entity mirrors the view when the entity's scaleX is -1 and loads its src.
 * onMeasure then scales the entity's width and height by the RoomHelper room size over 1125 and
 * 2436. Without an entity, default measuring applies.
 */
package com.solnevik.sleep.widgets.hostel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.helpers.RoomHelper
import ui.sticker.StickerSvgaCallback

/**
 * 用来展示StickerEntity的View
 */
@SuppressLint("ViewConstructor")
class StickerView : SVGAImageView {

    var entity: StickerEntity? = null
        set(value) {
            field = value
            // Any scaleX other than -1 resets the view to unmirrored, and so does a null entity.
            if (value != null && value.scaleX == -1) {
                scaleX = -1f
            }else {
                scaleX = 1f
            }
            // With a null or empty src, setImage returns at once, so the previous image stays.
            setImage(value?.src)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored once an entity is set, so the size comes only
        // from the entity and the room.
        val stickerItem = entity ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = RoomHelper.roomW2
        val dW = stickerItem.width
        // Example: a width of 225 in a room 1080 px wide gives 225 * 1080 / 1125 = 216 px.
        val resultW = (dW * w / 1125).toInt()
        val h = RoomHelper.roomH2
        val dH = stickerItem.height
        val resultH = (dH * h / 2436).toInt()
        setMeasuredDimension(resultW, resultH)
    }

    /**
     * 设置展示的贴纸
     * @param src 贴纸资源,http地址或lobby目录下的png/svga文件
     */
    fun setImage(src: String?) {
        if (src.isNullOrEmpty()) return
        // A src starting with "http" goes to Glide, and anything else is read from assets under
        // lobby/. A src that matches none of the three branches loads nothing.
        if (src.startsWith("http")) {
            // url
            Glide.with(context.applicationContext)
                .load(src)
                .into(this)
        } else if (src.endsWith("png")) {
            val assetsPath = "lobby/%s".format(src)
            val open = context.assets.open(assetsPath)
            // use closes the asset stream once the bitmap is decoded.
            val bitmap = open.use { BitmapFactory.decodeStream(it) }
            setImageBitmap(bitmap)
        } else if (src.endsWith("svga")) {
            val parser = SVGAParser(context)
            val format = "lobby/%s".format(src)
            // The decode result goes to StickerSvgaCallback, which is handed this view.
            parser.decodeFromAssets(
                format,
                StickerSvgaCallback(this)
            )
        }
    }

}
