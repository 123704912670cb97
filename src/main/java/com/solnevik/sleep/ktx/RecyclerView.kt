/*
 * Scrolls to the last item; with no adapter or no items nothing happens.
 */
package com.solnevik.sleep.ktx

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动到底部
 */
fun RecyclerView.scrollToEnd() {
    val count = adapter?.itemCount ?: 0
    if (count <= 0) return
    scrollToPosition(count - 1)
}
