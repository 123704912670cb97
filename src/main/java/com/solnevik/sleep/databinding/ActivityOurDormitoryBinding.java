/*
 * Binds the activity_our_dormitory layout to eighteen typed fields under a ConstraintLayout root,
 * among them three SVGA image views, a member RecyclerView and several custom text and progress
 * views. bind looks the ids up one by one in constructor order and throws on a miss, and both
 * inflate overloads end in bind. The constructor is public, so code can also build an instance
 * straight from views it already holds, without bind's lookups.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.OurDormitoryProgressBar;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * The views of R.layout.activity_our_dormitory that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityOurDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChumCircle;

  @NonNull
  public final ImageView ivChumCircleDot;

  @NonNull
  public final ImageView ivDormitoryInfo;

  @NonNull
  public final ImageView ivDormitoryList;

  @NonNull
  public final ImageView ivDormitoryShop;

  /**
   * SVGAImageView is the SVGA player's view, and bind requires this id to resolve to that class or
   * a subclass.
   */
  @NonNull
  public final SVGAImageView ivEgg;

  @NonNull
  public final SVGAImageView ivHammer;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final SVGAImageView ivStar;

  @NonNull
  public final ImageView ivWeekPaper;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvLevel;

  /**
   * BottomLineTextView and SuYuanTextView are app widgets, and only their id and class are checked
   * here.
   */
  @NonNull
  public final BottomLineTextView tvMemberCount;

  @NonNull
  public final SuYuanTextView tvName;

  @NonNull
  public final OurDormitoryProgressBar viewProgress;

  public ActivityOurDormitoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward, @NonNull ImageView ivBack, @NonNull ImageView ivChumCircle, @NonNull ImageView ivChumCircleDot, @NonNull ImageView ivDormitoryInfo, @NonNull ImageView ivDormitoryList, @NonNull ImageView ivDormitoryShop, @NonNull SVGAImageView ivEgg, @NonNull SVGAImageView ivHammer, @NonNull ImageView ivInvite, @NonNull ImageView ivPackage, @NonNull SVGAImageView ivStar, @NonNull ImageView ivWeekPaper, @NonNull RecyclerView rvMember, @NonNull TextView tvLevel, @NonNull BottomLineTextView tvMemberCount, @NonNull SuYuanTextView tvName, @NonNull OurDormitoryProgressBar viewProgress) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivBack = ivBack;
    this.ivChumCircle = ivChumCircle;
    this.ivChumCircleDot = ivChumCircleDot;
    this.ivDormitoryInfo = ivDormitoryInfo;
    this.ivDormitoryList = ivDormitoryList;
    this.ivDormitoryShop = ivDormitoryShop;
    this.ivEgg = ivEgg;
    this.ivHammer = ivHammer;
    this.ivInvite = ivInvite;
    this.ivPackage = ivPackage;
    this.ivStar = ivStar;
    this.ivWeekPaper = ivWeekPaper;
    this.rvMember = rvMember;
    this.tvLevel = tvLevel;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOurDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent.
    // Attaching, when requested, is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_our_dormitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurDormitoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names the view that was
      // missing.
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChumCircle;
      ImageView ivChumCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircle == null) {
        break missingId;
      }

      id = R.id.ivChumCircleDot;
      ImageView ivChumCircleDot = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleDot == null) {
        break missingId;
      }

      id = R.id.ivDormitoryInfo;
      ImageView ivDormitoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryInfo == null) {
        break missingId;
      }

      id = R.id.ivDormitoryList;
      ImageView ivDormitoryList = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryList == null) {
        break missingId;
      }

      id = R.id.ivDormitoryShop;
      ImageView ivDormitoryShop = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryShop == null) {
        break missingId;
      }

      id = R.id.ivEgg;
      // The target type is inferred from the variable, so a view with this id that is not an
      // SVGAImageView throws ClassCastException rather than taking the break.
      SVGAImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.ivHammer;
      SVGAImageView ivHammer = ViewBindings.findChildViewById(rootView, id);
      if (ivHammer == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivStar;
      SVGAImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivWeekPaper;
      ImageView ivWeekPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekPaper == null) {
        break missingId;
      }

      id = R.id.rvMember;
      // bind checks only that rvMember is present; its adapter and layout manager are left to the
      // caller.
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      BottomLineTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      SuYuanTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      OurDormitoryProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups pass. The arguments go in the order the
      // constructor declares them.
      return new ActivityOurDormitoryBinding((ConstraintLayout) rootView, ivAward, ivBack, ivChumCircle, ivChumCircleDot, ivDormitoryInfo, ivDormitoryList, ivDormitoryShop, ivEgg, ivHammer, ivInvite, ivPackage, ivStar, ivWeekPaper, rvMember, tvLevel, tvMemberCount, tvName, viewProgress);
    }
    // Example: if ivInvite, the tenth lookup, is absent, the nine views found before it are
    // dropped and the message names ivInvite, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
