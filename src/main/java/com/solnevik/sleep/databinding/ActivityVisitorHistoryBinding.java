/*
 * Holds six views of the visitor history layout under its ConstraintLayout root. inflate creates
 * the root and hands it to bind, which looks up each child by id in order. bind returns the holder
 * only when every lookup succeeds; otherwise it throws, naming the first missing id.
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
 * The views of R.layout.activity_visitor_history that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityVisitorHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so bind accepts any kind of view that carries this id, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View stateContainer;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so holders come only from bind, where each view has been found before this runs.
   */
  private ActivityVisitorHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpen, @NonNull ImageView ivBack, @NonNull ConstraintLayout maskLayout, @NonNull RecyclerView recyclerView, @NonNull View stateContainer, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivBack = ivBack;
    this.maskLayout = maskLayout;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that fit that parent without adding
    // it. Adding happens next, only if requested.
    View root = inflater.inflate(R.layout.activity_visitor_history, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step breaks out of this block with id still set to the failed id. The six
    // lookups run in the order below, so the first missing one in that order is reported.
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      ConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      // This lookup succeeds for a view of any type with the id, unlike the typed lookups around
      // it.
      View stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new ActivityVisitorHistoryBinding((ConstraintLayout) rootView, btnOpen, ivBack, maskLayout, recyclerView, stateContainer, tvTip);
    }
    // The int id is turned into its full resource name, such as one ending in id/tvTip, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
