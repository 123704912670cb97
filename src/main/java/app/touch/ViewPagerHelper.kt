/*
 * Moves a ViewPager2 one page forward or back with smooth scrolling. It stays put at the first or
 * last page, or when there is no adapter.
 */
package app.touch

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.nextPage() {
    if (adapter == null) {
        return
    }
    val page = currentItem + 1
    // With 5 items and currentItem 4, page 5 exceeds 4, so nothing happens.
    if (page <= adapter!!.itemCount - 1) {
        setCurrentItem(page, true)
    }
}

fun ViewPager2.previousPage() {
    if (adapter == null) {
        return
    }
    val page = currentItem - 1
    if (page >= 0) {
        setCurrentItem(page, true)
    }
}
