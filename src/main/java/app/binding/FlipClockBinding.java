/*
 * Wraps a ConstraintLayout root and the FlipClockView inside it, so code that drives the clock
 * gets a typed field. The views arrive already built; this class neither inflates nor checks them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.flip.FlipClockView;

import androidx.viewbinding.ViewBinding;

/* The type Flip clock binding. */
public final class FlipClockBinding implements ViewBinding {
  @NonNull
  public final com.solnevik.sleep.widgets.flip.FlipClockView clockView;

  @NonNull
  public final ConstraintLayout rootView;

  public FlipClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.solnevik.sleep.widgets.flip.FlipClockView clockView) {
    this.rootView = rootView;
    this.clockView = clockView;
  }

  /**
   * Gives ViewBinding users the whole container rather than the clock view itself.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
