/*
 * ImageInfoHolder listener that keeps a reference to one ImageRequest.
 */
package app.callbacks;

import camera.core.internal.ImageInfoHolder;

public final class ImageRequestCallback implements ImageInfoHolder.Listener {
  public ImageRequest request;
}
