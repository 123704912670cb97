/*
 * Reuses message objects through one static list shared by all threads. obtain takes the
 * last-added instance under the list's lock and resets its payload, target and next, so no stale
 * link survives.
 */
package app.messaging;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList pool = new ArrayList();
    public PooledMessage next;
    public Object payload;
    public MessageKey target;

    public static PooledMessage obtain(final MessageKey messageKey, final Object value) {
        final ArrayList pool = PooledMessage.pool;
        synchronized (pool) {
            final int size = pool.size();
            if (size > 0) {
                final PooledMessage pooledMessage = (PooledMessage) pool.remove(size - 1);
                pooledMessage.payload = value;
                pooledMessage.target = messageKey;
                pooledMessage.next = null;
                return pooledMessage;
            }
        }
        // An empty pool means a fresh allocation, made after the lock is released.
        return new PooledMessage(value, messageKey);
    }

    public PooledMessage(final Object payload, final MessageKey target) {
        super();
        this.payload = payload;
        this.target = target;
    }
}
