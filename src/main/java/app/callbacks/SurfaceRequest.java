/*
 * Gathers the state of one surface request: resolution, camera info, the deferrable surface,
 * executor, callback, transformation info, and the completers and future tied to providing a
 * Surface. Nested Result2 and TransformationInfo define what a result and a transform must report,
 * and CaptureResult is one Result2.
 */
package app.callbacks;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import util.SurfaceOutputCallback;

public final class SurfaceRequest {
  public Size resolution;
  public o.j_2 info;
  public DeferredSurface deferrable;
  public Executor executor;
  public Callback callback;
  public TransformationInfo transformation;
  public CallbackToFutureAdapter.a_2<Void> completer;
  public CallbackToFutureAdapter.a_2<Surface> surfaceCompleter;
  public CallbackToFutureAdapter.c_2 surfaceFuture;
  public boolean hasSurface;

  public void provideSurface(Surface surface, Executor executor,
                             SurfaceOutputCallback<Result2> resultListener) {
    throw null;
  }

  public static abstract class Result2 {
    public abstract int getResultCode();

    public abstract Surface getSurface();
  }

  public abstract static class TransformationInfo {
    public abstract Rect getCropRect();

    public abstract int getRotationDegrees();

    public abstract int getRotation();
  }

  public interface Callback {
  }

}
