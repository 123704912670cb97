package dialog

import android.content.Context

/** The centred dialog base under the name its callers import, with its width ratio as getWidthRatio. */
open class BaseDialog(context: Context) : BaseDialogCompat(context) {
    open fun getWidthRatio(): Float = 0f

    override fun widthRatio(): Float = getWidthRatio()
}
