/*
 * Keeps entries in an insertion-ordered map alongside a set of pending ids and completer handles,
 * with one lock object for synchronized access.
 */
package camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class UseCaseRegistry {
    public CallbackToFutureAdapter.a_2<Void> completer;
    public p7.a_2<Void> pendingCompleter;
    public final Object lock = new Object();
    public final LinkedHashMap useCaseMap = new LinkedHashMap();
    public final HashSet pendingIds = new HashSet();

    public final LinkedHashSet<CameraInternal> getActiveUseCases() {
        LinkedHashSet<CameraInternal> linkedHashSet;
        // Copies the values under the lock, so callers get an insertion-ordered snapshot they can
        // iterate without the lock and without seeing later changes.
        synchronized (this.lock) {
            linkedHashSet = new LinkedHashSet<>(this.useCaseMap.values());
        }
        return linkedHashSet;
    }
}
