/*
 * Stores a ConstraintLayout root with a BuildingRecyclerView and an ImageView given to the
 * constructor. It has no alias fields, so callers reach the views only as recyclerView and
 * imageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler image four binding. */
public final class RecyclerImageFourBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerImageFourBinding(@NonNull ConstraintLayout rootView,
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
