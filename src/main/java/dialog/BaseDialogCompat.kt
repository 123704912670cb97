package dialog

import android.content.Context

/** A centred dialog as wide as widthRatio() of the screen (its content's width while that is 0). */
open class BaseDialogCompat(context: Context) : compat.BaseDialogCompat(context) {
    open fun widthRatio(): Float = getWidthRatio()

    /** The width ratio under the name some dialogs override. */
    open fun getWidthRatio(): Float = 0f

    override fun getWidth(): Int {
        val ratio = widthRatio()
        return if (ratio > 0f) (context.resources.displayMetrics.widthPixels * ratio).toInt() else super.getWidth()
    }

    /** The dialog's height as a share of the screen's (its content's height while that is 0). */
    open fun getHeightRatio(): Float = 0f

    override fun getHeight(): Int {
        val ratio = getHeightRatio()
        return if (ratio > 0f) (context.resources.displayMetrics.heightPixels * ratio).toInt() else super.getHeight()
    }
}
