/*
 * ImageInfoHolder that carries a Void completer, a target object and a tag for one image request,
 * all set from outside through public fields.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.core.internal.CaptureConfigProvider;
import camera.core.internal.ImageInfoHolder;

public final class ImageRequest implements ImageInfoHolder {
  public CallbackToFutureAdapter.a_2<Void> completer;
  public Object target;
  public String tag;

  public void onComplete(CaptureConfigProvider result) {
    throw null;
  }
}
