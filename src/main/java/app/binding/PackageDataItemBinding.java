/*
 * Gives typed access to one package list item: an image, a name, a count and a validity text under
 * a ConstraintLayout root. inflate creates the item from its layout and passes the tree to bind.
 * bind resolves four ids in order, and three of them differ from the field names they fill. The
 * constructor is public, so instances can also be built from views that bind never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SuperImageView;

/**
 * The views of R.layout.package_data_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PackageDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperImageView ivItem;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as AppCompatTextView, unlike the other two text fields, so the view under its id must be
   * at least that type.
   */
  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final TextView tvValidity;

  public PackageDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull SuperImageView ivItem, @NonNull TextView tvName, @NonNull AppCompatTextView tvNum, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but with the parent's layout params. addView attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.package_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDataItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the missing
    // child.
    missingId: {
      // ivItem is filled from R.id.view_6884, an id that does not follow the field name.
      id = R.id.view_6884;
      SuperImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // tvName is looked up under R.id.tvNickname, and tvNum below under R.id.tvSubTitle.
      id = R.id.tvNickname;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The root is cast only once all four children exist, so a root of the wrong type fails here
      // with a ClassCastException.
      return new PackageDataItemBinding((ConstraintLayout) rootView, ivItem, tvName, tvNum, tvValidity);
    }
    // Example: if ivItem is found but R.id.tvNickname is not, id is that id and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
