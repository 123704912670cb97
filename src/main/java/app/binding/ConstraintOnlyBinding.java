package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with only a root; it keeps no child view references.
 */
public final class ConstraintOnlyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  public ConstraintOnlyBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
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
