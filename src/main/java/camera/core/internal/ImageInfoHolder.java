/*
 * Source of the current and previous images plus a format, with a listener that is handed the
 * holder when an image is available.
 */
package camera.core.internal;

public interface ImageInfoHolder {

    public interface Listener {
        void onImageAvailable(ImageInfoHolder imageInfoHolder);
    }

    androidx.camera.core.k_2 getCurrentImage();

    int getFormat();

    androidx.camera.core.k_2 getPreviousImage();
}
