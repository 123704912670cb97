/*
 * Binds the exclusive sleep task page: a ConstraintLayout root with sixteen children. These
 * include two BuildingRecyclerViews, two plain RecyclerViews, an inner ConstraintLayout, an
 * empty-state container, the back, edit, stop and use buttons, and the texts for content, start
 * time, main stage, stage content and end time. inflate builds the layout and hands it to bind;
 * bind resolves every child in field order, and the constructor stores them as they come.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.activity_exclusive_sleep_task: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityExclusiveSleepTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.buildingList, not by an id named after the field.
   */
  @NonNull
  public final BuildingRecyclerView recyclerTips;

  @NonNull
  public final ImageView btnEditSleepTask;

  @NonNull
  public final XLTextView btnStop;

  @NonNull
  public final XLTextView btnUse2;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTopTag;

  @NonNull
  public final BuildingRecyclerView timeBrv;

  /**
   * Found by R.id.container2, the same id the community page binds as topBar; each binding only
   * searches its own root, so the two do not meet.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by R.id.tvContent2.
   */
  @NonNull
  public final XLTextView tvContent;

  @NonNull
  public final XLTextView tvMain;

  @NonNull
  public final XLTextView mContentStartTime;

  @NonNull
  public final XLTextView mContentMainStage;

  @NonNull
  public final XLTextView tvStageContent;

  @NonNull
  public final XLTextView mContentEndTime;

  @NonNull
  public final RecyclerView weekView;

  /**
   * Takes the root and the sixteen children in bind's order; tvContent, tvMain and the four stage
   * texts are all XLTextView, so a swap between them would still compile.
   */
  public ActivityExclusiveSleepTaskBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView recyclerTips, @NonNull ImageView btnEditSleepTask, @NonNull XLTextView btnStop, @NonNull XLTextView btnUse2, @NonNull LinearLayoutCompat emptyView, @NonNull ImageView ivBack, @NonNull RecyclerView rvTopTag, @NonNull BuildingRecyclerView timeBrv, @NonNull ConstraintLayout container, @NonNull XLTextView tvContent, @NonNull XLTextView tvMain, @NonNull XLTextView mContentStartTime, @NonNull XLTextView mContentMainStage, @NonNull XLTextView tvStageContent, @NonNull XLTextView mContentEndTime, @NonNull RecyclerView weekView) {
    this.rootView = rootView;
    this.recyclerTips = recyclerTips;
    this.btnEditSleepTask = btnEditSleepTask;
    this.btnStop = btnStop;
    this.btnUse2 = btnUse2;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvTopTag = rvTopTag;
    this.timeBrv = timeBrv;
    this.container = container;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
    this.mContentStartTime = mContentStartTime;
    this.mContentMainStage = mContentMainStage;
    this.tvStageContent = tvStageContent;
    this.mContentEndTime = mContentEndTime;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to the constructor, which differs from container.
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveSleepTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveSleepTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the root is added to parent only when asked, and that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exclusive_sleep_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveSleepTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null leaves this block with id still set to it; the return
    // inside is reached only after all sixteen succeed.
    missingId: {
      id = R.id.buildingList;
      // findChildViewById searches below rootView and does not match rootView itself.
      BuildingRecyclerView recyclerTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTips == null) {
        break missingId;
      }

      id = R.id.btnEditSleepTask;
      ImageView btnEditSleepTask = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSleepTask == null) {
        break missingId;
      }

      id = R.id.btnStop;
      XLTextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnUse2;
      XLTextView btnUse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUse2 == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTopTag;
      RecyclerView rvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTopTag == null) {
        break missingId;
      }

      id = R.id.timeBrv;
      BuildingRecyclerView timeBrv = ViewBindings.findChildViewById(rootView, id);
      if (timeBrv == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      XLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMain;
      XLTextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.mContentStartTime;
      XLTextView mContentStartTime = ViewBindings.findChildViewById(rootView, id);
      if (mContentStartTime == null) {
        break missingId;
      }

      id = R.id.mContentMainStage;
      XLTextView mContentMainStage = ViewBindings.findChildViewById(rootView, id);
      if (mContentMainStage == null) {
        break missingId;
      }

      id = R.id.tvStageContent;
      XLTextView tvStageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStageContent == null) {
        break missingId;
      }

      id = R.id.mContentEndTime;
      XLTextView mContentEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mContentEndTime == null) {
        break missingId;
      }

      id = R.id.weekView;
      RecyclerView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityExclusiveSleepTaskBinding((ConstraintLayout) rootView, recyclerTips, btnEditSleepTask, btnStop, btnUse2, emptyView, ivBack, rvTopTag, timeBrv, container, tvContent, tvMain, mContentStartTime, mContentMainStage, tvStageContent, mContentEndTime, weekView);
    }
    // Example: with buildingList present but btnEditSleepTask absent, id is R.id.btnEditSleepTask
    // and the message ends in package:id/btnEditSleepTask; views further down that are also absent
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
