/*
 * ImageInfoHolder exposing onImageClose and close, with no state of its own.
 */
package app.callbacks;

import camera.core.internal.ImageInfoHolder;

public final class PendingRequest implements ImageInfoHolder {
  public void onImageClose() {
    throw null;
  }

  public void close() {
    throw null;
  }
}
