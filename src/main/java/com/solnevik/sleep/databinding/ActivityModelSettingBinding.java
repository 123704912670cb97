/*
 * Resolves the views of the model-settings layout into final fields. The title bar and its back
 * and title texts are three separate required ids. Inflation, lookup and construction form one
 * chain: inflate builds the tree, bind finds each view in order, and the private constructor
 * stores them. No instance is ever created with a missing view.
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
import me.simple.building.BuildingRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;

/**
 * The views of R.layout.activity_model_setting that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityModelSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  /**
   * titleBar, titleBarBack and titleBarTitle are distinct ids, and bind finds each one separately
   * under the root.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleBarBack;

  @NonNull
  public final TextView titleBarTitle;

  private ActivityModelSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPermission, @NonNull BuildingRecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView titleBarBack, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent,
    // which is what bind must receive. Attaching, if asked for, happens next through addView.
    View root = inflater.inflate(R.layout.activity_model_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPermission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // BuildingRecyclerView comes from an outside library. It is matched by id, and its class is
      // checked only by the cast implied by this assignment.
      BuildingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      TextView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // All five lookups have passed at this point, so the root cast is the last check that can
      // fail.
      return new ActivityModelSettingBinding((ConstraintLayout) rootView, ivPermission, recyclerView, titleBar, titleBarBack, titleBarTitle);
    }
    // Any break leaves the failing id in id. For example, a missing titleBar is named in the
    // message even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
