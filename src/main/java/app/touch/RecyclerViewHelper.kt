package app.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Jumps to the last adapter item, and does nothing when there is no adapter or it has zero items.
 */
fun RecyclerView.scrollToLastItem() {
    val count = adapter?.itemCount ?: 0
    if (count <= 0) {
        return
    }
    scrollToPosition(count - 1)
}
