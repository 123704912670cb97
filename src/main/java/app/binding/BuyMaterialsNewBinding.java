/*
 * Binds the buy_materials_new layout, which holds nineteen children under a ConstraintLayout root:
 * seven ImageViews, ten TextViews and two LinearLayoutCompat containers. inflate produces the tree
 * and passes it to bind. bind looks each child up in the same order as the constructor's
 * parameters and constructs the binding only after all nineteen are found. The public constructor
 * takes views directly and checks nothing, so a binding built that way holds whatever views the
 * caller passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.buy_materials_new: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class BuyMaterialsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomNumView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnLeft;

  /**
   * btnRight is a LinearLayoutCompat while btnLeft is a TextView. Changing either one's type in
   * the layout means changing its field type here and its variable type in bind, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnRight;

  @NonNull
  public final ImageView btnSub;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivPriceLine;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvOwned;

  @NonNull
  public final TextView tvUnDecorated;

  @NonNull
  public final TextView tvVipDisCount;

  /**
   * Public, unlike most bindings here, so code outside bind can assemble one. No view is looked up
   * or null-checked here, since the NonNull annotations are not enforced at runtime. With so many
   * parameters of the same type, a misordered call still compiles.
   */
  public BuyMaterialsNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat bottomNumView, @NonNull ImageView btnAdd, @NonNull TextView btnLeft, @NonNull LinearLayoutCompat btnRight, @NonNull ImageView btnSub, @NonNull ImageView ivMaterial, @NonNull ImageView ivBadge1, @NonNull ImageView ivBadge2, @NonNull ImageView ivPriceLine, @NonNull ImageView ivVipIcon, @NonNull TextView tvAddition, @NonNull TextView tvConfirm, @NonNull TextView tvPrice, @NonNull TextView tvCount, @NonNull TextView tvDiscountPrice, @NonNull TextView tvBtnRight, @NonNull TextView tvOwned, @NonNull TextView tvUnDecorated, @NonNull TextView tvVipDisCount) {
    this.rootView = rootView;
    this.bottomNumView = bottomNumView;
    this.btnAdd = btnAdd;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSub = btnSub;
    this.ivMaterial = ivMaterial;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivPriceLine = ivPriceLine;
    this.ivVipIcon = ivVipIcon;
    this.tvAddition = tvAddition;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvCount = tvCount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvBtnRight = tvBtnRight;
    this.tvOwned = tvOwned;
    this.tvUnDecorated = tvUnDecorated;
    this.tvVipDisCount = tvVipDisCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater does not turn the root's layout_ attributes into layout
   * params. Use the three-argument form with a parent when those attributes matter.
   */
  @NonNull
  public static BuyMaterialsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMaterialsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root bind expects. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.buy_materials_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from top to bottom and stop at the first null. For example, with both ivBadge1 and
   * tvOwned missing, only ivBadge1 is named in the exception. The fields of the result are the
   * very instances found in the tree.
   */
  @NonNull
  public static BuyMaterialsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNumView;
      LinearLayoutCompat bottomNumView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      LinearLayoutCompat btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSub;
      ImageView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.ivMaterial;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.ivBadge1;
      ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = R.id.ivBadge2;
      ImageView ivBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge2 == null) {
        break missingId;
      }

      id = R.id.ivPriceLine;
      ImageView ivPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLine == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      TextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvBtnRight;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tvOwned;
      TextView tvOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvOwned == null) {
        break missingId;
      }

      id = R.id.tvUnDecorated;
      TextView tvUnDecorated = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDecorated == null) {
        break missingId;
      }

      id = R.id.tvVipDisCount;
      TextView tvVipDisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDisCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every child lookup has passed. A
      // layout whose root is another type still fails, but with ClassCastException rather than the
      // missing-view message.
      return new BuyMaterialsNewBinding((ConstraintLayout) rootView, bottomNumView, btnAdd, btnLeft, btnRight, btnSub, ivMaterial, ivBadge1, ivBadge2, ivPriceLine, ivVipIcon, tvAddition, tvConfirm, tvPrice, tvCount, tvDiscountPrice, tvBtnRight, tvOwned, tvUnDecorated, tvVipDisCount);
    }
    // Reached only through a break, with id holding the resource id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
