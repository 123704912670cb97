/*
 * Builds the binding for R.layout.item_clothes. inflate loads the layout and passes its root to
 * bind, which looks up six children in a fixed order and stops at the first missing one. Three of
 * the fields carry different names from the ids they are read from: itemPayTypeImg from ivPayType,
 * tvName from tvItem and tvGoldPrice from tvPrice. Renaming a field therefore changes nothing
 * about which view is found.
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
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.item_clothes: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemClothesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView itemPayTypeImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final MWTextView tvGoldPrice;

  /**
   * Public, so a caller holding the views can build the binding directly. The views are stored as
   * given, with no id lookup.
   */
  public ItemClothesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivItem, @NonNull ImageView itemPayTypeImg, @NonNull ImageView ivVip, @NonNull XLTextView tvName, @NonNull MWTextView tvGoldPrice) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivItem = ivItem;
    this.itemPayTypeImg = itemPayTypeImg;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvGoldPrice = tvGoldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent give layout params. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clothes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ImageCheckBox comes from an outside library. The generic lookup result is cast to it at
      // this assignment, so a different view class under this id throws ClassCastException rather
      // than breaking to the missing-id path.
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

      // The field is itemPayTypeImg but the id looked up is ivPayType. The error message shows the
      // id name, not the field name.
      id = R.id.ivPayType;
      ImageView itemPayTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPayTypeImg == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // tvName is read from R.id.tvItem.
      id = R.id.tvItem;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvGoldPrice is read from R.id.tvPrice and must be an MWTextView in this layout.
      id = R.id.tvPrice;
      MWTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The arguments follow the constructor's
      // parameter order, not the lookup ids.
      return new ItemClothesBinding((ConstraintLayout) rootView, checkBox, ivItem, itemPayTypeImg, ivVip, tvName, tvGoldPrice);
    }
    // The exception names the first id not found, in package:id/name form, for example ending in
    // id/ivVip when that is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
