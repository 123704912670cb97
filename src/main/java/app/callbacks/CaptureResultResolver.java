/*
 * Adapts a capture-result check to a future. When CallbackToFutureAdapter attaches its completer,
 * a check object built from that completer and the stored tag is added to the session's list under
 * a lock on that list.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

public final class CaptureResultResolver implements CallbackToFutureAdapter.Resolver {
    public final androidx.camera.core.f_2.d_2 session;
    public final androidx.camera.core.f_2.d_2.a_2 listener;
    public final long startNanos;
    public final long timeoutNanos;
    public final Object tag;

    public CaptureResultResolver(androidx.camera.core.f_2.d_2 sessionController, androidx.camera.core.f_2.d_2.a_2 captureResultListener, long measurementStart, long measurementEnd, Object captureTag) {
        session = sessionController;
        listener = captureResultListener;
        startNanos = measurementStart;
        timeoutNanos = measurementEnd;
        tag = captureTag;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final androidx.camera.core.f_2.d_2 session2 = this.session;
        final Object tag2 = this.tag;
        // Fails at once with NullPointerException if no session was given, before any check object
        // is created.
        Objects.requireNonNull(session2);
        final androidx.camera.core.j_2 resultCheck = new androidx.camera.core.j_2(completer, tag2);

        // Locks on the list itself, so the add cannot interleave with other code that synchronizes
        // on the same list.
        synchronized (session2.a) {
            session2.a.add(resultCheck);
        }

        // CallbackToFutureAdapter uses this string only as a debug label for the future.
        return "checkCaptureResult";
    }
}
