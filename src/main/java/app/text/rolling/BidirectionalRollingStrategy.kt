/*
 * Picks the characters a rolling position passes through between an old and a new character. It
 * scrolls down when the target comes later in the char set and up when it comes earlier.
 */
package app.text.rolling

import app.collect.ReversedList
import app.text.strategy.BaseCharOrderStrategy
import com.yy.mobile.rollingtextview.strategy.Direction

class BidirectionalRollingStrategy : BaseCharOrderStrategy() {
    override fun findCharOrder(from: Char, to: Char, charSet: Iterable<Char>?): Pair<List<Char>, Direction> {
        var direction = Direction.SCROLL_DOWN
        val charRange = when {
            from == to -> {
                listOf(to)
            }

            charSet == null -> listOf(from, to)
            else -> {
                val fromIndex = charSet.indexOf(from)
                val toIndex = charSet.indexOf(to)
                // With set 0-9, '3' to '7' gives 3,4,5,6,7 scrolling down, and '7' to '3' gives
                // the same slice reversed, scrolling up. A character absent from the set has index
                // -1.
                if (fromIndex < toIndex) {
                    charSet.takeRange(fromIndex, toIndex)
                } else {
                    // 目标字符在前时向上滚动，区间倒序展示
                    direction = Direction.SCROLL_UP
                    ReversedList(charSet.takeRange(toIndex, fromIndex))
                }
            }
        }
        return Pair(charRange, direction)
    }

    /**
     * Keeps the items whose position lies in from..to, both ends inclusive, and scans the whole
     * iterable to do so. When from is greater than to, the result is empty.
     */
    fun <T> Iterable<T>.takeRange(from: Int, to: Int): List<T> {
        val result = ArrayList<T>()
        for ((index, item) in this.withIndex()) {
            if (index in from..to) {
                result.add(item)
            }
        }
        return result
    }
}
