/*
 * Defines a preview use case and the Builder that prepares its configuration. The Builder stamps
 * its mutable h_2 config with this class and a target name, and build turns that config into a j_2
 * for the constructor. The constructor also assigns a shared default executor. Creating DEFAULTS
 * at class load initializes Defaults, whose static block builds the default configuration through
 * the same Builder.
 */
package app.callbacks;

import androidx.camera.core.UseCase;

import app.ui.callbacks.ConfigKeys;

import executor.CameraExecutor;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends UseCase {
  public static final Defaults DEFAULTS = new Defaults();
  /**
   * A single executor shared by every instance unless its executor field is reassigned.
   */
  public static final CameraExecutor DEFAULT_EXECUTOR = (CameraExecutor) ViewBindings.createDefaultExecutor();

  public Executor executor;

  public boolean initialized;

  public PreviewUseCase(androidx.camera.core.impl.j_2 config) {
    super(config);

    this.executor = DEFAULT_EXECUTOR;
    this.initialized = false;
  }

  public String toString() {
    return androidx.activity.e_2.h("Preview:").append(e()).toString();
  }

  public static final class Builder {
    public final androidx.camera.core.impl.h_2 config;

    public Builder() {
      this(androidx.camera.core.impl.h_2.o());
    }

    public PreviewUseCase build() {
      Object resolution = null;
      try {
        resolution = config.d(androidx.camera.core.impl.g_2.b);
      } catch (IllegalArgumentException e) {
        // A missing option counts as unset.
      }
      // If the resolution is unset, or its lookup throws, build returns at once; the same holds
      // for an unset ratio. build throws only when both g_2.b and g_2.d hold values.
      if (resolution == null) {
        return new PreviewUseCase(getConfig());
      }

      Object ratio = null;
      try {
        ratio = config.d(androidx.camera.core.impl.g_2.d);
      } catch (IllegalArgumentException e) {
        // A missing option counts as unset.
      }
      if (ratio == null) {
        return new PreviewUseCase(getConfig());
      }

      throw new IllegalArgumentException(
              "Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
    }

    public Builder(androidx.camera.core.impl.h_2 config) {
      this.config = config;

      Object value = null;
      try {
        // A target class set to anything other than PreviewUseCase throws. An unset one is then
        // overwritten with PreviewUseCase.
        value = config.d(ConfigKeys.TARGET_CLASS);
      } catch (IllegalArgumentException e) {
        // A missing option counts as unset.
      }
      Class targetClass = (Class) value;
      if (targetClass != null && !targetClass.equals(PreviewUseCase.class)) {
        throw new IllegalArgumentException(
                "Invalid target class configuration for "
                        + this
                        + ": "
                        + targetClass);
      }

      this.config.q(ConfigKeys.TARGET_CLASS, PreviewUseCase.class);
      Object name = null;
      try {
        name = config.d(ConfigKeys.TARGET_NAME);
      } catch (IllegalArgumentException e) {
        // A missing option counts as unset.
      }

      // Only an unset name is replaced, with the canonical class name, a dash and a random UUID,
      // as in app.callbacks.PreviewUseCase-<uuid>, so each unnamed builder gets a different name.
      if (name == null) {
        String generatedName = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
        this.config.q(ConfigKeys.TARGET_NAME, generatedName);
      }
    }

    public androidx.camera.core.impl.j_2 getConfig() {
      return new androidx.camera.core.impl.j_2(androidx.camera.core.impl.i_2.l(this.config));
    }
  }

  public static final class Defaults {
    public static final androidx.camera.core.impl.j_2 DEFAULT_CONFIG;

    static {
      PreviewUseCase.Builder builder = new PreviewUseCase.Builder();
      // These two options are written after the Builder constructor has already filled in the
      // target class and name.
      builder.config.q(androidx.camera.core.impl.m_2.i, 2);
      builder.config.q(androidx.camera.core.impl.g_2.b, 0);
      DEFAULT_CONFIG = builder.getConfig();
    }
  }

  public interface SurfaceCallback {
    void onSurfaceRequest(SurfaceRequest surfaceRequest);
  }
}
