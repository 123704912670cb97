/*
 * Drains a queue of pending change records and, for each changed type id, notifies the observers
 * registered for that id with the Class that boxStore.u returns for it. The queue is polled under
 * its own lock and each id's observer collection is fetched under the map's lock; the volatile
 * running flag is cleared whenever run returns or throws.
 */
package app.data3;

import io.objectbox.BoxStore;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ObserverDispatcher implements Runnable {
    public final BoxStore boxStore;
    public volatile boolean running;
    public final ii.c_2<Integer, sf.a_2<Class>> observersByType = new ii.c_2<>(new HashMap<>());
    public final ArrayDeque pendingChanges = new ArrayDeque();

    public static final class PendingChange {
        public final int[] changedTypes;
        public final sf.a_2<Class> observer = null;

        public PendingChange(int[] changedTypes) {
            this.changedTypes = changedTypes;
        }
    }

    public ObserverDispatcher(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            while (true) {
                PendingChange pendingChange;
                ArrayDeque arrayDeque = this.pendingChanges;
                synchronized (arrayDeque) {
                    // An empty queue ends the run, setting running to false while the lock is
                    // still held.
                    pendingChange = (PendingChange) arrayDeque.pollFirst();
                    if (pendingChange == null) {
                        this.running = false;
                        return;
                    }
                }
                int[] changedTypes = pendingChange.changedTypes;
                // Type ids are handled in array order; for [3, 5] the observers of 3 are notified
                // before those of 5.
                for (int i : changedTypes) {
                    sf.a_2<Class> dataObserver = pendingChange.observer;
                    Collection observers;
                    if (dataObserver != null) {
                        observers = Collections.singletonList(dataObserver);
                    } else {
                        ii.a_2 observerMap = this.observersByType;
                        synchronized (observerMap) {
                            observers = (Collection) observerMap.a.get(Integer.valueOf(i));
                        }
                    }
                    // A missing or empty collection skips the id without looking up its class.
                    if (observers != null && !observers.isEmpty()) {
                        Class entityClass = this.boxStore.u(i);
                        try {
                            Iterator it = observers.iterator();
                            while (it.hasNext()) {
                                ((sf.a_2) it.next()).a(entityClass);
                            }
                        } catch (RuntimeException e) {
                            // The first failing observer stops the run: its exception is wrapped
                            // with the entity class, printed and rethrown, and changes still
                            // queued stay for a later run.
                            RuntimeException runtimeException = new RuntimeException("Observer failed while processing data for " + entityClass + ". Consider using an ErrorObserver", e);
                            runtimeException.printStackTrace();
                            throw runtimeException;
                        }
                    }
                }
            }
        } finally {
            // Also runs when the exception above escapes, so running never stays true after run
            // exits.
            this.running = false;
        }
    }
}
