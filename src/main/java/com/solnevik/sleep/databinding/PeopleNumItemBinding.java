/*
 * Inflates the people_num_item layout, or wraps a view tree already inflated from it, and exposes
 * the root and three child views as typed final fields: an ImageCheckBox, a TextView and a
 * HandBookIndicator. Both inflate overloads end in bind, which looks up checkBox, tvNum and
 * viewItem in that order and throws for the first one missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.HandBookIndicator;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.people_num_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PeopleNumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final HandBookIndicator viewItem;

  private PeopleNumItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull TextView tvNum, @NonNull HandBookIndicator viewItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvNum = tvNum;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleNumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewItem;
      // The requested type comes from this variable, so a view under viewItem of another class
      // fails with ClassCastException here instead of reaching the null check.
      HandBookIndicator viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      return new PeopleNumItemBinding((ConstraintLayout) rootView, checkBox, tvNum, viewItem);
    }
    // Only reached through a break. The thrown exception is a NullPointerException carrying the
    // missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
