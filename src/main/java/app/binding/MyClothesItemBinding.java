/*
 * Gives typed access to one clothes list item: a container, four images, three text views, a price
 * row and a marker view. inflate creates the item from its layout and passes the tree to bind.
 * bind checks ten ids in a fixed order before building the binding. Several fields are looked up
 * under ids whose names differ from the field names, so renaming a field leaves the lookup
 * unchanged. The constructor is public, so code can also build an instance from views that bind
 * never checked.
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
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * The views of R.layout.my_clothes_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class MyClothesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout child, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MWTextView tvName;

  @NonNull
  public final MWTextView tvOwned;

  @NonNull
  public final MWTextView tvPrice;

  /**
   * Declared as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewIsUes;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  public MyClothesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivGender, @NonNull ImageView ivItem, @NonNull ImageView ivPriceType, @NonNull ImageView ivVip, @NonNull MWTextView tvName, @NonNull MWTextView tvOwned, @NonNull MWTextView tvPrice, @NonNull View viewIsUes, @NonNull LinearLayoutCompat viewPrice) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivGender = ivGender;
    this.ivItem = ivItem;
    this.ivPriceType = ivPriceType;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvOwned = tvOwned;
    this.tvPrice = tvPrice;
    this.viewIsUes = viewIsUes;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClothesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClothesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; the addView call attaches it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.my_clothes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClothesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.layoutItem;
      // The field itemContainer is filled from R.id.layoutItem, not from an id matching its own
      // name.
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.imageSex;
      // Stored as ivGender but looked up under R.id.imageSex.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      // Stored as ivPriceType but looked up under R.id.ivPayType.
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvItem;
      // Stored as tvName but looked up under R.id.tvItem.
      MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwned;
      MWTextView tvOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvOwned == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MWTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewIsUes;
      View viewIsUes = ViewBindings.findChildViewById(rootView, id);
      if (viewIsUes == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a root of another type fails
      // here with a ClassCastException.
      return new MyClothesItemBinding((ConstraintLayout) rootView, itemContainer, ivGender, ivItem, ivPriceType, ivVip, tvName, tvOwned, tvPrice, viewIsUes, viewPrice);
    }
    // Example: if everything up to tvOwned is found but tvPrice is missing, id is R.id.tvPrice and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
