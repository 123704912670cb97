/*
 * Contract for narrowing a list of CameraItem values. CameraSelector applies its filters in turn
 * and requires each output to be non-empty and drawn from the items still allowed.
 */
package app.callbacks;

import camera.core.internal.ValueIdentifier;

import java.util.List;

public interface CameraFilter {

  ValueIdentifier DEFAULT_CONFIG = createDefaultConfig();

  List<CameraItem> filter(List<CameraItem> cameras);

  o.o_2 getIdentifier();

  static ValueIdentifier createDefaultConfig() {
    Object o = new Object();
    return new ValueIdentifier(o);
  }

}
