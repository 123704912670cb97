/*
 * Inflates or wraps the estimate_reward layout and keeps typed references to ten children: five
 * text views, three images, a RecyclerView and a plain View. inflate produces the view tree and
 * passes its root to bind, which resolves the children in declaration order. bind calls the
 * private constructor only once all ten are present, and the instance then keeps those exact
 * views.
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
 * The views of R.layout.estimate_reward that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class EstimateRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type carrying the groupSleeping id satisfies bind.
   */
  @NonNull
  public final View groupSleeping;

  @NonNull
  public final ImageView ivRewardRule;

  @NonNull
  public final ImageView ivSleepDay;

  @NonNull
  public final ImageView ivSleepDay2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textAlarmTime and tvAlarmTime are separate views found under two different ids.
   */
  @NonNull
  public final TextView textAlarmTime;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  /**
   * Argument order must match the call at the end of bind. Five TextView parameters share one
   * type, so swapping two would compile yet bind the wrong text.
   */
  private EstimateRewardBinding(@NonNull ConstraintLayout rootView, @NonNull View groupSleeping, @NonNull ImageView ivRewardRule, @NonNull ImageView ivSleepDay, @NonNull ImageView ivSleepDay2, @NonNull RecyclerView recyclerView, @NonNull TextView textAlarmTime, @NonNull TextView tvAlarmTime, @NonNull TextView tvStartTime, @NonNull TextView tvState, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.groupSleeping = groupSleeping;
    this.ivRewardRule = ivRewardRule;
    this.ivSleepDay = ivSleepDay;
    this.ivSleepDay2 = ivSleepDay2;
    this.recyclerView = recyclerView;
    this.textAlarmTime = textAlarmTime;
    this.tvAlarmTime = tvAlarmTime;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching here would make
    // inflate return the parent instead of the root.
    View root = inflater.inflate(R.layout.estimate_reward, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateRewardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.groupSleeping;
      // Lookups stop at the first null: if groupSleeping and tvTips are both missing, only
      // groupSleeping is reported.
      View groupSleeping = ViewBindings.findChildViewById(rootView, id);
      if (groupSleeping == null) {
        break missingId;
      }

      id = R.id.ivRewardRule;
      ImageView ivRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRule == null) {
        break missingId;
      }

      id = R.id.ivSleepDay;
      ImageView ivSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepDay == null) {
        break missingId;
      }

      id = R.id.ivSleepDay2;
      ImageView ivSleepDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepDay2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAlarmTime;
      TextView textAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All ten views were found; the root cast still fails if the layout root is not a
      // ConstraintLayout.
      return new EstimateRewardBinding((ConstraintLayout) rootView, groupSleeping, ivRewardRule, ivSleepDay, ivSleepDay2, recyclerView, textAlarmTime, tvAlarmTime, tvStartTime, tvState, tvTips);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
