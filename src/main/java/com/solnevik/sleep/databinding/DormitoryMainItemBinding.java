/*
 * Inflates or wraps the dormitory_main_item layout and keeps typed references to its fourteen
 * child views. Among them are an SVGAvatarView, a FigureView, four text views and four nested
 * ConstraintLayouts. Both inflate overloads end in bind, which looks every child up by id in
 * declaration order. It either calls the private constructor with all of them or throws on the
 * first id it cannot resolve, and the binding then holds those same view objects for its whole
 * life.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.dressup.FigureView;

/**
 * The views of R.layout.dormitory_main_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DormitoryMainItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final View avatarViewLine;

  @NonNull
  public final FigureView figureView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLeader;

  @NonNull
  public final ImageView ivSleepStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPlanSleepTime;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWakeTime;

  @NonNull
  public final ConstraintLayout viewAddUser;

  @NonNull
  public final ConstraintLayout viewName;

  @NonNull
  public final ConstraintLayout viewUser;

  @NonNull
  public final ConstraintLayout viewUserLine;

  /**
   * Private, so the only way to obtain an instance is bind. Argument order must match the call at
   * the end of bind: several parameters share a type, so a swap would still compile.
   */
  private DormitoryMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull View avatarViewLine, @NonNull FigureView figureView, @NonNull ImageView ivLabel, @NonNull ImageView ivLeader, @NonNull ImageView ivSleepStatus, @NonNull TextView tvNickName, @NonNull TextView tvPlanSleepTime, @NonNull TextView tvSleepTime, @NonNull TextView tvWakeTime, @NonNull ConstraintLayout viewAddUser, @NonNull ConstraintLayout viewName, @NonNull ConstraintLayout viewUser, @NonNull ConstraintLayout viewUserLine) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.avatarViewLine = avatarViewLine;
    this.figureView = figureView;
    this.ivLabel = ivLabel;
    this.ivLeader = ivLeader;
    this.ivSleepStatus = ivSleepStatus;
    this.tvNickName = tvNickName;
    this.tvPlanSleepTime = tvPlanSleepTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
    this.viewAddUser = viewAddUser;
    this.viewName = viewName;
    this.viewUser = viewUser;
    this.viewUserLine = viewUserLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item's root is created detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become LayoutParams for that parent
    // type. Attaching stays false so inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.dormitory_main_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryMainItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left by a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.avatarView;
      // The lookup result is cast to the declared type on assignment. A view with this id that is
      // not an SVGAvatarView throws ClassCastException, not the missing-view error.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarViewLine;
      // Declared as plain View, so any view type with this id is accepted.
      View avatarViewLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewLine == null) {
        break missingId;
      }

      id = R.id.figureView;
      FigureView figureView = ViewBindings.findChildViewById(rootView, id);
      if (figureView == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLeader;
      ImageView ivLeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLeader == null) {
        break missingId;
      }

      id = R.id.ivSleepStatus;
      ImageView ivSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPlanSleepTime;
      TextView tvPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.viewAddUser;
      // The four nested ConstraintLayouts are located by id like the leaf views, and each must be
      // present for the binding to be built.
      ConstraintLayout viewAddUser = ViewBindings.findChildViewById(rootView, id);
      if (viewAddUser == null) {
        break missingId;
      }

      id = R.id.viewName;
      ConstraintLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewUser;
      ConstraintLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      id = R.id.viewUserLine;
      ConstraintLayout viewUserLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUserLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DormitoryMainItemBinding((ConstraintLayout) rootView, avatarView, avatarViewLine, figureView, ivLabel, ivLeader, ivSleepStatus, tvNickName, tvPlanSleepTime, tvSleepTime, tvWakeTime, viewAddUser, viewName, viewUser, viewUserLine);
    }
    // For example, if tvWakeTime is absent, id holds R.id.tvWakeTime here and the message ends
    // with that id's package:id/tvWakeTime resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
