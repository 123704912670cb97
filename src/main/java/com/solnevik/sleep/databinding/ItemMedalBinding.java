/*
 * Inflates or wraps R.layout.item_medal and exposes thirteen typed child views under a
 * ConstraintLayout root: two nested ConstraintLayouts, five ImageViews, five TextViews and a
 * RoundProgressBar from the app's widgets package. The inflate overloads inflate the layout
 * detached, optionally attach it, then call bind. bind looks up each id in declaration order and
 * either builds the binding with all thirteen views or throws for the first one absent. Callers
 * reach the root only through getRoot.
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
 * The views of R.layout.item_medal that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWear;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWearState;

  /**
   * Declared with its fully qualified type, com.solnevik.sleep.widgets.RoundProgressBar, instead
   * of an import. bind casts the found view to that type.
   */
  @NonNull
  public final com.solnevik.sleep.widgets.RoundProgressBar progressBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnlockTime;

  @NonNull
  public final TextView tvWear;

  /**
   * viewLock and viewUnLock are ConstraintLayouts nested inside the root. Every lookup in bind
   * starts from the outer root, so if two views in the layout share an id, the lookup returns
   * whichever one it finds first.
   */
  @NonNull
  public final ConstraintLayout viewLock;

  @NonNull
  public final ConstraintLayout viewUnLock;

  /**
   * Private. The thirteen views plus the root arrive in the order bind finds them, and several
   * share a type, so argument position alone sets each field.
   */
  private ItemMedalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnWear, @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull ImageView ivItem, @NonNull ImageView ivTitle, @NonNull ImageView ivWearState, @NonNull com.solnevik.sleep.widgets.RoundProgressBar progressBar, @NonNull TextView tvDescribe, @NonNull TextView tvProgress, @NonNull TextView tvUnlockTime, @NonNull TextView tvWear, @NonNull ConstraintLayout viewLock, @NonNull ConstraintLayout viewUnLock) {
    this.rootView = rootView;
    this.btnWear = btnWear;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivItem = ivItem;
    this.ivTitle = ivTitle;
    this.ivWearState = ivWearState;
    this.progressBar = progressBar;
    this.tvDescribe = tvDescribe;
    this.tvProgress = tvProgress;
    this.tvUnlockTime = tvUnlockTime;
    this.tvWear = tvWear;
    this.viewLock = viewLock;
    this.viewUnLock = viewUnLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the view handed to bind. addView below
    // attaches it only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, with tvProgress absent, the first eight views
    // are found, the break leaves id at R.id.tvProgress, and tvUnlockTime, tvWear, viewLock and
    // viewUnLock are never searched.
    int id;
    missingId: {
      id = R.id.btnWear;
      TextView btnWear = ViewBindings.findChildViewById(rootView, id);
      if (btnWear == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivWearState;
      ImageView ivWearState = ViewBindings.findChildViewById(rootView, id);
      if (ivWearState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      com.solnevik.sleep.widgets.RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvUnlockTime;
      TextView tvUnlockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTime == null) {
        break missingId;
      }

      id = R.id.tvWear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ConstraintLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewUnLock;
      ConstraintLayout viewUnLock = ViewBindings.findChildViewById(rootView, id);
      if (viewUnLock == null) {
        break missingId;
      }

      return new ItemMedalBinding((ConstraintLayout) rootView, btnWear, ivBg, ivIcon, ivItem, ivTitle, ivWearState, progressBar, tvDescribe, tvProgress, tvUnlockTime, tvWear, viewLock, viewUnLock);
    }
    // Converts the stored id to its resource name so the NullPointerException text identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
