/*
 * Pairs a BuildingRecyclerView with a TitleBar under a ConstraintLayout root, all supplied to the
 * constructor. It inflates nothing and checks nothing, so whoever constructs it must already have
 * found each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler title binding. */
public final class RecyclerTitleBinding implements ViewBinding {
  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
