/*
 * Implements ConfigSource by holding one mutable PendingRequest in its config field.
 */
package app.callbacks;

import camera.core.internal.ConfigSource;

public final class CaptureConfigHolder implements ConfigSource {
  public PendingRequest config;
}
