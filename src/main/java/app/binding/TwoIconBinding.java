/*
 * Bundles two ImageViews and their ConstraintLayout root. Only firstIcon has a second name,
 * ivItem, which refers to the same view; secondIcon is reachable through its own field alone.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/* The type Two icon binding. */
public final class TwoIconBinding implements ViewBinding {
  @NonNull
  public final ImageView firstIcon;
  /** The same view as firstIcon, under the name a caller reads. */
  public final ImageView ivItem;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout rootView;

  public TwoIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    // Copies firstIcon, so it must follow that assignment.
    this.ivItem = this.firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
