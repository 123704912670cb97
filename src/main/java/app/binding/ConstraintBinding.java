package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with only a root; it keeps no child view references.
 */
public final class ConstraintBinding implements r1.a_2 {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  public ConstraintBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Always returns rootView.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
