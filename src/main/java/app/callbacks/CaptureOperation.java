/*
 * Bundles a use case with three untyped values and casts them to the types it expects only when e
 * runs. Objects of other types therefore fail there with ClassCastException.
 */
package app.callbacks;

import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;
import java.util.Objects;

public final class CaptureOperation implements androidx.camera.core.impl.l_2.c_2, CallbackToFutureAdapter.b_2 {
  public final UseCase useCase;
  public final Object first;
  public final Object second;
  public final Object third;

  public CaptureOperation(UseCase target, Object first, Object second, Object third) {
    this.useCase = target;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public Object e(CallbackToFutureAdapter.a_2 completer) {
    androidx.camera.core.f_2 imageCapture = (androidx.camera.core.f_2) this.useCase;
    androidx.camera.core.impl.b_2.a_2 captureBuilder = (androidx.camera.core.impl.b_2.a_2) this.first;
    List captures = (List) this.second;
    androidx.camera.core.impl.c_2 captureStage = (androidx.camera.core.impl.c_2) this.third;
    androidx.camera.core.f_2.e_2 defaults = androidx.camera.core.f_2.D;
    // A null use case throws NullPointerException here, before any capture work.
    Objects.requireNonNull(imageCapture);

    // The completer is wrapped in a CompleterCaptureCallback and passed to the builder through a.
    // The value from c() is then added to captures, and b is called on the capture stage last.
    CompleterCaptureCallback callback = new CompleterCaptureCallback(completer);
    captureBuilder.a(callback);
    captures.add(captureBuilder.c());
    captureStage.b();

    return "issueTakePicture[stage=0]";
  }
}
