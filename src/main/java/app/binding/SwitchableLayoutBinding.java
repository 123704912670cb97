/*
 * Holds a ConstraintLayout root, a TextView msg and an int variant chosen at construction. getRoot
 * routes through getRootLayout, and both methods switch on variant. Every branch ends at rootView,
 * so variant 0 or any other value gives the same root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchableLayoutBinding implements ViewBinding {
  public final int variant;

  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView msg;

  // Every layout variant shares the same root.
  public ConstraintLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public SwitchableLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView msg, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.msg = msg;
  }
}
