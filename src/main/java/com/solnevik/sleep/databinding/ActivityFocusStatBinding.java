/*
 * Exposes the statistics layout's back button, two RecyclerViews, a SmartRefreshLayout and a top
 * ConstraintLayout as typed final fields. inflate builds the tree from
 * R.layout.activity_focus_stat and passes its root to bind. bind looks up the five children in
 * turn and passes them, with the root cast to ConstraintLayout, to the constructor. The lookup
 * order decides which id the exception names when several views are missing.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.activity_focus_stat: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityFocusStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView detailsRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final ConstraintLayout topPanel;

  /**
   * Public and unchecked, so a caller building the binding directly supplies the views itself.
   */
  public ActivityFocusStatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView detailsRecycler, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topRecycler, @NonNull ConstraintLayout topPanel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.detailsRecycler = detailsRecycler;
    this.refreshLayout = refreshLayout;
    this.topRecycler = topRecycler;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; parent, when non-null, only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.activity_focus_stat, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The field is named detailsRecycler, but the view is looked up under R.id.recyclerView, so
      // renaming that id in the layout breaks this lookup and not the field name.
      id = R.id.recyclerView;
      RecyclerView detailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topRecycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      // topPanel is found under R.id.view_7667, so that id must remain on a ConstraintLayout in
      // the layout.
      id = R.id.view_7667;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityFocusStatBinding((ConstraintLayout) rootView, ivBack, detailsRecycler, refreshLayout, topRecycler, topPanel);
    }
    // Reached only after a break; id then holds the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
