package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ConstraintRecyclerBindingA but a separate final type, so the two are not
 * interchangeable.
 */
public final class ConstraintRecyclerBindingB implements r1.a_2 {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcy;

  public ConstraintRecyclerBindingB(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView rcy) {
    this.rootView = rootView;
    this.rcy = rcy;
  }

  /**
   * Always hands back rootView.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
