/*
 * Describes a camera entry by an integer ID and a name.
 */
package app.callbacks;

public interface CameraItem {
    int getId();

    String getName();
}
