/*
 * Holds typed references to the views of one clothes item layout, so callers look up each id once
 * instead of on every use. Either inflate method creates the layout and ends in bind, or a caller
 * passes an already inflated root straight to bind. bind resolves every child in turn and builds
 * the object; after that the instance only returns the references it stored. Instances share no
 * state, and each binding stays tied to the single root it was built from.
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
import com.solnevik.sleep.widgets.GrayImageView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.clothes_owned_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ClothesOwnedItemBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GrayImageView ivItem;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final LinearLayoutCompat priceWrapper;

  @NonNull
  public final XLTextView tvIsOwn;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLTextView tvPrice;

  /**
   * Public and unchecked: it stores whatever it is given, so a binding built here skips the id
   * lookups that bind performs.
   */
  public ClothesOwnedItemBinding(@NonNull ConstraintLayout rootView, @NonNull GrayImageView ivItem, @NonNull ImageView ivPriceType, @NonNull LinearLayoutCompat priceWrapper, @NonNull XLTextView tvIsOwn, @NonNull XLTextView tvName, @NonNull XLTextView tvPrice) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivPriceType = ivPriceType;
    this.priceWrapper = priceWrapper;
    this.tvIsOwn = tvIsOwn;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClothesOwnedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClothesOwnedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still take layout params
    // from it without adding the view; adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.clothes_owned_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClothesOwnedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves the id of the first
    // missing view there for the message after the block; lookups run in field order, which
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.ivItem;
      GrayImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The layout id is ivPayType while the field is ivPriceType, so searching the layout for the
      // field name finds nothing.
      id = R.id.ivPayType;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.priceWrapper;
      LinearLayoutCompat priceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.tvIsOwn;
      XLTextView tvIsOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOwn == null) {
        break missingId;
      }

      // Likewise the name field is filled from the tvItem id.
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

      return new ClothesOwnedItemBinding((ConstraintLayout) rootView, ivItem, ivPriceType, priceWrapper, tvIsOwn, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
