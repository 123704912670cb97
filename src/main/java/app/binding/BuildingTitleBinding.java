/*
 * Binds the building_title layout, a ConstraintLayout root holding a BuildingRecyclerView and a
 * TitleBar. Callers either inflate the layout, which then calls bind, or pass an already inflated
 * root straight to bind. Both paths end in the constructor, which stores the views as final
 * fields, with buildingRecyclerView set to the same object as rcy.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

public final class BuildingTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final BuildingRecyclerView rcy;
  /** The same view as rcy, under the name a caller reads. */
  public final BuildingRecyclerView buildingRecyclerView;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  public BuildingTitleBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull BuildingRecyclerView rcy,
      @androidx.annotation.NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.buildingRecyclerView = this.rcy;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  public static BuildingTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and added by hand only when attachToParent is
   * true. A null parent is therefore fine only with false; null with true fails in addView. A
   * non-null parent still lets the inflater take layout params from it.
   */
  public static BuildingTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.building_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuildingTitleBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of the labeled block
    // leaves id naming the first missing view. For example, with rcy found but titleBar absent,
    // the message ends with the resource name of R.id.titleBar.
    missingId: {
      id = R.id.rcy;
      BuildingRecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BuildingTitleBinding((ConstraintLayout) rootView, rcy, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
