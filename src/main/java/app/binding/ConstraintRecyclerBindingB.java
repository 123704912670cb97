/*
 * Holds a ConstraintLayout root and one RecyclerView exposed as both rcy and recyclerView. The
 * constructor assigns recyclerView from rcy, so the two final fields always refer to the same
 * object. getRoot returns the root, and callers supply views they have already found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBindingB implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcy;
  /** The same view as rcy, under the name a caller reads. */
  public final RecyclerView recyclerView;

  public ConstraintRecyclerBindingB(@androidx.annotation.NonNull ConstraintLayout rootView,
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
