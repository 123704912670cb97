/*
 * Exposes the custom sleep-task preview layout as typed fields: its root plus twenty-two child
 * views. Fourteen of them are XLTextView views. The rest are three RecyclerViews, a
 * BuildingRecyclerView, a LinearLayoutCompat, an ImageView and two nested ConstraintLayouts.
 * Either inflate overload builds the tree and calls bind, which resolves the ids from rvCard3
 * through viewSleepTaskContent. bind builds the holder only when none of the lookups is null. The
 * constructor is public, so a holder can also be made directly from views a caller already has,
 * without those lookups.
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
 * The views of R.layout.activity_sleep_task_custom_preview that the callers use, found by id in bind, which fails on the first one missing.
 */
public final class ActivitySleepTaskCustomPreviewBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView rvCard3;

  @NonNull
  public final XLTextView btnOpenVip;

  @NonNull
  public final XLTextView btnUse;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView rvStage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTopTag;

  @NonNull
  public final RecyclerView rvTaskGrid;

  /**
   * clRoot is found by its own id beneath the root and is held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final XLTextView tvContent;

  @NonNull
  public final XLTextView tvSleepTaskDesc;

  @NonNull
  public final XLTextView tvSleepTaskTarget;

  @NonNull
  public final XLTextView tvStartTime;

  /**
   * The four stage text views use four distinct ids, so the layout must contain all four for bind
   * to return.
   */
  @NonNull
  public final XLTextView tvStage1;

  @NonNull
  public final XLTextView tvStage2;

  @NonNull
  public final XLTextView tvStage3;

  @NonNull
  public final XLTextView tvStage4;

  @NonNull
  public final XLTextView tvUserNum;

  @NonNull
  public final XLTextView tvTopDesc;

  @NonNull
  public final XLTextView tvTotalDays;

  @NonNull
  public final XLTextView tvEndTime;

  @NonNull
  public final ConstraintLayout viewSleepTaskContent;

  /**
   * Public, unlike a bind-only constructor, so direct callers must supply non-null views
   * themselves. Nothing here checks them.
   */
  public ActivitySleepTaskCustomPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView rvCard3, @NonNull XLTextView btnOpenVip, @NonNull XLTextView btnUse, @NonNull LinearLayoutCompat emptyView, @NonNull RecyclerView rvStage, @NonNull ImageView ivBack, @NonNull RecyclerView rvTopTag, @NonNull RecyclerView rvTaskGrid, @NonNull ConstraintLayout clRoot, @NonNull XLTextView tvContent, @NonNull XLTextView tvSleepTaskDesc, @NonNull XLTextView tvSleepTaskTarget, @NonNull XLTextView tvStartTime, @NonNull XLTextView tvStage1, @NonNull XLTextView tvStage2, @NonNull XLTextView tvStage3, @NonNull XLTextView tvStage4, @NonNull XLTextView tvUserNum, @NonNull XLTextView tvTopDesc, @NonNull XLTextView tvTotalDays, @NonNull XLTextView tvEndTime, @NonNull ConstraintLayout viewSleepTaskContent) {
    this.rootView = rootView;
    this.rvCard3 = rvCard3;
    this.btnOpenVip = btnOpenVip;
    this.btnUse = btnUse;
    this.emptyView = emptyView;
    this.rvStage = rvStage;
    this.ivBack = ivBack;
    this.rvTopTag = rvTopTag;
    this.rvTaskGrid = rvTaskGrid;
    this.clRoot = clRoot;
    this.tvContent = tvContent;
    this.tvSleepTaskDesc = tvSleepTaskDesc;
    this.tvSleepTaskTarget = tvSleepTaskTarget;
    this.tvStartTime = tvStartTime;
    this.tvStage1 = tvStage1;
    this.tvStage2 = tvStage2;
    this.tvStage3 = tvStage3;
    this.tvStage4 = tvStage4;
    this.tvUserNum = tvUserNum;
    this.tvTopDesc = tvTopDesc;
    this.tvTotalDays = tvTotalDays;
    this.tvEndTime = tvEndTime;
    this.viewSleepTaskContent = viewSleepTaskContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout itself rather than parent. The manual addView
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_sleep_task_custom_preview, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTaskCustomPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup returned
    // null.
    int id;
    // Any null lookup breaks to the code after this block. The block ends in a return, so the
    // throw is reached only through a break.
    missingId: {
      // If the layout lacks tvStage3, the fifteen lookups before it succeed and id is
      // R.id.tvStage3 at the break. The six lookups from tvStage4 to viewSleepTaskContent never
      // run.
      id = R.id.rvCard3;
      BuildingRecyclerView rvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (rvCard3 == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      XLTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnUse;
      XLTextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The generic lookup result is assigned to LinearLayoutCompat, so a view of another class
      // under this id throws ClassCastException here instead of reaching the null check.
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvStage;
      RecyclerView rvStage = ViewBindings.findChildViewById(rootView, id);
      if (rvStage == null) {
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

      id = R.id.rvTaskGrid;
      RecyclerView rvTaskGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskGrid == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      XLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSleepTaskDesc;
      XLTextView tvSleepTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvSleepTaskTarget;
      XLTextView tvSleepTaskTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTaskTarget == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      XLTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStage1;
      XLTextView tvStage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStage1 == null) {
        break missingId;
      }

      id = R.id.tvStage2;
      XLTextView tvStage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2 == null) {
        break missingId;
      }

      id = R.id.tvStage3;
      XLTextView tvStage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStage3 == null) {
        break missingId;
      }

      id = R.id.tvStage4;
      XLTextView tvStage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStage4 == null) {
        break missingId;
      }

      id = R.id.tvUserNum;
      XLTextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      XLTextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      XLTextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      XLTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.viewSleepTaskContent;
      ConstraintLayout viewSleepTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTaskContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root class throws
      // ClassCastException after all twenty-two lookups succeed.
      return new ActivitySleepTaskCustomPreviewBinding((ConstraintLayout) rootView, rvCard3, btnOpenVip, btnUse, emptyView, rvStage, ivBack, rvTopTag, rvTaskGrid, clRoot, tvContent, tvSleepTaskDesc, tvSleepTaskTarget, tvStartTime, tvStage1, tvStage2, tvStage3, tvStage4, tvUserNum, tvTopDesc, tvTotalDays, tvEndTime, viewSleepTaskContent);
    }
    // Turns the numeric id left from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so every return from bind carries a holder with all
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
