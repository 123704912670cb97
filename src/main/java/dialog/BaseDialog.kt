package dialog

import android.content.Context

/**
 * A centred dialog sized as getWidthRatio() of the screen's width and getHeightRatio() of its
 * height (BaseDialogCompat); a ratio of 0 leaves that side to the content.
 */
open class BaseDialog(context: Context) : BaseDialogCompat(context)
