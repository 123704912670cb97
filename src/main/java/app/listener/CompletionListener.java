/*
 * Declares a single no-argument onDone callback, generic over T.
 */
package app.listener;

public interface CompletionListener<T> {
    void onDone();
}
