/*
 * Capture callback that holds a CallbackToFutureAdapter completer in a public final field. It
 * overrides none of the callback methods itself.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.core.internal.CaptureCallback;

public final class CompleterCaptureCallback extends CaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCaptureCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
