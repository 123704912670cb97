/*
 * An AppCompat image view that also exposes a settable zIndex through ZIndexable.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import zindex.ZIndexable

class LodgerQueueView(context: Context, set: AttributeSet? = null) : AppCompatImageView(context, set),
    ZIndexable {

    /**
     * Each new instance starts at 900, and callers can reassign it.
     */
    override var zIndex: Int = 900

}
