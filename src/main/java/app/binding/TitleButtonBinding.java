/*
 * Holds a ConstraintLayout root with a Button and a TitleBar2, passed to the constructor. The
 * button is also exposed as btnClearCancelSleepTime, one object under two names, so a listener set
 * through either field lands on the same view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar2;

import androidx.viewbinding.ViewBinding;

/* The type Title button binding. */
public final class TitleButtonBinding implements ViewBinding {
  @NonNull
  public final Button button;
  /** The same view as button, under the name a caller reads. */
  public final Button btnClearCancelSleepTime;

  @NonNull
  public final TitleBar2 titleBar2;

  @NonNull
  public final ConstraintLayout rootView;

  public TitleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TitleBar2 titleBar2) {
    this.rootView = rootView;
    this.button = button;
    // Reads the button field assigned just above, so keep it after that line.
    this.btnClearCancelSleepTime = this.button;
    this.titleBar2 = titleBar2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
