/*
 * Steps from first to last by step, and last itself is included. For example, first 1, last 5 and
 * step 2 yield 1, 3, 5. An empty progression throws on its first nextInt call.
 */
package ranges

import app.collect.IntIterator
import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val end = last

    private var hasRemaining = if (step > 0) first <= end else first >= end
    private var next = if (hasRemaining) first else end


    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        // Iteration only stops when next equals end exactly, so end must be reachable from first
        // in whole steps.
        if (value == end) {
            if (!hasRemaining) {
                throw NoSuchElementException()
            }
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}
