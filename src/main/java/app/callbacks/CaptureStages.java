/*
 * Supplies CaptureConfigProvider lists of capture stages; createDefault wraps a single new c_2.a_2
 * stage.
 */
package app.callbacks;

import camera.core.internal.CaptureConfigProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureStages {
  public static CaptureConfigProvider createDefault() {
    return new CaptureStageList(Arrays.asList(new androidx.camera.core.impl.c_2.a_2()));
  }

  public static final class CaptureStageList implements CaptureConfigProvider {
    public final List<androidx.camera.core.impl.c_2> captureStages;

    public CaptureStageList(List<androidx.camera.core.impl.c_2> stages) {
      // A null or empty list throws IllegalArgumentException. Otherwise the list is copied and
      // wrapped read-only, so later edits to the caller's list do not show here and callers of
      // getCaptureConfigs cannot change it.
      if (stages == null || stages.isEmpty()) {
        throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
      }
      captureStages = Collections.unmodifiableList(new ArrayList<>(stages));
    }

    @Override
    public List<androidx.camera.core.impl.c_2> getCaptureConfigs() {
      return captureStages;
    }
  }
}
