/*
 * Builds the binding for R.layout.item_image_header. inflate loads the layout and passes its root
 * to bind. bind finds a single ImageView by R.id.ivItem and stores it as headerIcon. The public
 * fields then give callers the root and that one image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.item_image_header: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemImageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  /**
   * Public, so a binding can be made from an existing root and image. Both are stored as given
   * with no lookup.
   */
  public ItemImageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params. The view is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is headerIcon but the id is ivItem, the same id constant other item layouts use.
      // The search is limited to this root, so it finds this layout's view, which must be an
      // ImageView or the assignment throws ClassCastException.
      id = R.id.ivItem;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // Reached only when the image was found. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemImageHeaderBinding((ConstraintLayout) rootView, headerIcon);
    }
    // The exception message gives the id in package:id/name form, ending in id/ivItem, the only id
    // this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
