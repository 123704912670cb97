/*
 * Delivers a callback result to one of three handlers chosen by the task id. Id 0 makes the
 * back-press dispatcher run c() when BuildVersions.isAtLeastT() holds and otherwise does nothing.
 * Id 1 logs that the surface may be released, then fires and clears the camera view's pending
 * release listener. Every other id hands the surface request result to a future completer.
 */
package androidx.activity;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

import bundle.BuildVersions;
import app.callbacks.Logger;
import app.callbacks.SurfaceRequest;
import functions.SurfaceOutputCallback;
import preview.SurfaceReleaseCallback;

public final class k_2 implements SurfaceOutputCallback {
    public final int a;
    public final Object b;

    public k_2(Object target, int taskId) {
        this.a = taskId;
        this.b = target;
    }

    /** Handles the result for the task selected by {@link #a} on the target {@link #b}. */
    @Override
    public final void accept(Object result) {
        switch (this.a) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.b;
                Boolean hasEnabledCallbacks = (Boolean) result;
                Objects.requireNonNull(onBackPressedDispatcher);
                if (BuildVersions.isAtLeastT()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
            case 1:
                androidx.camera.view.d_2.b_2 this$0 = (androidx.camera.view.d_2.b_2) this.b;
                SurfaceRequest.Result2 result2 = (SurfaceRequest.Result2) result;
                Objects.requireNonNull(this$0);
                Logger.debug("SurfaceViewImpl", "Safe to release surface.");
                // The listener lives on the outer camera view object, reached through the inner
                // class's this$0 reference.
                androidx.camera.view.d_2 surfaceView = this$0.this$0;
                androidx.camera.view.c_2.a_2 listener = surfaceView.g;
                // Clearing the field after the call means a second result for the same view does
                // not fire the listener again.
                if (listener != null) {
                    ((SurfaceReleaseCallback) listener).a();
                    surfaceView.g = null;
                }
                return;
            default:
                CallbackToFutureAdapter.a_2 completer = (CallbackToFutureAdapter.a_2) this.b;
                SurfaceRequest.Result2 result22 = (SurfaceRequest.Result2) result;
                // The completer's b receives the result unchanged, settling the future that waits
                // on this surface request.
                completer.b(result22);
                return;
        }
    }
}
