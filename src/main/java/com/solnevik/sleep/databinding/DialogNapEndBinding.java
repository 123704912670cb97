/*
 * Holds typed references to a ConstraintLayout root and eleven children of
 * R.layout.dialog_nap_end. They are a post button text, a close image, the images ivSleepBad,
 * ivSleepGood and ivSleepNormal, two inner ConstraintLayouts, and start, end, duration and tip
 * texts. The inflate overloads pass the tree to bind, which looks up the eleven ids in turn. bind
 * calls the private constructor only when all are found, so every field is non-null.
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
 * The views of R.layout.dialog_nap_end that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogNapEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSleepBad;

  @NonNull
  public final ImageView ivSleepGood;

  @NonNull
  public final ImageView ivSleepNormal;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout viewStatus;

  /**
   * The constructor is private: instances come only from bind, which has checked each of the
   * eleven views first.
   */
  private DialogNapEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPost, @NonNull ImageView ivClose, @NonNull ImageView ivSleepBad, @NonNull ImageView ivSleepGood, @NonNull ImageView ivSleepNormal, @NonNull ConstraintLayout llContent, @NonNull TextView tvDuration, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTip, @NonNull ConstraintLayout viewStatus) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.ivClose = ivClose;
    this.ivSleepBad = ivSleepBad;
    this.ivSleepGood = ivSleepGood;
    this.ivSleepNormal = ivSleepNormal;
    this.llContent = llContent;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNapEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNapEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below. parent is still used for the root's
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nap_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNapEndBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports the first missing view. For
    // example, with btnPost and ivClose found but ivSleepBad absent, the message names ivSleepBad.
    missingId: {
      id = R.id.btnPost;
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The three images are checked in the order bad, good, normal. A layout missing two of them
      // reports only the first in that order.
      id = R.id.ivSleepBad;
      ImageView ivSleepBad = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepBad == null) {
        break missingId;
      }

      id = R.id.ivSleepGood;
      ImageView ivSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepGood == null) {
        break missingId;
      }

      id = R.id.ivSleepNormal;
      ImageView ivSleepNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepNormal == null) {
        break missingId;
      }

      // llContent is assigned as a ConstraintLayout, so a view of another type under this id
      // throws ClassCastException here.
      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // viewStatus is also a ConstraintLayout and is checked last. It is reported as missing only
      // when all ten earlier views exist.
      id = R.id.viewStatus;
      ConstraintLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the final check. A different root type throws here.
      return new DialogNapEndBinding((ConstraintLayout) rootView, btnPost, ivClose, ivSleepBad, ivSleepGood, ivSleepNormal, llContent, tvDuration, tvEndTime, tvStartTime, tvTip, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
