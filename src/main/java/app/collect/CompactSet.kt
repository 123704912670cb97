/*
 * Base set whose size is read from computeSize on every access.
 */
package app.collect

import app.marker.ListMarker
import java.util.AbstractSet

abstract class CompactSet<E> : AbstractSet<E>(), ListMarker {

    final override val size: Int
        get() {
            return computeSize()
        }

    abstract fun computeSize() : Int
}
