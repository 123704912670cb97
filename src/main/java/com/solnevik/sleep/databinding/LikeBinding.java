/*
 * Inflates the like layout, or wraps a view tree already inflated from it, and exposes the root
 * plus two text views and two image views as typed final fields. Each inflate overload leads into
 * bind, which searches for detail, ivDel, name and state in that order. All four must be found for
 * a binding to be built. The first one not found ends the search and is named in the thrown
 * exception.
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
 * The views of R.layout.like that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class LikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView state;

  private LikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detail, @NonNull ImageView ivDel, @NonNull TextView name, @NonNull ImageView state) {
    this.rootView = rootView;
    this.detail = detail;
    this.ivDel = ivDel;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added to parent afterwards
    // instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and fails with
      // ClassCastException otherwise. getRoot later returns this same object without further
      // checks.
      return new LikeBinding((ConstraintLayout) rootView, detail, ivDel, name, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
