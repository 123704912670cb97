/*
 * Camera item that also exposes its id and a lens facing value, which may be null.
 */
package camera.core.internal;

import app.callbacks.CameraItem;

public interface CameraInfoInternal extends CameraItem {
    String getCameraId();

    Integer getLensFacing();
}
