/*
 * Holds a ConstraintLayout root and one ImageView that can be read as either image or btnEnter;
 * the constructor sets both fields to the same object. The class has no inflate or bind, so
 * callers pass in views they have already found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView image;
  /** The same view as image, under the name a caller reads. */
  public final ImageView btnEnter;

  public ConstraintImageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.btnEnter = this.image;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
