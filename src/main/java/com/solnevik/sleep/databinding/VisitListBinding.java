/*
 * Gives typed access to the views of the visit list layout. inflate creates the tree and hands its
 * root to bind. bind looks up the like-rank button, the three indicators, the back image and the
 * pager, in that order, and builds the binding through the public constructor. Each reference is
 * final and set once, so the binding stays tied to one inflated tree, and getRoot returns its
 * ConstraintLayout root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.visit_list: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class VisitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLikeRank;

  @NonNull
  public final XLTextView indicatorFriend;

  @NonNull
  public final XLTextView indicatorMyFollow;

  @NonNull
  public final XLTextView indicatorStroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  public VisitListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLikeRank, @NonNull XLTextView indicatorFriend, @NonNull XLTextView indicatorMyFollow, @NonNull XLTextView indicatorStroll, @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLikeRank = btnLikeRank;
    this.indicatorFriend = indicatorFriend;
    this.indicatorMyFollow = indicatorMyFollow;
    this.indicatorStroll = indicatorStroll;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; the optional addView below does the attaching. A
    // non-null parent still gives the root its layout params, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitListBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so after a break id names the first view that
    // was missing. For example, if indicatorMyFollow is absent, btnLikeRank and indicatorFriend
    // were found and the message names R.id.indicatorMyFollow.
    int id;
    missingId: {
      id = R.id.btnLikeRank;
      ImageView btnLikeRank = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeRank == null) {
        break missingId;
      }

      // The three indicators are separate views, each required. A layout lacking any one of them
      // fails here, even though the others exist.
      id = R.id.indicatorFriend;
      XLTextView indicatorFriend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFriend == null) {
        break missingId;
      }

      id = R.id.indicatorMyFollow;
      XLTextView indicatorMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMyFollow == null) {
        break missingId;
      }

      id = R.id.indicatorStroll;
      XLTextView indicatorStroll = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStroll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The viewPager field is found under R.id.pager, so the id and the field name must be
      // changed separately.
      id = R.id.pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VisitListBinding((ConstraintLayout) rootView, btnLikeRank, indicatorFriend, indicatorMyFollow, indicatorStroll, ivBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
