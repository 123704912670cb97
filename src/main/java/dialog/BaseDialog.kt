package dialog

import android.content.Context

/**
 * A centred dialog sized as getWidthRatio() of the screen's width and getHeightRatio() of its
 * height; a ratio of 0 leaves that side to the content.
 */
open class BaseDialog(context: Context) : BaseDialogCompat(context) {
    open fun getWidthRatio(): Float = 0f

    open fun getHeightRatio(): Float = 0f

    override fun widthRatio(): Float = getWidthRatio()

    override fun getHeight(): Int {
        val ratio = getHeightRatio()
        return if (ratio > 0f) (context.resources.displayMetrics.heightPixels * ratio).toInt() else super.getHeight()
    }
}
