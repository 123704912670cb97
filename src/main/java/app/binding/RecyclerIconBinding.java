/*
 * Inflates a layout by resource number and checks that it holds both a BuildingRecyclerView and an
 * ImageView. It then wraps the root and the recycler in a binding. Either failed lookup throws a
 * NullPointerException carrying the resource name of the view that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler icon binding. */
public final class RecyclerIconBinding implements ViewBinding {
  @NonNull
  public final BuildingRecyclerView recyclerView;
  /** The same view as recyclerView, under the name a caller reads. */
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.brv = this.recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view starts detached and the caller has to add getRoot to a
    // container itself.
    View root = inflater.inflate(2131493127, null, false);

    // missingId is moved to the next ID just before each lookup, so when a lookup fails it already
    // names the view that was not found. If the recycler exists but the icon does not, it holds
    // the icon's ID.
    int missingId = 2131296431;
    BuildingRecyclerView recyclerView =
        (BuildingRecyclerView) ViewBindings.findChildViewById(root, 2131296431);
    if (recyclerView != null) {
      missingId = 2131297113;
      // The icon is required in the layout but not kept as a field.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131297113);
      if (icon != null) {
        return new RecyclerIconBinding((ConstraintLayout) root, recyclerView);
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
