/*
 * Supplies a list of capture configurations when asked.
 */
package camera.core.internal;

import java.util.List;

public interface CaptureConfigProvider {
    List<androidx.camera.core.impl.c_2> getCaptureConfigs();
}
