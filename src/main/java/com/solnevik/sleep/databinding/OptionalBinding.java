/*
 * Inflates the optional layout, or wraps a view tree already inflated from it, and exposes the
 * root, three image views and one text view as typed final fields. Both inflate overloads end in
 * bind, which searches ivChecked, ivItem, ivVip and name in order. It throws for the first it
 * cannot find, so each returned binding has all four set.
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
 * The views of R.layout.optional that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class OptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView name;

  /**
   * Private: bind is the only caller, and it passes the views only after every lookup has returned
   * non-null.
   */
  private OptionalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked, @NonNull ImageView ivItem, @NonNull ImageView ivVip, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the add below, so attachToParent true with a null parent fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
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

      return new OptionalBinding((ConstraintLayout) rootView, ivChecked, ivItem, ivVip, name);
    }
    // The id variable still holds the lookup that failed. With ivChecked and ivItem present but
    // ivVip absent, the message ends in the resource name for ivVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
