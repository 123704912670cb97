/*
 * Inflates or wraps R.layout.home_style_activity and exposes three child views, a TextView, an
 * ImageView and a RecyclerView, alongside the ConstraintLayout root. Each inflate overload ends in
 * bind, which checks btnSure, ivBack and styleList in that order and throws, naming the first
 * missing id.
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

/**
 * The views of R.layout.home_style_activity that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class HomeStyleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView styleList;

  /**
   * Private, so an instance exists only after bind has found all three views non-null.
   */
  private HomeStyleActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure, @NonNull ImageView ivBack, @NonNull RecyclerView styleList) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.styleList = styleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStyleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStyleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself. A given parent only
    // contributes layout params until addView attaches the root, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_style_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStyleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.styleList;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      return new HomeStyleActivityBinding((ConstraintLayout) rootView, btnSure, ivBack, styleList);
    }
    // Reached only by a break, with id still set to the id whose lookup returned null. The name
    // resolved from that id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
