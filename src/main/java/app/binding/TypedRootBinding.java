package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Typed root binding. */
public final class TypedRootBinding implements ViewBinding {
  public final int type;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Accepts any int for type with no range check; the value is stored as given and read back
   * through the public field.
   */
  public TypedRootBinding(@NonNull ConstraintLayout rootView, int type) {
    this.type = type;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every layout type shares the same root view.
    switch (type) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
