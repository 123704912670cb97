/*
 * Holds a ConstraintLayout root, a BuildingRecyclerView and an ImageView. The image is also
 * exposed as ivClose, the same instance as imageView, while the recycler has only one name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler image two binding. */
public final class RecyclerImageTwoBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;
  /** The same view as imageView, under the name a caller reads. */
  public final ImageView ivClose;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerImageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    // Reads imageView, which is set on the line above, so the two fields always hold the same
    // view.
    this.ivClose = this.imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
