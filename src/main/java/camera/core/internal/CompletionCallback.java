/*
 * Callback that reports only success or failure, with no result or cause.
 */
package camera.core.internal;

public interface CompletionCallback<T> {
    void onFailure();

    void onSuccess();
}
