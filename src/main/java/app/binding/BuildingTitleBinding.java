package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

/**
 * Holds a BuildingRecyclerView and a TitleBar next to the ConstraintLayout root; all three are
 * final.
 */
public final class BuildingTitleBinding implements r1.a_2 {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final BuildingRecyclerView rcy;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  public BuildingTitleBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull BuildingRecyclerView rcy,
      @androidx.annotation.NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.titleBar = titleBar;
  }

  /**
   * Returns rootView, not either child view reference.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
