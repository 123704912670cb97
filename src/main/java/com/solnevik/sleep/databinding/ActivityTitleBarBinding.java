/*
 * Holds the list and the title bar of the title bar layout under its ConstraintLayout root.
 * inflate creates that root and passes it to bind, which finds each child by id. bind throws,
 * naming the id, as soon as one is not found.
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
import com.solnevik.sleep.widgets.TitleBar;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.activity_title_bar: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView list;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Public, so a holder can also be built from views that were found elsewhere. Nothing here
   * checks that they are non-null.
   */
  public ActivityTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView list, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, and is added to parent below only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The list is searched before the title bar, so if both are missing, the list's id is the one
    // reported.
    missingId: {
      id = R.id.list;
      BuildingRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Built only after both children are found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTitleBarBinding((ConstraintLayout) rootView, list, titleBar);
    }
    // Converts the int id left by the failed lookup into its resource name, so the exception text
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
