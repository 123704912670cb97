/*
 * Binds sleep_task_introduce to typed fields. bind looks up twelve children in a fixed order and
 * hands them, with the root, to a public constructor. Five fields take views under ids that differ
 * from their names, so the id-to-field pairs live only in bind. inflate always goes through bind,
 * and getRoot returns the bound root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.sleep_task_introduce: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class SleepTaskIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView rvIntroduce;

  @NonNull
  public final XLTextView btnUse;

  @NonNull
  public final RecyclerView feedbackVp;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTopLabel;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final XLTextView tvContent;

  @NonNull
  public final XLTextView tvUserNum;

  @NonNull
  public final XLTextView tvTopDesc;

  @NonNull
  public final XLTextView tvTotalDays;

  /**
   * Public, so callers may bypass bind and supply the views themselves, with no presence or type
   * checks.
   */
  public SleepTaskIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView rvIntroduce, @NonNull XLTextView btnUse, @NonNull RecyclerView feedbackVp, @NonNull RecyclerView rvPlan, @NonNull DotsIndicator indicator, @NonNull ImageView ivBack, @NonNull RecyclerView rvTopLabel, @NonNull ConstraintLayout topBar, @NonNull XLTextView tvContent, @NonNull XLTextView tvUserNum, @NonNull XLTextView tvTopDesc, @NonNull XLTextView tvTotalDays) {
    this.rootView = rootView;
    this.rvIntroduce = rvIntroduce;
    this.btnUse = btnUse;
    this.feedbackVp = feedbackVp;
    this.rvPlan = rvPlan;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.rvTopLabel = rvTopLabel;
    this.topBar = topBar;
    this.tvContent = tvContent;
    this.tvUserNum = tvUserNum;
    this.tvTopDesc = tvTopDesc;
    this.tvTotalDays = tvTotalDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepTaskIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepTaskIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root LayoutParams without attaching it, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.sleep_task_introduce, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepTaskIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the view that was
    // tried.
    missingId: {
      id = R.id.buildingList;
      // rvIntroduce comes from R.id.buildingList, which StealGoldRuleBinding also looks up. Ids
      // are shared across layouts, so the root passed in decides which view is found.
      BuildingRecyclerView rvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroduce == null) {
        break missingId;
      }

      id = R.id.btnUse;
      XLTextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.feedbackVp;
      RecyclerView feedbackVp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVp == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.indicator2;
      // indicator is the DotsIndicator with id indicator2, and a view of another class there
      // throws ClassCastException.
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTopLabel;
      RecyclerView rvTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvTopLabel == null) {
        break missingId;
      }

      id = R.id.container2;
      // topBar is the ConstraintLayout with id container2.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      // tvContent comes from R.id.tvContent2.
      XLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStageContent;
      // tvUserNum comes from R.id.tvStageContent, so renaming either the field or the id means
      // changing this pair.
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

      // The root cast is checked only after all twelve children were found, and it throws unless
      // the root is a ConstraintLayout.
      return new SleepTaskIntroduceBinding((ConstraintLayout) rootView, rvIntroduce, btnUse, feedbackVp, rvPlan, indicator, ivBack, rvTopLabel, topBar, tvContent, tvUserNum, tvTopDesc, tvTotalDays);
    }
    // Worked case: if container2 is absent, seven lookups succeed, id equals R.id.container2 at
    // the break, and tvContent2, tvStageContent, tvTopDesc and tvTotalDays are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
