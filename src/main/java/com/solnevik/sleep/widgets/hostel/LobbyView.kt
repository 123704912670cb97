/*
 * Lays out the lobby's children in fixed spots scaled to the room size. Sticker wrappers position
 * themselves, and the cart and cat-tips views get computed rectangles. Lodger queue views fill
 * seatPoints in child order, each sized by offset.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.RoomHelper

class LobbyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RoomView(context, attrs) {

    private var lodgerIndex = 0

    private val tipViewLazy = lazy {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_hostel_lobby_tips, this, false)
    }
    private val tipView: View by tipViewLazy

    private val catTipsViewLazy = lazy {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_hostel_lobby_cat_tips, this, false)
    }
    private val catTipsView: View by catTipsViewLazy
    val seatPoints = listOf(
            Point(177, 944),
            Point(92, 1100),
            Point(157, 1390),
            Point(51, 1540),
            Point(91, 1700),
            Point(8, 1850),
            Point(103, 2000)
    )

    val offset = Point(368, 570)

    var onLodgerViewClick: (() -> Unit)? = null

    /**
     * Multiplies before the integer division to keep precision; with roomW2 = 750, scaleWidth(177)
     * = 132750 / 1125 = 118.
     */
    fun scaleWidth(i: Int): Int {
        return RoomHelper.roomW2 * i / 1125
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Reset on every pass so seats are reassigned from the first; lodger views past the
        // seventh are skipped and not laid out.
        lodgerIndex = 0
        // The bounds live outside the loop, so a child matching no branch reuses the last matched
        // rectangle, or 0,0,0,0 if none matched yet.
        var maxL = 0
        var maxT = 0

        var maxB = 0
        var maxR = 0
        children.forEach {
            if (it is StickerWrapper) {
                it.updatePosition()
                return@forEach
            }
            if (it.id == R.id.hostel_lodger_cart) {
                // Centres the cart on scaled x 350: with roomW2 = 1125 and a 200-pixel-wide cart,
                // left = 350 - 100 = 250.
                maxL = (350 * RoomHelper.roomW2 / 1125) - it.measuredWidth / 2
                maxT = RoomHelper.roomH2 * 1000 / 2436
                maxR = maxL + it.measuredWidth
                maxB = maxT + it.measuredHeight
            }
            if (it.id == R.id.hostel_lodger_cat_tips) {
                maxL = scaleWidth(502)
                // The bottom uses the width scale too, and the top is derived from the measured
                // height.
                maxB = scaleWidth(2000)
                maxT = maxB - it.measuredHeight
                maxR = maxL + it.measuredWidth
            }
            if (it is LodgerQueueView) {
                if (lodgerIndex >= seatPoints.size) {
                    return@forEach
                } else {
                    val point = seatPoints[lodgerIndex]
                    maxL = scaleWidth(point.x)
                    maxT = scaleWidth(point.y)
                    maxR = maxL + scaleWidth(offset.x)
                    maxB = maxT + scaleWidth(offset.y)
                    lodgerIndex++
                }

            }

            it.layout(maxL, maxT, maxR, maxB)
        }
    }
}
