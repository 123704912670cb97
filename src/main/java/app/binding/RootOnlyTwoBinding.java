/*
 * Holds only a ConstraintLayout root, for layouts where no child view needs a field. Nothing is
 * inflated or looked up here; the root is passed in whole.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Root only two binding. */
public final class RootOnlyTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RootOnlyTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
