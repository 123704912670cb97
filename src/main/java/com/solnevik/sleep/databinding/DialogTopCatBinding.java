/*
 * Inflates or wraps the dialog_top_cat layout and keeps typed references to its root and five
 * children. Both inflate overloads end in bind, which resolves each child by id in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_top_cat that TopCatDialog uses, found by id in bind, which fails on
 * the first one missing.
 */
public final class DialogTopCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final View viewRightTip;

  @NonNull
  public final ImageView ivClose;

  private DialogTopCatBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull View viewRightTip, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.viewRightTip = viewRightTip;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching during inflate would make it return
    // the parent instead of the inflated root, so attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_top_cat, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCatBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id whose view was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null: if contentLayout and btnLeft are
      // both absent, only contentLayout is reported.
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.viewRightTip;
      View viewRightTip = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new DialogTopCatBinding((ConstraintLayout) rootView, contentLayout, btnLeft, btnRight, viewRightTip, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
