/*
 * Binds the tree of R.layout.item_white_list_app: a ConstraintLayout root, an ImageCheckBox, an
 * icon ImageView and a name TextView. inflate always inflates without attaching, attaches by hand
 * if asked, and passes the root to bind. bind is the only place the child views are looked up and
 * checked. The private constructor means every instance comes from bind with all three children
 * present.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.item_white_list_app that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemWhiteListAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox cbWhiteModel;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  private ItemWhiteListAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox cbWhiteModel, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.cbWhiteModel = cbWhiteModel;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteListAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent, so the root's layout params are left
    // for whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the inflater returns this layout's own root, not the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.item_white_list_app, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteListAppBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: cbWhiteModel, then ivAppIcon, then tvAppName. The
    // first that finds nothing breaks out with id still set to its own id, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.cbWhiteModel;
      ImageCheckBox cbWhiteModel = ViewBindings.findChildViewById(rootView, id);
      if (cbWhiteModel == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemWhiteListAppBinding((ConstraintLayout) rootView, cbWhiteModel, ivAppIcon, tvAppName);
    }
    // Reports only the first missing id, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
