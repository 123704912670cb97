/*
 * Binds the nine children of the cashier_desk_item layout under a ConstraintLayout root, among
 * them an ImageCheckBox and project text view types. inflate feeds the tree into bind, which finds
 * each child by id in constructor order. The public constructor can also be called directly, with
 * no checks. Two fields have names that differ from the ids they are looked up by, so searching by
 * id and searching by field name do not line up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.cashier_desk_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CashierDeskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addWrapper;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout minusWrapper;

  /**
   * Filled from the view with id tvItem, not tvName, so a failed lookup reports tvItem.
   */
  @NonNull
  public final XLTextView tvName;

  /**
   * Filled from the view with id tvSubTitle, not tvCount, so a failed lookup reports tvSubTitle.
   */
  @NonNull
  public final XLTextView tvCount;

  @NonNull
  public final MWTextView tvPrice;

  /**
   * Public, so a binding can be built without bind. The annotations are not enforced at runtime,
   * so nothing here stops a null view.
   */
  public CashierDeskItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addWrapper, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivItem, @NonNull ImageView ivPayType, @NonNull ImageView ivVip, @NonNull FrameLayout minusWrapper, @NonNull XLTextView tvName, @NonNull XLTextView tvCount, @NonNull MWTextView tvPrice) {
    this.rootView = rootView;
    this.addWrapper = addWrapper;
    this.checkBox = checkBox;
    this.ivItem = ivItem;
    this.ivPayType = ivPayType;
    this.ivVip = ivVip;
    this.minusWrapper = minusWrapper;
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierDeskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root, which bind casts. Passing a
    // parent with attachToParent false gives the root layout params from that parent without
    // adding it.
    View root = inflater.inflate(R.layout.cashier_desk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierDeskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addWrapper;
      FrameLayout addWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addWrapper == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.minusWrapper;
      FrameLayout minusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minusWrapper == null) {
        break missingId;
      }

      // The id and the variable name differ here and again at tvSubTitle below. Renaming either id
      // in the layout must be matched here.
      id = R.id.tvItem;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      XLTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MWTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast and the constructor call run only when all nine lookups have passed.
      return new CashierDeskItemBinding((ConstraintLayout) rootView, addWrapper, checkBox, ivItem, ivPayType, ivVip, minusWrapper, tvName, tvCount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
