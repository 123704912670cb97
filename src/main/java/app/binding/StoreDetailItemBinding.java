/*
 * Holds the four views of one store detail item, found once by bind so callers can set the image,
 * name, price and discount text without searching the tree again. inflate creates the layout and
 * forwards its root to bind. The constructor is private, so inflate and bind are the only ways to
 * obtain a binding.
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
 * The views of R.layout.store_detail_item that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class StoreDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView vipDiscountText;

  private StoreDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView vipDiscountText) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vipDiscountText = vipDiscountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item layout itself; the optional add to
    // parent follows, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.store_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids match the field names one to one; lookups run in declaration order, and the first
    // null decides which id the exception names, e.g. tvName when both tvName and tvPrice are
    // absent.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vipDiscountText;
      TextView vipDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StoreDetailItemBinding((ConstraintLayout) rootView, ivItem, tvName, tvPrice, vipDiscountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
