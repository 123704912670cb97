package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Icon binding. */
public final class IconBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;
  /** The same view as icon, under the name a caller reads. */
  public final ImageView ivItem;

  @NonNull
  public final ConstraintLayout rootView;

  public IconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivItem = this.icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
