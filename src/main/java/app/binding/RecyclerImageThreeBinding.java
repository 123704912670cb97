/*
 * Inflates recycler_image_three and binds its BuildingRecyclerView and ImageView, publishing each
 * under two names. recyclerView and brv name the recycler, and imageView and ivClose name the
 * image; each pair is one object. inflate builds the view and delegates to bind, which checks both
 * children in order. It throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
  /** The same view as imageView, under the name a caller reads. */
  public final ImageView ivClose;

  @NonNull
  public final BuildingRecyclerView recyclerView;
  /** The same view as recyclerView, under the name a caller reads. */
  public final BuildingRecyclerView brv;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerImageThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // This and the ivClose line copy references set just above them, so each must stay below its
    // source assignment.
    this.brv = this.recyclerView;
    this.imageView = imageView;
    this.ivClose = this.imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static RecyclerImageThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent only when attachToParent is
   * true. Either way, the returned binding wraps the inflated layout.
   */
  public static RecyclerImageThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_image_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerImageThreeBinding bind(View rootView) {
    int id;
    // If recyclerView is absent, the break leaves id at R.id.recyclerView and imageView is never
    // looked up. The error therefore reports only the first missing child.
    missingId: {
      id = R.id.recyclerView;
      BuildingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new RecyclerImageThreeBinding((ConstraintLayout) rootView, recyclerView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
