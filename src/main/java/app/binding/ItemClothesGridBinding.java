/*
 * Builds the binding for R.layout.item_clothes_grid. inflate loads the layout and passes its root
 * to bind. bind finds ten children by id, among them a nested ConstraintLayout, image and text
 * views, a plain View and a LinearLayoutCompat. It checks them one by one and throws naming the
 * first id it cannot find. Callers use the public final fields and getRoot. Several fields are
 * named differently from their ids, so the ids in bind, not the field names, decide which view
 * each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.item_clothes_grid: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemClothesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView itemPayTypeImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvOwned;

  @NonNull
  public final XLTextView tvGoldPrice;

  @NonNull
  public final View viewIsUes;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  /**
   * Public, so a binding can also be assembled from existing views. It stores all eleven
   * references as passed, without any lookup.
   */
  public ItemClothesGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutItem, @NonNull ImageView imageSex, @NonNull ImageView ivItem, @NonNull ImageView itemPayTypeImg, @NonNull ImageView ivVip, @NonNull XLTextView tvName, @NonNull XLTextView tvOwned, @NonNull XLTextView tvGoldPrice, @NonNull View viewIsUes, @NonNull LinearLayoutCompat viewPrice) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.imageSex = imageSex;
    this.ivItem = ivItem;
    this.itemPayTypeImg = itemPayTypeImg;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvOwned = tvOwned;
    this.tvGoldPrice = tvGoldPrice;
    this.viewIsUes = viewIsUes;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only supplies layout params. The row is added by hand afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clothes_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesGridBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one labelled block. Any miss breaks out with id set to that lookup's
    // id, and full success returns from inside, so the lines after the block handle only failure.
    missingId: {
      // layoutItem is a ConstraintLayout inside the root ConstraintLayout. It is found by id like
      // the other children.
      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.imageSex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // itemPayTypeImg is read from R.id.ivPayType.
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

      id = R.id.tvOwned;
      XLTextView tvOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvOwned == null) {
        break missingId;
      }

      // tvGoldPrice is read from R.id.tvPrice and must be an XLTextView here. The same id is bound
      // as an MWTextView in ItemClothesBinding: each layout decides the class, and a mismatch
      // throws ClassCastException at this assignment.
      id = R.id.tvPrice;
      XLTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      id = R.id.viewIsUes;
      // Declared as a plain View, so any view class with id viewIsUes satisfies this lookup.
      View viewIsUes = ViewBindings.findChildViewById(rootView, id);
      if (viewIsUes == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. layoutItem comes right after the
      // root, then the views in lookup order.
      return new ItemClothesGridBinding((ConstraintLayout) rootView, layoutItem, imageSex, ivItem, itemPayTypeImg, ivVip, tvName, tvOwned, tvGoldPrice, viewIsUes, viewPrice);
    }
    // The exception names the missing id in package:id/name form, for example ending in
    // id/viewPrice when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
