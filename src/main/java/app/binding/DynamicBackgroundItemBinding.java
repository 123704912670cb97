/*
 * Gives callers typed access to a rounded image, an image and a text view in the dynamic
 * background item layout. The inflate overloads build the tree and hand its root to bind, which
 * checks the three ids in order, casts the root to ConstraintLayout and builds the binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.dynamic_background_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DynamicBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvName;

  public DynamicBackgroundItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivItem, @NonNull ImageView ivVip, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView that follows runs only when attachToParent is true, and a
    // non-null parent is required then.
    View root = inflater.inflate(R.layout.dynamic_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItem;
      // The typed assignment throws ClassCastException if the layout holds a view under ivItem
      // that is not a RoundedImageView.
      RoundedImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // tvName is read from the id tvNickname, so a layout change to that id must be made here as
      // well.
      id = R.id.tvNickname;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DynamicBackgroundItemBinding((ConstraintLayout) rootView, ivItem, ivVip, tvName);
    }
    // The message carries the resource name of the first id that failed, for example ivVip when
    // ivItem was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
