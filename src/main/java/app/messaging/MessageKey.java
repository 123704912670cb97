/*
 * Ties a handler registration to a key object and a MessageHandler. The volatile active flag
 * starts true, and other threads can read it without locking.
 */
package app.messaging;

public final class MessageKey
{
    public final Object key;
    public final MessageHandler handler;
    public volatile boolean active;
    
    public MessageKey(final Object key, final MessageHandler handler) {
            super();
            this.key = key;
            this.handler = handler;
            this.active = true;
        }
    
    @Override
    public final boolean equals(final Object o) {
            boolean equals = false;
            if (o instanceof MessageKey) {
                final MessageKey messageKey = (MessageKey)o;
                // Keys match only when they are the same object, while handlers are compared with
                // equals. Two equal but distinct key objects therefore never match.
                if (this.key == messageKey.key && this.handler.equals(messageKey.handler)) {
                    equals = true;
                }
            }
            return equals;
        }
    
        @Override
        public final int hashCode() {
            return this.key.hashCode() + this.handler.tag.hashCode();
        }
    }
