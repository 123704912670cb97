/*
 * Holds the back and edit buttons and the app list of the white list app layout. inflate creates
 * the root and calls bind, which finds each of the three children by id. bind throws at the first
 * child that is missing.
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

/**
 * The views of R.layout.activity_white_list_app that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityWhiteListAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvApps;

  /**
   * Private, so a holder is only built by bind, once all three views are found.
   */
  private ActivityWhiteListAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. Only if attachToParent is true is it added to
    // parent, which must then not be null.
    View root = inflater.inflate(R.layout.activity_white_list_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListAppBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves the failed id for the message. Of
    // ivBack, ivEdit and rvApps, the earliest missing one in that order is named.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // Reached when all three views are present. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityWhiteListAppBinding((ConstraintLayout) rootView, ivBack, ivEdit, rvApps);
    }
    // getResourceName maps the int id to its name. For example, if rvApps is absent, the text ends
    // with id/rvApps, and a NullPointerException is thrown instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
