/*
 * Binds room_style_cashier_desk to typed fields. bind walks an id array, stops at the first absent
 * view, and then casts each found view into a public constructor in array order. The shared order
 * between the id array, the casts and the constructor parameters is what places each view in its
 * field. inflate always goes through bind.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;

/**
 * The views of R.layout.room_style_cashier_desk that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class RoomStyleCashierDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView goldPrice;

  @NonNull
  public final TextView tipPrice;

  @NonNull
  public final TextView tipText;

  /**
   * Public, so direct callers skip bind's lookups and must supply every view themselves.
   */
  public RoomStyleCashierDeskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpenVip,
      @NonNull TextView btnSave, @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView goldPrice,
      @NonNull TextView tipPrice, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.goldTextView = goldTextView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.goldPrice = goldPrice;
    this.tipPrice = tipPrice;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomStyleCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomStyleCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, and an attaching caller must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_style_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomStyleCashierDeskBinding bind(@NonNull View rootView) {
    // Index i feeds the i-th view parameter after rootView, so view_6519 becomes btnOpenVip, tvMao
    // becomes goldPrice, tvCoin becomes tipPrice and viewHasVip becomes tipText. Adding or
    // reordering an id without matching the casts puts views in the wrong fields or throws
    // ClassCastException.
    int[] ids = {R.id.view_6519, R.id.btnSave, R.id.catPawTextView, R.id.goldTextView, R.id.ivClose,
        R.id.recyclerView, R.id.tvMao, R.id.tvCoin, R.id.viewHasVip};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The result is stored as a plain View, so no type check happens here. A view of the wrong
      // class passes this loop and fails only at the casts below.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Worked case: if tvMao is missing, the loop stops at i = 6, the message names R.id.tvMao,
        // and tvCoin and viewHasVip are never searched.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast checks a view's class only after all nine were found. The root must be a
    // ConstraintLayout for the first cast to succeed.
    return new RoomStyleCashierDeskBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
        (CatPawTextView) views[2], (GoldTextView) views[3], (ImageView) views[4], (RecyclerView) views[5],
        (TextView) views[6], (TextView) views[7], (TextView) views[8]);
  }
}
