/*
 * Camera handle that also extends a use case callback interface and exposes info, internal info, a
 * state callback and controls.
 */
package camera.core.internal;

import androidx.camera.core.UseCase;

import app.callbacks.CameraHandle;
import app.callbacks.CameraItem;

public interface CameraInternal extends CameraHandle, UseCase.a_2 {
    CameraItem getCameraInfo();

    CameraInfoInternal getCameraInfoInternal();

    CompletionCallback<Object> getState();

    CameraControls getCameraControls();
}
