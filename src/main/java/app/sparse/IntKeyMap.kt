/*
 * Keeps Int keys and their values in two parallel arrays, finds keys through n.b_2.H0 over the
 * first count slots, and inserts at the index it gets by inverting H0's negative result. Removal
 * only swaps the value for the tombstone and sets needsCompaction, so deletes cost no shifting.
 * size, the views, the contains checks and iterator() call compact() first to squeeze live slots
 * to the front. get, getOrDefault and both remove overloads search without compacting and skip
 * tombstoned slots instead. The entries, keys and values views are fresh copies, so changing them
 * leaves the map unchanged.
 */
package app.sparse

class IntKeyMap<E>(initialCapacity: Int) : MutableMap<Int, E>, MutableIterable<MutableMap.MutableEntry<Int, E>> {

    private companion object {
        // Marks removed slots until the arrays are compacted
        val tombstone = Any()
    }

    /**
     * Set by every removal path; cleared only by compact() and clear().
     */
    private var needsCompaction = false
    private var keyArray: IntArray
    private var valueArray: Array<Any?>
    /**
     * Number of occupied leading slots, tombstoned ones included until compact() runs.
     */
    private var count = 0

    /**
     * Compacting first makes count equal to the number of live entries.
     */
    override val size: Int
        get() {
            if (needsCompaction) {
                compact()
            }
            return count
        }

    /**
     * Copies all current slots into fresh arrays of targetCapacity, which must be at least the
     * current length for the copy to fit.
     */
    private fun resize(targetCapacity: Int): Int {
        val ka = IntArray(targetCapacity)
        val va: Array<Any?> = arrayOfNulls(targetCapacity)
        System.arraycopy(keyArray, 0, ka, 0, keyArray.size - 0)
        valueArray.copyInto(va)
        keyArray = ka
        valueArray = va
        return targetCapacity
    }

    /**
     * Slides each live slot down over tombstones and keeps their order; for values [a, T, b, T, c]
     * with count 5, b moves to slot 1, c moves to slot 2 and count becomes 3.
     */
    private fun compact() {
        val s = count
        var dest = 0
        if (s > 0) {
            (0 until s).forEach { source ->
                val value = valueArray[source]
                if (value !== tombstone) {
                    if (source != dest) {
                        keyArray[dest] = keyArray[source]
                        valueArray[dest] = value
                        // Clears the vacated slot so the moved value is not referenced twice.
                        valueArray[source] = null
                    }
                    dest++
                }
            }
        }
        needsCompaction = false
        count = dest
    }

    /**
     * Returns the value previously stored under key, or null when there was none or it had been
     * removed.
     */
    private fun insert(key: Int, value: Any?): Any? {
        var i = n.b_2.H0(keyArray, key, count)
        if (i >= 0) {
            val old = valueArray[i]
            valueArray[i] = value
            return if (old !== tombstone) old else null
        }
        // A negative search result encodes the insertion index as its bitwise inverse.
        i = i.inv()
        // Reuses a tombstoned slot at the insertion index instead of shifting the arrays.
        if (i < count && valueArray[i] === tombstone) {
            keyArray[i] = key
            valueArray[i] = value
            return null
        }
        // Runs only when the arrays are full and hold tombstones, so compacting may free room and
        // avoid growing; compaction moves slots, so the search is repeated.
        if (needsCompaction && count >= keyArray.size) {
            compact()
            i = n.b_2.H0(keyArray, key, count)
            if (i < 0) {
                i = i xor -1
            }
        }
        // Grows to whatever capacity h8.a_2.B0 gives for count + 1.
        if (count >= keyArray.size) {
            resize(h8.a_2.B0(count + 1))
        }
        // Opens slot i by shifting later slots up one; with i = 1 and count 3, slots 1..2 move to
        // 2..3 before the write.
        if (count - i != 0) {
            System.arraycopy(keyArray, i, keyArray, i + 1, count - i)
            valueArray.copyInto(valueArray, i + 1, i, count)
        }
        keyArray[i] = key
        valueArray[i] = value
        count++
        return null
    }

    /**
     * Each call builds a new set of new entry objects, so setValue on them leaves the map
     * unchanged.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Int, E>>
        get() {
            if (needsCompaction) {
                compact()
            }
            val set = LinkedHashSet<MutableMap.MutableEntry<Int, E>>(count)
            var i = 0
            while (i < count) keyArray[i].also {
                //noinspection unchecked
                set.add(MutableEntry(it, valueArray[i] as E))
                i++
            }
            return set
        }
    override val keys: MutableSet<Int>
        get() {
            if (needsCompaction) {
                compact()
            }
            val set = LinkedHashSet<Int>(count)
            var i = 0
            while (i < count) keyArray[i].also {
                set.add(it)
                i++
            }
            return set
        }
    override val values: MutableCollection<E>
        get() {
            if (needsCompaction) {
                compact()
            }
            val list = ArrayList<E>(count)
            var i = 0
            while (i < count) valueArray[i].also {
                //noinspection unchecked
                list.add(it as E)
                i++
            }
            return list
        }

    /**
     * Nulls only the values so they can be released; the old key ints stay in place but count = 0
     * hides them.
     */
    override fun clear() {
        val s = count
        if (s > 0) {
            (0 until s).forEach { i ->
                valueArray[i] = null
            }
        }
        count = 0
        needsCompaction = false
    }

