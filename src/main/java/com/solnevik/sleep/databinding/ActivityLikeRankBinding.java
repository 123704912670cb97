/*
 * Binds the like ranking layout's content container, back button, ViewPager2 and DslTabLayout as
 * final typed fields. inflate creates the tree from R.layout.activity_like_rank. bind finds the
 * four children by id in a fixed order, and only then does the private constructor run. Instances
 * therefore come only from bind, and any view that is absent stops bind with an exception naming
 * its id.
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

/**
 * The views of R.layout.activity_like_rank that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityLikeRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Declared with the fully qualified DslTabLayout type from the com.angcyo.tablayout package; the
   * layout must use that class or a subclass at R.id.tabLayout.
   */
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityLikeRankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBack, @NonNull ViewPager2 pager, @NonNull com.angcyo.tablayout.DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_like_rank, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both contentLayout and tabLayout are absent, the message names
      // contentLayout.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.angcyo.tablayout.DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the root of activity_like_rank to be a ConstraintLayout.
      return new ActivityLikeRankBinding((ConstraintLayout) rootView, contentLayout, ivBack, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
