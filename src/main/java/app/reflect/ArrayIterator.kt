/*
 * Iterates over an array by advancing a public index until it reaches the array size.
 */
package app.reflect

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext(): Boolean {
        return index < (array.size)
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the index unchanged.
            index--
            throw NoSuchElementException(e.message)
        }

    }

}
