/*
 * Gives typed access to a NeonClockView and the ConstraintLayout that holds it. Both are supplied
 * ready-made to the constructor and stay fixed for the binding's lifetime, since every field is
 * final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.flip.NeonClockView;

import androidx.viewbinding.ViewBinding;

/* The type Neon clock binding. */
public final class NeonClockBinding implements ViewBinding {
  @NonNull
  public final NeonClockView neonClock;

  @NonNull
  public final ConstraintLayout rootView;

  public NeonClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeonClockView neonClock) {
    this.rootView = rootView;
    this.neonClock = neonClock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
