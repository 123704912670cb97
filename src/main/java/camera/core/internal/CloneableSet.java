/*
 * Abstract holder of a mutable hash set, whose subclasses define how it is copied.
 */
package camera.core.internal;

import java.util.HashSet;

public abstract class CloneableSet<C> {
    public HashSet items = new HashSet();

    public abstract CloneableSet<C> clone();
}
