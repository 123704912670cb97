/*
 * Inflates or wraps one price_item view tree and exposes an inner ConstraintLayout, an image and
 * two XLTextView labels. The inflate overloads build the tree and hand its root to bind. bind
 * resolves each id in turn, throws on the first missing one, and otherwise calls the constructor.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.price_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.view_6852, an inner layout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItem;

  /**
   * Filled from R.id.tvItem, not R.id.tvName, so the id and field names differ.
   */
  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvPrice;

  /**
   * Public, so callers may build one from views of their own without the null checks that bind
   * performs.
   */
  public PriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ImageView ivItem, @NonNull XLTextView tvName, @NonNull XLTextView tvPrice) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent only supplies LayoutParams.
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break id is the failing lookup. For example, when view_6852 and ivItem resolve and
    // tvItem does not, the message names R.id.tvItem.
    missingId: {
      id = R.id.view_6852;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      XLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, which is checked only
      // after the four children are found.
      return new PriceItemBinding((ConstraintLayout) rootView, clItem, ivItem, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
