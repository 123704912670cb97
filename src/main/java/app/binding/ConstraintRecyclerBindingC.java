/*
 * Keeps a ConstraintLayout root and a single RecyclerView under two names, rcy and recyclerView.
 * The constructor copies recyclerView from rcy, so both final fields always hold one object. The
 * class has no inflate or bind, so the caller passes views already located.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBindingC implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcy;
  /** The same view as rcy, under the name a caller reads. */
  public final RecyclerView recyclerView;

  public ConstraintRecyclerBindingC(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView rcy) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.recyclerView = this.rcy;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
