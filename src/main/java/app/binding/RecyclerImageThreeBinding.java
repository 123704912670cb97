package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler image three binding. */
public final class RecyclerImageThreeBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Recycler precedes image here, opposite to the field order; callers passing arguments by
   * position must match the parameter list.
   */
  public RecyclerImageThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
