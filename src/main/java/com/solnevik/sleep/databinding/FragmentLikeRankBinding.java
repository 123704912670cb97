/*
 * Inflates or wraps R.layout.fragment_like_rank and gives callers typed references to five of its
 * child views plus the root. Both inflate overloads end in bind, which also serves callers that
 * already hold an inflated view, so every instance has passed the same check of each required id.
 * The references are final and set once in the private constructor, so the binding holds the views
 * found at bind time.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.fragment_like_rank that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class FragmentLikeRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException, not with the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayNumView;

  @NonNull
  public final SVGAvatarView mineAvatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvMineNum;

  private FragmentLikeRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayNumView, @NonNull SVGAvatarView mineAvatarView, @NonNull TextView nicknameView, @NonNull ViewPager2 pager, @NonNull TextView tvMineNum) {
    this.rootView = rootView;
    this.dayNumView = dayNumView;
    this.mineAvatarView = mineAvatarView;
    this.nicknameView = nicknameView;
    this.pager = pager;
    this.tvMineNum = tvMineNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the new root is created without parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below, so bind always receives the inflated root itself. With
    // attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_like_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeRankBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found. The checks run in field order, so when two views are missing only the first is
    // reported, e.g. dayNumView before pager.
    int id;
    missingId: {
      id = R.id.dayNumView;
      TextView dayNumView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumView == null) {
        break missingId;
      }

      id = R.id.mineAvatarView;
      SVGAvatarView mineAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarView == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvMineNum;
      TextView tvMineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNum == null) {
        break missingId;
      }

      return new FragmentLikeRankBinding((ConstraintLayout) rootView, dayNumView, mineAvatarView, nicknameView, pager, tvMineNum);
    }
    // Resolves the numeric id held at the break to its resource name, so the exception text names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
