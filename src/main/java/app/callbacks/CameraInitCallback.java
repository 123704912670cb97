/*
 * Keeps a CameraX and a Context for a callback-to-future adapter. Its e method first requires
 * cameraX to be non-null and throws NullPointerException otherwise.
 */
package app.callbacks;

import android.content.Context;
import android.os.SystemClock;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

public final class CameraInitCallback implements CallbackToFutureAdapter.b_2 {

  public final CameraX cameraX;
  public final Context context;

  public CameraInitCallback(CameraX cameraX, Context context) {
    this.cameraX = cameraX;
    this.context = context;
  }

  @Override
  public Object e(CallbackToFutureAdapter.a_2 completer) {
    Objects.requireNonNull(this.cameraX);
    SystemClock.elapsedRealtime();

    throw null;
  }
}
