/*
 * An inclusive Int range with step 1.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        // Every empty range equals every other empty range. For example, IntRange(3, 1) equals
        // EMPTY, which is IntRange(1, 0).
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString() = "$first..$last"

    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
