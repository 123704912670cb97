// Stand-in for simplepeng's PickerLayoutManager library (not served): a RecyclerView that snaps an
// item to its centre and reports that item as the selected one.
package me.simple.picker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class PickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val pickerLayoutManager = PickerLayoutManager(context)
    private val selectedListeners = mutableListOf<(Int) -> Unit>()

    init {
        layoutManager = pickerLayoutManager
        LinearSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val position = selectedPosition
                    if (position != NO_POSITION) selectedListeners.forEach { it(position) }
                }
            }
        })
    }

    /** Adapter position of the centre item. */
    val selectedPosition: Int
        get() = pickerLayoutManager.centreView()?.let { getChildAdapterPosition(it) } ?: NO_POSITION

    /** Adds a listener styling the selected item and the others. */
    fun d(listener: PickerLayoutManager.a_2) {
        pickerLayoutManager.fillListeners.add(listener)
        pickerLayoutManager.dispatchFill()
    }

    /** Adds a listener told the position of each newly selected item. */
    fun e(listener: (Int) -> Unit) {
        selectedListeners.add(listener)
    }

    override fun scrollToPosition(position: Int) {
        // puts [position] in the centre, where the selection is read
        val itemHeight = getChildAt(0)?.height ?: 0
        pickerLayoutManager.scrollToPositionWithOffset(position, (height - itemHeight) / 2 - paddingTop)
        post { pickerLayoutManager.dispatchFill() }
    }

    /** Half the picker is padding above and below its items, so the first and the last can reach the centre too. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val pad = (height - (getChildAt(0)?.height ?: return)) / 2
        if (pad > 0 && pad != paddingTop) {
            clipToPadding = false
            setPadding(paddingLeft, pad, paddingRight, pad)
        }
    }
}
