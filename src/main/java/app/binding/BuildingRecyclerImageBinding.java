/*
 * Bundles a ConstraintLayout root with a BuildingRecyclerView and an ImageView, all handed in
 * through the constructor. The recycler is published under two fields, recyclerView and brv, which
 * point at one object, so a change made through either field is seen through the other.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Building recycler image binding. */
public final class BuildingRecyclerImageBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BuildingRecyclerView recyclerView;
  /** The same view as recyclerView, under the name a caller reads. */
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout rootView;

  public BuildingRecyclerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // Copies the field set on the line above, so it has to stay after that assignment; brv always
    // holds the same view as recyclerView.
    this.brv = this.recyclerView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
