/*
 * Holds typed references to a LinearLayout root and its description text, coin image and coin
 * count text. Both inflate overloads build the tree from R.layout.dialog_buy_materials and pass it
 * to bind. The constructor is private, so every instance has passed bind's lookups.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_buy_materials that BuyMaterialsDialog uses, found by id in bind,
 * which fails on the first one missing.
 */
public final class DialogBuyMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinNum;

  private DialogBuyMaterialsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull ImageView ivCoin, @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.ivCoin = ivCoin;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break leaves it on the first missing view. For example,
    // with tvDesc found and ivCoin absent, the message names ivCoin's resource.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      // This line is reached only when all three views were found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogBuyMaterialsBinding((LinearLayout) rootView, tvDesc, ivCoin, tvCoinNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
