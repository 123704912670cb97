/*
 * Shows a lodger's sticker from GuestData. Setting entity loads its src as an SVGA animation or a
 * PNG, either from the network or from assets under lobby/. onMeasure sizes the view from the
 * entity's width and height, scaled to the room.
 */
package com.solnevik.sleep.widgets.hostel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import ui.sticker.LodgerStickerParseCallback
import ui.sticker.LodgerStickerSvgaCallback
import coil.imageLoader
import coil.request.ImageRequest
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.helpers.RoomHelper
import java.net.URL

/**
 * @packageName com.solnevik.sleep.widgets.hostel
 */

@SuppressLint("ViewConstructor")
class LodgerStickerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SVGAImageView(context, attrs) {

    var entity: GuestData? = null
        set(value) {
            field = value
            // Setting null, or an entity with no src, stores it and returns without touching the
            // current image.
            setImage(value?.src ?: return)
        }

    init {
        scaleType = ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val obj = entity
        if (obj == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val guestWidth = obj.width
        val guestHeight = obj.height


        // Null or zero sizes fall back to 222 by 472 before scaling.
        val widthValue = if (guestWidth != null && guestWidth != 0.0f) guestWidth else 222.0f
        val heightValue = if (guestHeight != null && guestHeight != 0.0f) guestHeight else 472.0f

        // Measure specs are ignored; width 222 with roomW2 = 750 gives 222 * 750 / 1125 = 148, and
        // height 472 with roomH2 = 1624 truncates to 314.
        val measuredW = ((widthValue * RoomHelper.roomW2) / 1125).toInt()
        val measuredH = ((heightValue * RoomHelper.roomH2) / 2436).toInt()
        setMeasuredDimension(measuredW, measuredH)
    }

    fun setImage(src: String?) {
        if (src.isNullOrEmpty()) {
            return
        }
        // Order matters: a remote SVGA must be caught here, before the plain svga check below
        // would look it up in assets; "http" also matches "https".
        if (src.startsWith("http") && src.endsWith("svga")) {
            SVGAParser.shareParser().decodeFromURL(URL(src), LodgerStickerParseCallback(this, src))
            return
        }
        if (src.endsWith("svga")) {
            SVGAParser(context).decodeFromAssets("lobby/%s".format(src), LodgerStickerSvgaCallback(this))
            return
        }
        if (src.startsWith("http") && src.endsWith("png")) {
            //net
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                    .data(src).target(this)
                    .build()
            // Coil loads asynchronously and sets the result on this view as its target.
            imageLoader.enqueue(request)
            return
        }
        if (src.endsWith("png")) {
            val path = "lobby/%s".format(src)
            // Decoded synchronously on the calling thread, and a missing asset makes open throw;
            // sources ending in neither svga nor png are ignored.
            context.assets.open(path).use {
                setImageBitmap(
                        BitmapFactory.decodeStream(it)
                )
            }
        }
    }
}
