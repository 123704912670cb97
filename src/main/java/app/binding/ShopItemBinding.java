/*
 * Wraps the ConstraintLayout root of one shop item with three image views and two XLTextViews
 * beneath it. inflate creates the item and passes its root to bind, which searches the five ids in
 * a fixed order and throws on the first missing one. The public constructor also lets a caller
 * assemble the holder from views it found itself.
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
 * The views of R.layout.shop_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Filled from the id tvNickname, not from an id called nameText.
   */
  @NonNull
  public final XLTextView nameText;

  @NonNull
  public final XLTextView priceText;

  /**
   * Public, so it can be called with views found elsewhere; only bind checks ids and nulls.
   */
  public ShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView ivLock, @NonNull ImageView lockIcon, @NonNull XLTextView nameText, @NonNull XLTextView priceText) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLock = ivLock;
    this.lockIcon = lockIcon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout params are not applied and the item starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value for bind to cast; attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup control leaves this block with id at the failing view, so the exception
    // names it; for example, a missing lockIcon is reported after ivItem and ivLock were found,
    // and priceText is never searched.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      XLTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShopItemBinding((ConstraintLayout) rootView, ivItem, ivLock, lockIcon, nameText, priceText);
    }
    // Reached only by a break, with id naming the first view bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
