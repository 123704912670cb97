/*
 * Base list whose size and removeAt are final and pass straight to the subclass hooks computeSize
 * and removeItem.
 */
package app.collect

import app.marker.ListMarker
import java.util.AbstractList

abstract class CompactList<E> : AbstractList<E>(), ListMarker {
    final override fun removeAt(index: Int): E {
        return removeItem(index)
    }

    abstract fun computeSize(): Int

    abstract fun removeItem(index: Int): E

    final override val size: Int
        get() { return computeSize() }
}
