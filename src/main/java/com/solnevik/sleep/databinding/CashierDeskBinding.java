/*
 * Holds typed references to the cashier desk layout's views, so callers reach them without
 * repeated id lookups. A caller either uses inflate, which builds the tree and hands it to bind,
 * or calls bind on a tree it already has. bind looks up the eight children by id in a fixed order
 * and creates an instance only when every one is found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * The views of R.layout.cashier_desk: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CashierDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MWTextView tvMao;

  @NonNull
  public final MWTextView tvCoin;

  @NonNull
  public final MWTextView viewHasVip;

  /**
   * Stores the views as given, without checks; only bind guarantees each was found, so a direct
   * caller must pass non-null views itself.
   */
  public CashierDeskBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnSave, @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull MWTextView tvMao, @NonNull MWTextView tvCoin, @NonNull MWTextView viewHasVip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvMao = tvMao;
    this.tvCoin = tvCoin;
    this.viewHasVip = viewHasVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build layout params; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierDeskBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the error path names exactly that view; if tvMao is absent, the
    // checks stop there and the message names tvMao's resource.
    int id;
    missingId: {
      id = R.id.btnSave;
      MWTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.goldTextView;
      GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMao;
      MWTextView tvMao = ViewBindings.findChildViewById(rootView, id);
      if (tvMao == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      MWTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.viewHasVip;
      MWTextView viewHasVip = ViewBindings.findChildViewById(rootView, id);
      if (viewHasVip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CashierDeskBinding((ConstraintLayout) rootView, btnSave, catPawTextView, goldTextView, ivClose, recyclerView, tvMao, tvCoin, viewHasVip);
    }
    // Reached only through a break above; resolves the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
