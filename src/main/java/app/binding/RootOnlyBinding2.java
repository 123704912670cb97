/*
 * Wraps a layout that needs no child fields. getRoot hands back the same ConstraintLayout object
 * the constructor received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Root only binding 2. */
public final class RootOnlyBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RootOnlyBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
