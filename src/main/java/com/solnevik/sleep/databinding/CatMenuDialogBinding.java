/*
 * Gives typed access to the cat menu dialog's views: two images, a content list and a title
 * indicator. inflate builds the tree and passes it to bind. bind looks up the four children in
 * order and returns an instance only if each is present; otherwise it throws, naming the first
 * missing id.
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
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

/**
 * The views of R.layout.cat_menu_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CatMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Bound from the id recyclerView, not rvContent, so renaming the field does not change the
   * lookup.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerViewIndicator rvTitle;

  /**
   * Keeps the views as passed, with no checks; only bind ensures they were found.
   */
  public CatMenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivInfo, @NonNull RecyclerView rvContent, @NonNull RecyclerViewIndicator rvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivInfo = ivInfo;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens just after and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cat_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatMenuDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path reports the one that came back null.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerViewIndicator rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      return new CatMenuDialogBinding((ConstraintLayout) rootView, ivArrow, ivInfo, rvContent, rvTitle);
    }
    // Reached only through a break above, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
