/*
 * A binding for a layout with no referenced children. It keeps only the ConstraintLayout root
 * given to the constructor and returns it from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Root only three binding. */
public final class RootOnlyThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RootOnlyThreeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
