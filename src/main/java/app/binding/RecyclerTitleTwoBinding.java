/*
 * Keeps a ConstraintLayout root with a BuildingRecyclerView and a TitleBar passed in ready-made.
 * Its fields match RecyclerTitleBinding's one for one, but the two are distinct types, so neither
 * can be passed where the other is expected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler title two binding. */
public final class RecyclerTitleTwoBinding implements ViewBinding {
  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerTitleTwoBinding(@NonNull ConstraintLayout rootView,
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
