/*
 * Inflates or wraps R.layout.hostel_info and exposes the ConstraintLayout root with five TextViews
 * and a ProgressBar found beneath it. Both inflate overloads, and callers holding an inflated
 * view, construct the binding through bind. bind looks up daysText, expText, nameText, levelText,
 * bar and openTimeText in that order and either builds the binding or throws for the first absent
 * id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.hostel_info that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class HostelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  /**
   * A plain ProgressBar. A view of an unrelated type at R.id.bar would pass the null check in bind
   * and then fail with ClassCastException.
   */
  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final TextView openTimeText;

  /**
   * Private, with parameters in the same order in which bind finds the views. Five of them are
   * TextViews, so argument position alone decides which field gets which view.
   */
  private HostelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daysText, @NonNull TextView expText,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull ProgressBar bar, @NonNull TextView openTimeText) {
    this.rootView = rootView;
    this.daysText = daysText;
    this.expText = expText;
    this.nameText = nameText;
    this.levelText = levelText;
    this.bar = bar;
    this.openTimeText = openTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind. Attaching, if requested,
    // happens next and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.hostel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostelInfoBinding bind(@NonNull View rootView) {
    // Last id tried. If both levelText and openTimeText are missing, the search stops at
    // levelText, and that is the name reported.
    int id;
    missingId: {
      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.expText;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.openTimeText;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      return new HostelInfoBinding((ConstraintLayout) rootView, daysText, expText, nameText, levelText, bar, openTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
