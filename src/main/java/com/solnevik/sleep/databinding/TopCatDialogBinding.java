/*
 * Wraps the root of the top dialog layout as a ConstraintLayout. inflate creates the tree and
 * passes it to bind. No child views are looked up, so callers reach children only through getRoot.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.top_cat_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class TopCatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way a binding is made.
   */
  private TopCatDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_cat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCatDialogBinding bind(@NonNull View rootView) {
    // This performs no lookups and so never throws for a missing child. Only a root that is not a
    // ConstraintLayout fails, with a ClassCastException.
    return new TopCatDialogBinding((ConstraintLayout) rootView);
  }
}
