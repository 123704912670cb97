/*
 * Binds the recommend layout: inflate inflates it, and bind finds four children, three images and
 * one text, and hands them to a private constructor. Because of that, bind is the only source of
 * instances, and a missing child stops binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.recommend that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class RecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance comes from bind with all four views already found under the root.
   */
  private RecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivState, @NonNull ImageView ivVip, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.ivVip = ivVip;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams, and attaching happens by hand so that
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root itself. A view under this id whose class is not ImageView
      // throws ClassCastException on assignment.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new RecommendBinding((ConstraintLayout) rootView, ivCover, ivState, ivVip, name);
    }
    // Worked case: if ivVip is absent, ivCover and ivState are found, id equals R.id.ivVip at the
    // break, name is never searched, and the message ends with ivVip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
