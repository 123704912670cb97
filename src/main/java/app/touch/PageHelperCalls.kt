package app.touch

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The list helper of RecyclerViewHelper.kt, for the callers that call it on this name.
 */
object RecyclerViewHelper {

    @JvmStatic
    fun scrollToBottom(recyclerView: RecyclerView) = recyclerView.scrollToLastItem()
}

/**
 * The pager helpers of ViewPagerHelper.kt, for the callers that call them on this name.
 */
object ViewPagerHelper {

    @JvmStatic
    fun nextPage(viewPager: ViewPager2) = viewPager.nextPage()

    @JvmStatic
    fun previousPage(viewPager: ViewPager2) = viewPager.previousPage()
}
