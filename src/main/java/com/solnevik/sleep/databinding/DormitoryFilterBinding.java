/*
 * Inflates or wraps the dormitory_filter layout and gives typed access to two XLTextView buttons,
 * a close image and two RecyclerViews. inflate builds the tree and passes its root to bind, which
 * checks each child in a fixed order and throws on the first one missing. The public constructor
 * is a second way in that skips those checks.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.dormitory_filter: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final RecyclerView rvSpace;

  /**
   * Stores the views as given without checking them, so a caller using it directly must pass
   * non-null views itself.
   */
  public DormitoryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull ImageView ivClose, @NonNull RecyclerView rvTime, @NonNull RecyclerView rvSpace) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.rvTime = rvTime;
    this.rvSpace = rvSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dormitory_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnLeft comes from the view_6499 id rather than a btnLeft id. That view must be an
      // XLTextView or the assignment throws ClassCastException.
      id = R.id.view_6499;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.rvSpace;
      RecyclerView rvSpace = ViewBindings.findChildViewById(rootView, id);
      if (rvSpace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a rootView passed to bind from
      // elsewhere must satisfy that too.
      return new DormitoryFilterBinding((ConstraintLayout) rootView, btnLeft, btnRight, ivClose, rvTime, rvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
