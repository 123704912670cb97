/*
 * Inflates or wraps one item_privilege_detail view tree, a layout whose resource name differs from
 * the class name, and exposes an image and two text views. The inflate overloads build the tree
 * and hand its root to bind. bind resolves the three ids in order and throws on the first missing
 * one, otherwise calling the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.item_privilege_detail that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class PrivilegeDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind. Parameter order ivPicture, tvName, tvDesc matches
   * the lookup order in bind.
   */
  private PrivilegeDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture, @NonNull TextView tvName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.item_privilege_detail. With attachToRoot false the layout root is
    // returned, and attachment with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked ivPicture, tvName, tvDesc. If both texts are missing, the message names
    // only R.id.tvName, because the block breaks before tvDesc is tried.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new PrivilegeDetailItemBinding((ConstraintLayout) rootView, ivPicture, tvName, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