    override fun isEmpty(): Boolean {
        if (needsCompaction) {
            compact()
        }
        return size == 0
    }

    override fun containsKey(key: Int): Boolean {
        if (needsCompaction) {
            compact()
        }
        // After compaction no tombstones remain, so any non-negative result is a live key.
        return n.b_2.H0(keyArray, key, count) >= 0
    }

    override fun containsValue(value: E): Boolean {
        if (needsCompaction) {
            compact()
        }
        repeat(count) {
            // Compares with ==, so equals() decides a match and a null argument matches a stored
            // null.
            if (value == valueArray[it]) {
                return true
            }
        }
        return false
    }

    override fun put(key: Int, value: E): E? {
        //noinspection unchecked
        return insert(key, value) as E?
    }

    /**
     * Searches without compacting, so a removed key is still found in its tombstoned slot and then
     * reported as absent.
     */
    override operator fun get(key: Int): E? {
        val i1 = n.b_2.H0(keyArray, key, count)
        if (i1 >= 0 && valueArray[i1] !== tombstone) {
            //noinspection unchecked
            return valueArray[i1] as E
        }
        return null
    }

    override fun getOrDefault(key: Int, defaultValue: E): E {
        val i = n.b_2.H0(keyArray, key, count)
        // A stored null is treated like a missing key and yields defaultValue.
        if (i >= 0 && valueArray[i] !== tombstone && valueArray[i] != null) {
            //noinspection unchecked
            return valueArray[i] as E
        }
        return defaultValue
    }

    override fun putAll(from: Map<out Int, E>) {
        from.forEach { (k, v) ->
            insert(k, v)
        }
    }

    //noinspection unchecked
    override fun remove(key: Int): E? {
        val i = n.b_2.H0(keyArray, key, count)
        if (i >= 0 && valueArray[i] !== tombstone) {
            val obj = valueArray[i]
            valueArray[i] = tombstone
            needsCompaction = true
            return obj as E
        }
        return null
    }

    /**
     * Removes only when the stored value equals the given value under ==.
     */
    override fun remove(key: Int, value: E): Boolean {
        val i = n.b_2.H0(keyArray, key, count)
        if (i >= 0 && valueArray[i] !== tombstone && valueArray[i] == value) {
            valueArray[i] = tombstone
            needsCompaction = true
            return true
        }
        return false
    }

    /**
     * Compacts once up front; removals through this iterator then only tombstone a slot, so index
     * stays aligned with the arrays.
     */
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Int, E>> {
        if (needsCompaction) {
            compact()
        }
        return object : MutableIterator<MutableMap.MutableEntry<Int, E>> {
            var index = 0
            override fun hasNext() = index < count
            override fun next(): MutableMap.MutableEntry<Int, E> {
                //noinspection unchecked
                return ImmutableEntry(
                        keyArray[index],
                        valueArray[index++] as E
                )
            }

            override fun remove() {
                // Targets the slot returned by the last next(); before any next() call this is -1
                // and nothing happens.
                val i = index - 1
                if (i in 0 until count && valueArray[i] !== tombstone) {
                    valueArray[i] = tombstone
                    needsCompaction = true
                }
            }
        }
    }

    /**
     * Entry type used in the entries copy, so setValue changes only that copy.
     */
    private class MutableEntry<E>(override val key: Int, override var value: E) : MutableMap.MutableEntry<Int, E> {
        override fun setValue(newValue: E): E = value.also { value = newValue }
    }

    /**
     * Entries handed out by the iterator reject setValue.
     */
    private class ImmutableEntry<out E>(override val key: Int, override val value: E) : MutableMap.MutableEntry<Int, @UnsafeVariance E> {

        override fun setValue(newValue: @UnsafeVariance E): E {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    /**
     * Zero capacity gets empty arrays, so the first insert takes the resize path; any other
     * capacity is passed through h8.a_2.B0 first.
     */
    init {
        if (initialCapacity == 0) {
            keyArray = IntArray(0)
            valueArray = arrayOfNulls(0)
        } else {
            val initialCapacity1 = h8.a_2.B0(initialCapacity)
            keyArray = IntArray(initialCapacity1)
            valueArray = arrayOfNulls(initialCapacity1)
        }
        count = 0
    }

}
